/*
 * Binds the album_appwidget layout to typed fields: an album cover inside a card, title and artist
 * text, and previous, play and next controls under a LinearLayout root. inflate creates the layout
 * and forwards its root to bind, and bind can also take a root inflated elsewhere. bind looks up
 * eight views by ID in a fixed order. It throws naming the first absent one, so a returned binding
 * has every field set.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.britevia.music.R;

public final class AlbumAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view found by ID among the root's descendants, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout albumAppwidget;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final CardView albumCoverCard;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageButton controlNext;

  @NonNull
  public final FloatingActionButton controlPlay;

  @NonNull
  public final ImageButton controlPrev;

  @NonNull
  public final TextView title;

  private AlbumAppwidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumAppwidget, @NonNull ImageView albumCover,
      @NonNull CardView albumCoverCard, @NonNull TextView artist, @NonNull ImageButton controlNext,
      @NonNull FloatingActionButton controlPlay, @NonNull ImageButton controlPrev,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.albumAppwidget = albumAppwidget;
    this.albumCover = albumCover;
    this.albumCoverCard = albumCoverCard;
    this.artist = artist;
    this.controlNext = controlNext;
    this.controlPlay = controlPlay;
    this.controlPrev = controlPrev;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.album_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumAppwidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.album_appwidget;
      LinearLayout albumAppwidget = ViewBindings.findChildViewById(rootView, id);
      if (albumAppwidget == null) {
        break missingId;
      }

      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_cover_card;
      CardView albumCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (albumCoverCard == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.control_next;
      ImageButton controlNext = ViewBindings.findChildViewById(rootView, id);
      if (controlNext == null) {
        break missingId;
      }

      id = R.id.control_play;
      // The play control is a FloatingActionButton, while the previous and next controls are
      // ImageButtons. A view with this ID of another class throws ClassCastException at this
      // assignment.
      FloatingActionButton controlPlay = ViewBindings.findChildViewById(rootView, id);
      if (controlPlay == null) {
        break missingId;
      }

      id = R.id.control_prev;
      ImageButton controlPrev = ViewBindings.findChildViewById(rootView, id);
      if (controlPrev == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AlbumAppwidgetBinding((LinearLayout) rootView, albumAppwidget, albumCover,
          albumCoverCard, artist, controlNext, controlPlay, controlPrev, title);
    }
    // Only the first failure is reported, because the search stops there. If album_cover_card and
    // title were both missing, the message ends in id/album_cover_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
