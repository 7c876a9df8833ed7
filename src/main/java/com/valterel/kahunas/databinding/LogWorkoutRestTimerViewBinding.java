/*
 * Binds the views of the rest-timer strip layout, which is rooted at a ConstraintLayout, to final
 * fields. The fragment binding calls bind on the included view, and inflate calls bind after
 * building the layout itself. Every field is required, so bind either returns a binding with all
 * fields set or throws NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LogWorkoutRestTimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton logWorkoutRestTimerCloseBtn;

  @NonNull
  public final LinearLayout logWorkoutRestTimerContainer;

  /**
   * Refers to the root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout logWorkoutRestTimerParentContainer;

  @NonNull
  public final ImageButton logWorkoutRestTimerPauseBtn;

  @NonNull
  public final ImageButton logWorkoutRestTimerPlayBtn;

  @NonNull
  public final TextView logWorkoutRestTimerTextview;

  private LogWorkoutRestTimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton logWorkoutRestTimerCloseBtn,
      @NonNull LinearLayout logWorkoutRestTimerContainer,
      @NonNull ConstraintLayout logWorkoutRestTimerParentContainer,
      @NonNull ImageButton logWorkoutRestTimerPauseBtn,
      @NonNull ImageButton logWorkoutRestTimerPlayBtn,
      @NonNull TextView logWorkoutRestTimerTextview) {
    this.rootView = rootView;
    this.logWorkoutRestTimerCloseBtn = logWorkoutRestTimerCloseBtn;
    this.logWorkoutRestTimerContainer = logWorkoutRestTimerContainer;
    this.logWorkoutRestTimerParentContainer = logWorkoutRestTimerParentContainer;
    this.logWorkoutRestTimerPauseBtn = logWorkoutRestTimerPauseBtn;
    this.logWorkoutRestTimerPlayBtn = logWorkoutRestTimerPlayBtn;
    this.logWorkoutRestTimerTextview = logWorkoutRestTimerTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutRestTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutRestTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so that inflate returns the new root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.log_workout_rest_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutRestTimerViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the missing view's id. The
      // checks stop at the first view that is missing in this order.
      id = R.id.log_workout_rest_timer_close_btn;
      ImageButton logWorkoutRestTimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerCloseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_rest_timer_container;
      LinearLayout logWorkoutRestTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerContainer == null) {
        break missingId;
      }

      // findChildViewById does not count the root among its own descendants, so the root is taken
      // directly. If the root is not a ConstraintLayout, the cast throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout logWorkoutRestTimerParentContainer = (ConstraintLayout) rootView;

      id = R.id.log_workout_rest_timer_pause_btn;
      ImageButton logWorkoutRestTimerPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerPauseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_rest_timer_play_btn;
      ImageButton logWorkoutRestTimerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerPlayBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_rest_timer_textview;
      TextView logWorkoutRestTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerTextview == null) {
        break missingId;
      }

      // Reached only when all five child views were found.
      return new LogWorkoutRestTimerViewBinding((ConstraintLayout) rootView,
          logWorkoutRestTimerCloseBtn, logWorkoutRestTimerContainer,
          logWorkoutRestTimerParentContainer, logWorkoutRestTimerPauseBtn, logWorkoutRestTimerPlayBtn,
          logWorkoutRestTimerTextview);
    }
    // Only a break reaches here. The message carries the id's resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
