/*
 * Inflates the playback_control layout and resolves eight child views into final fields, among
 * them ExoPlayer's DefaultTimeBar alongside image buttons and text views. Both inflate overloads
 * feed bind, which looks up each ID under the root in a fixed order. Bind throws a
 * NullPointerException naming the first absent view, and only after all eight resolve does the
 * private constructor run. The resulting object is immutable, and getRoot returns the LinearLayout
 * that bind was given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlaybackControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Declared as DefaultTimeBar, so the view with ID exo_progress must be that class or a subclass;
   * a view of another class under that ID fails with a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final TextView exoSpeed;

  private PlaybackControlBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull TextView exoSpeed) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSpeed = exoSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // A failed lookup breaks to the error path with id set to the ID just attempted.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      // Last in the order, so exo_speed is reported only when all seven earlier views were found.
      id = R.id.exo_speed;
      TextView exoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (exoSpeed == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws here, after all lookups
      // have passed.
      return new PlaybackControlBinding((LinearLayout) rootView, exoDuration, exoFfwd, exoPause,
          exoPlay, exoPosition, exoProgress, exoRew, exoSpeed);
    }
    // Converts id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
