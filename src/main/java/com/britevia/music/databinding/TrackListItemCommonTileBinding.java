/*
 * Gives typed access to the track_list_item_common_tile layout. It requires the same five child
 * IDs as the common list item binding: album_cover, artist_text, duration_text, playButton and
 * title_text. bind resolves them in that order and stops at the first child that is missing, and
 * merge is simply the ConstraintLayout root cast again. inflate loads the layout and delegates to
 * bind, so both entry points enforce the same checks.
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

public final class TrackListItemCommonTileBinding implements ViewBinding {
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

  private TrackListItemCommonTileBinding(@NonNull ConstraintLayout rootView,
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
  public static TrackListItemCommonTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemCommonTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. Attaching happens afterwards and only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.track_list_item_common_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemCommonTileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception raised after a break reports
    // exactly which child the tile layout lacks.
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

      // Taken from the root with a cast rather than a lookup, so it cannot be null. The same
      // object is also passed as rootView to the constructor.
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

      return new TrackListItemCommonTileBinding((ConstraintLayout) rootView, albumCover, artistText,
          durationText, merge, playButton, titleText);
    }
    // This runs only when a lookup breaks out. Resolving the name of id gives a readable message,
    // for example one ending in the title_text resource name when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
