/*
 * Binds a layout made of a ConstraintLayout with a title TextView, a ProgressBar and a delete
 * ImageButton. inflate builds R.layout.alternate_workout_plans_single_item detached, optionally
 * adds it to parent, and passes it to bind. bind finds the three children by id before calling the
 * private constructor. Any missing child ends bind with a NullPointerException naming its
 * resource, so a returned binding always has all three views.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class AlternateWorkoutPlansSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton alternateWorkoutPlanDeleteBtn;

  @NonNull
  public final ProgressBar alternateWorkoutPlanProgressBar;

  @NonNull
  public final TextView alternateWorkoutPlanSingleTitle;

  private AlternateWorkoutPlansSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton alternateWorkoutPlanDeleteBtn,
      @NonNull ProgressBar alternateWorkoutPlanProgressBar,
      @NonNull TextView alternateWorkoutPlanSingleTitle) {
    this.rootView = rootView;
    this.alternateWorkoutPlanDeleteBtn = alternateWorkoutPlanDeleteBtn;
    this.alternateWorkoutPlanProgressBar = alternateWorkoutPlanProgressBar;
    this.alternateWorkoutPlanSingleTitle = alternateWorkoutPlanSingleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root
    // carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alternate_workout_plans_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the delete button and the title are both missing, the delete button id is reported
    // because it is checked first.
    missingId: {
      id = R.id.alternate_workout_plan_delete_btn;
      ImageButton alternateWorkoutPlanDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlanDeleteBtn == null) {
        break missingId;
      }

      id = R.id.alternate_workout_plan_progress_bar;
      ProgressBar alternateWorkoutPlanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlanProgressBar == null) {
        break missingId;
      }

      id = R.id.alternate_workout_plan_single_title;
      TextView alternateWorkoutPlanSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlanSingleTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor: root, delete button, progress bar,
      // title.
      return new AlternateWorkoutPlansSingleItemBinding((ConstraintLayout) rootView,
          alternateWorkoutPlanDeleteBtn, alternateWorkoutPlanProgressBar,
          alternateWorkoutPlanSingleTitle);
    }
    // id here is the id assigned just before the failed lookup, and getResourceName turns it into
    // a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
