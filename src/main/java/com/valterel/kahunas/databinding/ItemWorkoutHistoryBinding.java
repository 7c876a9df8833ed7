/*
 * Binds the item_workout_history layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. The root holds three TextViews, dateTextView, menstrualCycleTextView and
 * titleTextView, which bind finds by id. inflate creates the tree detached. bind wraps the root
 * and children once all three are present and otherwise throws, naming the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemWorkoutHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView menstrualCycleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only path that creates a binding, and it does so only after every
   * child has been found.
   */
  private ItemWorkoutHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView menstrualCycleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.menstrualCycleTextView = menstrualCycleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without taking the view. Attachment waits for the
    // check below, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_workout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run date_text_view, menstrual_cycle_text_view, title_text_view. If the date view
    // exists but the menstrual cycle view does not, id stays R.id.menstrual_cycle_text_view at the
    // break, and that name appears in the thrown message.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.menstrual_cycle_text_view;
      TextView menstrualCycleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCycleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This layout's root is cast to ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemWorkoutHistoryBinding((ConstraintLayout) rootView, dateTextView,
          menstrualCycleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
