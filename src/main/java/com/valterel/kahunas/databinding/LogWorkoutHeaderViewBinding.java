/*
 * Wraps the views of the workout header layout, whose root is a ConstraintLayout, in a binding
 * object with one final field per view. inflate builds the layout and passes its root to bind, and
 * LogWorkoutFragmentBinding.bind also calls bind directly on the header view it finds inside the
 * fragment layout. bind treats every child view as required and throws NullPointerException naming
 * the first missing id, so a successful bind yields only non-null fields.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LogWorkoutHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout logWorkoutActionContainer;

  @NonNull
  public final ImageButton logWorkoutBackButton;

  @NonNull
  public final TextView logWorkoutExerciseTitle;

  /**
   * Same object as rootView and getRoot(): it is the layout's root view, not a child.
   */
  @NonNull
  public final ConstraintLayout logWorkoutHeaderViewParentContainer;

  @NonNull
  public final ImageButton logWorkoutMenuBtn;

  @NonNull
  public final ImageButton logWorkoutPauseBtn;

  @NonNull
  public final ImageButton logWorkoutPlayBtn;

  @NonNull
  public final LinearLayout logWorkoutPlayPauseContainer;

  @NonNull
  public final TextView logWorkoutTimerTextview;

  @NonNull
  public final Button logWorkoutViewAsBtn;

  @NonNull
  public final LinearLayout workoutTimersView;

  private LogWorkoutHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout logWorkoutActionContainer, @NonNull ImageButton logWorkoutBackButton,
      @NonNull TextView logWorkoutExerciseTitle,
      @NonNull ConstraintLayout logWorkoutHeaderViewParentContainer,
      @NonNull ImageButton logWorkoutMenuBtn, @NonNull ImageButton logWorkoutPauseBtn,
      @NonNull ImageButton logWorkoutPlayBtn, @NonNull LinearLayout logWorkoutPlayPauseContainer,
      @NonNull TextView logWorkoutTimerTextview, @NonNull Button logWorkoutViewAsBtn,
      @NonNull LinearLayout workoutTimersView) {
    this.rootView = rootView;
    this.logWorkoutActionContainer = logWorkoutActionContainer;
    this.logWorkoutBackButton = logWorkoutBackButton;
    this.logWorkoutExerciseTitle = logWorkoutExerciseTitle;
    this.logWorkoutHeaderViewParentContainer = logWorkoutHeaderViewParentContainer;
    this.logWorkoutMenuBtn = logWorkoutMenuBtn;
    this.logWorkoutPauseBtn = logWorkoutPauseBtn;
    this.logWorkoutPlayBtn = logWorkoutPlayBtn;
    this.logWorkoutPlayPauseContainer = logWorkoutPlayPauseContainer;
    this.logWorkoutTimerTextview = logWorkoutTimerTextview;
    this.logWorkoutViewAsBtn = logWorkoutViewAsBtn;
    this.workoutTimersView = workoutTimersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, which callers must add to a container themselves when
    // they inflate without attaching.
    return rootView;
  }

  @NonNull
  public static LogWorkoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root receive layout params suited to it, while attaching
    // stays under this method's control. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.log_workout_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutHeaderViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order. id is updated before each one, so after a break the thrown
      // message names the first required view that was not found.
      id = R.id.log_workout_action_container;
      LinearLayout logWorkoutActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutActionContainer == null) {
        break missingId;
      }

      id = R.id.log_workout_back_button;
      ImageButton logWorkoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutBackButton == null) {
        break missingId;
      }

      id = R.id.log_workout_exercise_title;
      TextView logWorkoutExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutExerciseTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own view is
      // taken from rootView itself. The cast throws ClassCastException here, before the later
      // lookups, if the root is not a ConstraintLayout.
      ConstraintLayout logWorkoutHeaderViewParentContainer = (ConstraintLayout) rootView;

      id = R.id.log_workout_menu_btn;
      ImageButton logWorkoutMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutMenuBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_pause_btn;
      ImageButton logWorkoutPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPauseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_play_btn;
      ImageButton logWorkoutPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPlayBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_play_pause_container;
      LinearLayout logWorkoutPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.log_workout_timer_textview;
      TextView logWorkoutTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutTimerTextview == null) {
        break missingId;
      }

      id = R.id.log_workout_view_as_btn;
      // The generic lookup casts to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException rather than breaking.
      Button logWorkoutViewAsBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutViewAsBtn == null) {
        break missingId;
      }

      id = R.id.workout_timers_view;
      LinearLayout workoutTimersView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimersView == null) {
        break missingId;
      }

      // rootView and logWorkoutHeaderViewParentContainer are passed the same object.
      return new LogWorkoutHeaderViewBinding((ConstraintLayout) rootView,
          logWorkoutActionContainer, logWorkoutBackButton, logWorkoutExerciseTitle,
          logWorkoutHeaderViewParentContainer, logWorkoutMenuBtn, logWorkoutPauseBtn,
          logWorkoutPlayBtn, logWorkoutPlayPauseContainer, logWorkoutTimerTextview,
          logWorkoutViewAsBtn, workoutTimersView);
    }
    // Reached only through a break, because the normal path returns inside the block. The message
    // shows the id as its full resource name, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
