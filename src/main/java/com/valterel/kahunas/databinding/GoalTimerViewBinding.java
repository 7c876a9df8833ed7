/*
 * Binds a goal timer row, built from a title, three timer cells and two colon TextViews, under a
 * LinearLayout root. bind walks the children in this order: title, first colon, first cell, second
 * colon, second cell, third cell. Each cell is wrapped in its own GoalTimerSingleItemBinding, so
 * its time text and unit are reachable per cell. The first missing ID aborts binding with a
 * NullPointerException, and fields never change after construction.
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

public final class GoalTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalTimerTitle;

  @NonNull
  public final TextView timerValue1Colon;

  /**
   * Each of the three cell fields is a separate GoalTimerSingleItemBinding. The cells share inner
   * IDs, but each was bound from its own cell root, so timerValue1Layout.goalTimerItemTimeText and
   * timerValue2Layout.goalTimerItemTimeText are different views.
   */
  @NonNull
  public final GoalTimerSingleItemBinding timerValue1Layout;

  @NonNull
  public final TextView timerValue2Colon;

  @NonNull
  public final GoalTimerSingleItemBinding timerValue2Layout;

  @NonNull
  public final GoalTimerSingleItemBinding timerValue3Layout;

  private GoalTimerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView goalTimerTitle,
      @NonNull TextView timerValue1Colon, @NonNull GoalTimerSingleItemBinding timerValue1Layout,
      @NonNull TextView timerValue2Colon, @NonNull GoalTimerSingleItemBinding timerValue2Layout,
      @NonNull GoalTimerSingleItemBinding timerValue3Layout) {
    this.rootView = rootView;
    this.goalTimerTitle = goalTimerTitle;
    this.timerValue1Colon = timerValue1Colon;
    this.timerValue1Layout = timerValue1Layout;
    this.timerValue2Colon = timerValue2Colon;
    this.timerValue2Layout = timerValue2Layout;
    this.timerValue3Layout = timerValue3Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.goal_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalTimerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.goal_timer_title;
      TextView goalTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTimerTitle == null) {
        break missingId;
      }

      id = R.id.timer_value_1_colon;
      TextView timerValue1Colon = ViewBindings.findChildViewById(rootView, id);
      if (timerValue1Colon == null) {
        break missingId;
      }

      // A cell is first found as a plain View and only then bound. A missing cell root is
      // therefore reported under timer_value_1_layout, while a missing view inside the cell is
      // reported by the nested bind under its own inner ID.
      id = R.id.timer_value_1_layout;
      View timerValue1Layout = ViewBindings.findChildViewById(rootView, id);
      if (timerValue1Layout == null) {
        break missingId;
      }
      GoalTimerSingleItemBinding binding_timerValue1Layout = GoalTimerSingleItemBinding.bind(timerValue1Layout);

      id = R.id.timer_value_2_colon;
      TextView timerValue2Colon = ViewBindings.findChildViewById(rootView, id);
      if (timerValue2Colon == null) {
        break missingId;
      }

      id = R.id.timer_value_2_layout;
      View timerValue2Layout = ViewBindings.findChildViewById(rootView, id);
      if (timerValue2Layout == null) {
        break missingId;
      }
      GoalTimerSingleItemBinding binding_timerValue2Layout = GoalTimerSingleItemBinding.bind(timerValue2Layout);

      id = R.id.timer_value_3_layout;
      View timerValue3Layout = ViewBindings.findChildViewById(rootView, id);
      if (timerValue3Layout == null) {
        break missingId;
      }
      // The third cell is bound only after every earlier check passed; an exception here leaves no
      // instance.
      GoalTimerSingleItemBinding binding_timerValue3Layout = GoalTimerSingleItemBinding.bind(timerValue3Layout);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GoalTimerViewBinding((LinearLayout) rootView, goalTimerTitle, timerValue1Colon,
          binding_timerValue1Layout, timerValue2Colon, binding_timerValue2Layout,
          binding_timerValue3Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
