/*
 * Binds a ConstraintLayout holding a ProgressBar, a title TextView and a plain View with id
 * bottom_separator, with no delete button. Inflation goes through bind, which checks the three ids
 * in order. It returns a binding only when all three are present, and otherwise throws
 * NullPointerException with the missing id's resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class AlternateWorkoutPlansSingleItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar alternateWorkoutPlanProgressBar;

  @NonNull
  public final TextView alternateWorkoutPlanSingleTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and whatever view class
   * the layout uses for this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSeparator;

  private AlternateWorkoutPlansSingleItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar alternateWorkoutPlanProgressBar,
      @NonNull TextView alternateWorkoutPlanSingleTitle, @NonNull View bottomSeparator) {
    this.rootView = rootView;
    this.alternateWorkoutPlanProgressBar = alternateWorkoutPlanProgressBar;
    this.alternateWorkoutPlanSingleTitle = alternateWorkoutPlanSingleTitle;
    this.bottomSeparator = bottomSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added below, and a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.alternate_workout_plans_single_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run progress bar, then title, then separator; the first null one decides which id
    // is reported.
    missingId: {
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

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new AlternateWorkoutPlansSingleItemNewBinding((ConstraintLayout) rootView,
          alternateWorkoutPlanProgressBar, alternateWorkoutPlanSingleTitle, bottomSeparator);
    }
    // Only reached through a break, and every break follows an assignment to id, so id always
    // names a real lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
