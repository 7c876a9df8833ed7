/*
 * Binds item_workout_log_new, a LinearLayout root with four TextViews found by id: isLoged,
 * planName, workoutTime and workoutTitle. Callers obtain the binding through inflate, which
 * creates the detached tree and may attach it, or through bind on an existing view. bind builds
 * the binding only when all four children are present and otherwise throws a NullPointerException
 * naming the first id it failed to find.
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

public final class ItemWorkoutLogNewBinding implements ViewBinding {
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
   * Private, so instances are made only in bind, after every required child has been found.
   */
  private ItemWorkoutLogNewBinding(@NonNull LinearLayout rootView, @NonNull TextView isLoged,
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
  public static ItemWorkoutLogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutLogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the root itself. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_workout_log_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutLogNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in the order is_loged, plan_name, workout_time, workout_title. If plan_name is
    // absent, the break happens with id set to R.id.plan_name, and the later two lookups are
    // skipped.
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

      // rootView must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemWorkoutLogNewBinding((LinearLayout) rootView, isLoged, planName, workoutTime,
          workoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
