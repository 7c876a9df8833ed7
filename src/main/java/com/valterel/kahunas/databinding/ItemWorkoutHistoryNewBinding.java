/*
 * Binds item_workout_history_new, a LinearLayout root with four TextViews: isLoged, planName,
 * workoutTime and workoutTitle. inflate builds the tree detached, and bind checks all four ids
 * before building, so each public field refers to a view inside this one row.
 * ItemWorkoutLogNewBinding looks up the same four ids in its own layout. The two classes match in
 * shape but are separate types and cannot stand in for one another.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemWorkoutHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isLoged;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView workoutTime;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Only bind calls this constructor, after every child lookup has returned a view.
   */
  private ItemWorkoutHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull TextView isLoged,
      @NonNull TextView planName, @NonNull TextView workoutTime, @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.isLoged = isLoged;
    this.planName = planName;
    this.workoutTime = workoutTime;
    this.workoutTitle = workoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind is given the layout root and not the parent. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_workout_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutHistoryNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is is_loged, plan_name, workout_time, workout_title. If only workout_time
    // is missing, the break leaves id at R.id.workout_time, workout_title is never searched for,
    // and the message names workout_time.
    missingId: {
      id = R.id.is_loged;
      TextView isLoged = ViewBindings.findChildViewById(rootView, id);
      if (isLoged == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.workout_time;
      TextView workoutTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutTime == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException rather
      // than the missing-view error.
      return new ItemWorkoutHistoryNewBinding((LinearLayout) rootView, isLoged, planName,
          workoutTime, workoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
