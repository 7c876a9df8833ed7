/*
 * Binds a layout rooted at a RelativeLayout, with a calendarDayText TextView, an event_view View
 * and a selection_view FrameLayout. inflate builds R.layout.calendar_day_layout_new, and bind
 * resolves the three ids. bind returns a binding only when all three are found and otherwise
 * throws NullPointerException with the missing id's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarDayLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  /**
   * Declared as plain View, unlike the CardView field of the same name in
   * CalendarDayLayoutBinding, so code shared between the two layouts can only treat it as a View.
   */
  @NonNull
  public final View eventView;

  @NonNull
  public final FrameLayout selectionView;

  private CalendarDayLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarDayText, @NonNull View eventView,
      @NonNull FrameLayout selectionView) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.eventView = eventView;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      // The same R.id.event_view is looked up here as in CalendarDayLayoutBinding; the id is
      // shared and only the declared type differs.
      id = R.id.event_view;
      View eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.selection_view;
      FrameLayout selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CalendarDayLayoutNewBinding((RelativeLayout) rootView, calendarDayText, eventView,
          selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
