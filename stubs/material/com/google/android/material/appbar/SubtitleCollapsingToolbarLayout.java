/*
 * Stand-in for the third-party SubtitleCollapsingToolbarLayout, which no package registry serves:
 * material's CollapsingToolbarLayout that also shows a subtitle line below its expanded title.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private final TextView mSubtitleView;

    public SubtitleCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.collapsingToolbarLayoutStyle);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSubtitleView = new TextView(context);
        mSubtitleView.setTextColor(0xDDFFFFFF);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        params.setMargins(getExpandedTitleMarginStart(), 0, getExpandedTitleMarginEnd(),
                getExpandedTitleMarginStart() / 2);
        // The subtitle is a plain child pinned to the bottom edge, so it scrolls away with the
        // layout instead of moving into the collapsed toolbar as the library's subtitle does.
        addView(mSubtitleView, params);
    }

    public void setSubtitle(CharSequence subtitle) {
        mSubtitleView.setText(subtitle);
    }

    public CharSequence getSubtitle() {
        return mSubtitleView.getText();
    }
}
