/*
 * Binds the calendar and list of the workouts_history_fragment layout to typed, non-null fields.
 * The inflate overloads create the root and hand it to bind, which requires both children before
 * calling the private constructor. A missing ID makes bind throw a NullPointerException naming it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.marcohc.robotocalendar.RobotoCalendarView;

/**
 * A view binding that enables easier interaction with the views in the
 * {@code workouts_history_fragment} layout.
 */
public final class WorkoutsHistoryFragmentBinding implements ViewBinding {

  /**
   * Typed FrameLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoCalendarView calendarView;

  @NonNull
  public final RecyclerView recyclerView;

  private WorkoutsHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoCalendarView calendarView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches when requested and needs
    // parent to be non-null then.
    View root = inflater.inflate(R.layout.workouts_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutsHistoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // calendar_view is checked before recycler_view, so if both are absent the error names
      // calendar_view.
      id = R.id.calendar_view;
      // The view must be a RobotoCalendarView from the robotocalendar library or a subclass;
      // another type with this ID fails with ClassCastException rather than the missing-view
      // error.
      RobotoCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout fails at this cast even when both children exist.
      return new WorkoutsHistoryFragmentBinding((FrameLayout) rootView, calendarView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
