/*
 * Binds the audio_player layout to typed fields: album art in a card, album, artist and track
 * labels, a content area and playlist, repeat and shuffle buttons, all under a LinearLayout root.
 * inflate creates the layout under an optional parent and passes the new root to bind, and bind
 * can also be given a root inflated elsewhere. bind resolves ten views below the root in a fixed
 * order. It throws with the resource name of the first one missing, so a returned binding has
 * every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevia.music.R;

public final class AudioPlayerBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. It is separate from trackInfo, which is
   * looked up by ID below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final CardView albumCoverCard;

  @NonNull
  public final TextView albumname;

  @NonNull
  public final TextView artistname;

  /**
   * Looked up by ID like the other views, not taken from the root as in the bindings whose root is
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton curplaylist;

  @NonNull
  public final ImageButton repeat;

  @NonNull
  public final ImageButton shuffle;

  /**
   * A LinearLayout found among the root's descendants, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout trackInfo;

  @NonNull
  public final TextView trackname;

  private AudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumCover,
      @NonNull CardView albumCoverCard, @NonNull TextView albumname, @NonNull TextView artistname,
      @NonNull ConstraintLayout content, @NonNull ImageButton curplaylist,
      @NonNull ImageButton repeat, @NonNull ImageButton shuffle, @NonNull LinearLayout trackInfo,
      @NonNull TextView trackname) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumCoverCard = albumCoverCard;
    this.albumname = albumname;
    this.artistname = artistname;
    this.content = content;
    this.curplaylist = curplaylist;
    this.repeat = repeat;
    this.shuffle = shuffle;
    this.trackInfo = trackInfo;
    this.trackname = trackname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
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

      id = R.id.albumname;
      TextView albumname = ViewBindings.findChildViewById(rootView, id);
      if (albumname == null) {
        break missingId;
      }

      id = R.id.artistname;
      TextView artistname = ViewBindings.findChildViewById(rootView, id);
      if (artistname == null) {
        break missingId;
      }

      // A view with this ID that is not a ConstraintLayout throws ClassCastException at this
      // assignment, not the missing-ID exception.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.curplaylist;
      ImageButton curplaylist = ViewBindings.findChildViewById(rootView, id);
      if (curplaylist == null) {
        break missingId;
      }

      id = R.id.repeat;
      ImageButton repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.shuffle;
      ImageButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.track_info;
      LinearLayout trackInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackInfo == null) {
        break missingId;
      }

      id = R.id.trackname;
      TextView trackname = ViewBindings.findChildViewById(rootView, id);
      if (trackname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AudioPlayerBinding((LinearLayout) rootView, albumCover, albumCoverCard, albumname,
          artistname, content, curplaylist, repeat, shuffle, trackInfo, trackname);
    }
    // The message reports only the first gap in lookup order. If both repeat and trackname were
    // missing, it ends in id/repeat, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
