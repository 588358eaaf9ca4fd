/*
 * Gives typed access to the statusbar layout. inflate builds the view tree and passes its root to
 * bind, which looks up the artist/album text, the icon and the track name children by ID and
 * stores them with the LinearLayout root in an immutable binding. The lookups run in a fixed
 * order, and the first child that is not found ends the search with an exception naming that ID.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevia.music.R;

public final class StatusbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistalbum;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView trackname;

  private StatusbarBinding(@NonNull LinearLayout rootView, @NonNull TextView artistalbum,
      @NonNull ImageView icon, @NonNull TextView trackname) {
    this.rootView = rootView;
    this.artistalbum = artistalbum;
    this.icon = icon;
    this.trackname = trackname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent supplies layout params without
    // adding the view. The view is added below only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if the icon is absent, id is R.id.icon, and the artistalbum view
    // already found is discarded.
    int id;
    missingId: {
      id = R.id.artistalbum;
      TextView artistalbum = ViewBindings.findChildViewById(rootView, id);
      if (artistalbum == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.trackname;
      TextView trackname = ViewBindings.findChildViewById(rootView, id);
      if (trackname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new StatusbarBinding((LinearLayout) rootView, artistalbum, icon, trackname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
