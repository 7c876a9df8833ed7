/*
 * Binds one timer cell layout, a background image, a time value and a unit label under a
 * ConstraintLayout root. bind finds the three children by ID below the given root and builds an
 * immutable instance, throwing NullPointerException for the first absent ID. Lookups search below
 * the root passed in, so the same IDs can occur in several cells and each bind call picks up only
 * the views inside its own cell.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class GoalTimerSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goalTimerItemBackgroundImage;

  @NonNull
  public final TextView goalTimerItemTimeText;

  @NonNull
  public final TextView goalTimerItemTimeUnit;

  private GoalTimerSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goalTimerItemBackgroundImage, @NonNull TextView goalTimerItemTimeText,
      @NonNull TextView goalTimerItemTimeUnit) {
    this.rootView = rootView;
    this.goalTimerItemBackgroundImage = goalTimerItemBackgroundImage;
    this.goalTimerItemTimeText = goalTimerItemTimeText;
    this.goalTimerItemTimeUnit = goalTimerItemTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalTimerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalTimerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.goal_timer_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalTimerSingleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in field order. If goal_timer_item_time_text is missing, id still
    // holds that value when the block is left, so the message names it rather than the unit label
    // checked later.
    missingId: {
      id = R.id.goal_timer_item_background_image;
      ImageView goalTimerItemBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (goalTimerItemBackgroundImage == null) {
        break missingId;
      }

      id = R.id.goal_timer_item_time_text;
      TextView goalTimerItemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (goalTimerItemTimeText == null) {
        break missingId;
      }

      id = R.id.goal_timer_item_time_unit;
      TextView goalTimerItemTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalTimerItemTimeUnit == null) {
        break missingId;
      }

      return new GoalTimerSingleItemBinding((ConstraintLayout) rootView,
          goalTimerItemBackgroundImage, goalTimerItemTimeText, goalTimerItemTimeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
