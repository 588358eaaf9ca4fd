/*
 * Wraps the track_list_item_child layout. Its binding carries only the RelativeLayout root,
 * because no child views are looked up. inflate creates the tree and hands it to bind, which
 * rejects a null root and then casts it.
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

public final class TrackListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TrackListItemChildBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply. The
    // addView call below then attaches the view only when the caller asks for it.
    View root = inflater.inflate(R.layout.track_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    return new TrackListItemChildBinding((RelativeLayout) rootView);
  }
}
