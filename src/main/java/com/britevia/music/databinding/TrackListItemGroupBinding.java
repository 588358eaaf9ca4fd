/*
 * Wraps the track_list_item_group layout. Its binding exposes only the RelativeLayout root, since
 * no child views are bound. inflate creates the tree and passes it to bind, which rejects a null
 * root before casting it.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevia.music.R;

public final class TrackListItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TrackListItemGroupBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only at this point. The explicit addView that follows
    // attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.track_list_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemGroupBinding bind(@NonNull View rootView) {
    // bind can also be called directly on an existing view, so this check gives a clear error for
    // a null root instead of a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TrackListItemGroupBinding((RelativeLayout) rootView);
  }
}
