/*
 * Binds the track_list_item_common layout. inflate creates the ConstraintLayout tree, and bind
 * looks up the album cover, artist, duration, play button and title children by ID in that order,
 * returning an immutable holder with a public final field for each. The merge field is not a
 * separate lookup: it is the root itself cast to ConstraintLayout, so merge and getRoot return the
 * same view. The first child that is not found ends the lookup and produces an exception naming
 * its ID.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevia.music.R;

public final class TrackListItemCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout merge;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView titleText;

  private TrackListItemCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumCover, @NonNull TextView artistText, @NonNull TextView durationText,
      @NonNull ConstraintLayout merge, @NonNull ImageButton playButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.artistText = artistText;
    this.durationText = durationText;
    this.merge = merge;
    this.playButton = playButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_list_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemCommonBinding bind(@NonNull View rootView) {
    // id follows the current lookup, so the exception after the block names the first child that
    // failed. For example, a layout lacking duration_text breaks with id equal to
    // R.id.duration_text.
    int id;
    missingId: {
      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.artist_text;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reuses the root instead of searching its children, so no null check or id update is
      // needed. A root that is not a ConstraintLayout fails here with ClassCastException before
      // the play button lookup.
      ConstraintLayout merge = (ConstraintLayout) rootView;

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TrackListItemCommonBinding((ConstraintLayout) rootView, albumCover, artistText,
          durationText, merge, playButton, titleText);
    }
    // This is reached only via a break. It converts the stored numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
