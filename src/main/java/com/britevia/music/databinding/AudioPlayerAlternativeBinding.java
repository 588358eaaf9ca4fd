/*
 * Binds the audio_player_alternative layout into a container the caller supplies, instead of
 * producing a root of its own. inflate attaches the layout to the given parent and then binds that
 * parent, so getRoot returns the caller's container. bind finds the time labels, the transport
 * buttons including stop, and the progress SeekBar under that container. It throws naming the
 * first one absent.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.britevia.music.R;

public final class AudioPlayerAlternativeBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind. No cast is applied, so any
   * View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final FloatingActionButton playpause;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final TextView totaltime;

  private AudioPlayerAlternativeBinding(@NonNull View rootView, @NonNull TextView currenttime,
      @NonNull ImageButton next, @NonNull FloatingActionButton playpause,
      @NonNull ImageButton prev, @NonNull SeekBar progress, @NonNull ImageButton stop,
      @NonNull TextView totaltime) {
    this.rootView = rootView;
    this.currenttime = currenttime;
    this.next = next;
    this.playpause = playpause;
    this.prev = prev;
    this.progress = progress;
    this.stop = stop;
    this.totaltime = totaltime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly. Without a parent,
    // this method has nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups that follow
    // search parent's subtree.
    inflater.inflate(R.layout.audio_player_alternative, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioPlayerAlternativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.currenttime;
      TextView currenttime = ViewBindings.findChildViewById(rootView, id);
      if (currenttime == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.playpause;
      FloatingActionButton playpause = ViewBindings.findChildViewById(rootView, id);
      if (playpause == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // The SeekBar uses the framework ID android.R.id.progress, so a missing one is reported as
      // android:id/progress.
      id = android.R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast to a layout type.
      return new AudioPlayerAlternativeBinding(rootView, currenttime, next, playpause, prev, progress,
          stop, totaltime);
    }
    // id holds the first ID not found. For example, with currenttime, next and playpause found but
    // prev missing, the message ends in id/prev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
