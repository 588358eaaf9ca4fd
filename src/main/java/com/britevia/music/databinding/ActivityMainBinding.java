/*
 * Binds the views of the activity_main layout to typed fields, including a nested now-playing
 * section kept as its own binding. inflate creates the layout and forwards its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves each view under the root in
 * a fixed order and stops at the first absent one, throwing with its resource name. The view with
 * ID nowplaying is handed to NowplayingBinding.bind and stored as that binding rather than as a
 * plain view.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.britevia.music.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Built by NowplayingBinding.bind from the view found with ID nowplaying, not that view itself.
   */
  @NonNull
  public final NowplayingBinding nowplaying;

  @NonNull
  public final TextView shortMessageText;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout linearLayout2, @NonNull NowplayingBinding nowplaying,
      @NonNull TextView shortMessageText) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.linearLayout2 = linearLayout2;
    this.nowplaying = nowplaying;
    this.shortMessageText = shortMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it. attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root becomes drawerLayout without a lookup. A root of another type throws
      // ClassCastException here.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nowplaying;
      // Fetched as a plain View because only its presence is checked here. The typed wrapper is
      // built on the next step.
      View nowplaying = ViewBindings.findChildViewById(rootView, id);
      if (nowplaying == null) {
        break missingId;
      }
      // An exception thrown by NowplayingBinding.bind leaves this method as it is. It is not
      // turned into the missing-ID message below.
      NowplayingBinding binding_nowplaying = NowplayingBinding.bind(nowplaying);

      id = R.id.short_message_text;
      TextView shortMessageText = ViewBindings.findChildViewById(rootView, id);
      if (shortMessageText == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, drawerLayout,
          fragmentContainer, linearLayout2, binding_nowplaying, shortMessageText);
    }
    // The message names the first view not found. For example, if linearLayout2 is absent after
    // bottomNavigationView and fragment_container were found, it ends in id/linearLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
