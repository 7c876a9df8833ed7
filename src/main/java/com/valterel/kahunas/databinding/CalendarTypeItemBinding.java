/*
 * Holds typed references to the checkbox, color swatch and title of the calendar_type_item layout.
 * The inflate overloads inflate that layout and pass its root to bind. bind resolves the three
 * children in order, throws with the name of the first missing id, and requires the root to be a
 * ConstraintLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxButton;

  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that instances are created only by bind, after each view has been found.
   */
  private CalendarTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxButton, @NonNull FrameLayout colorView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.colorView = colorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params, and attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.calendar_type_item, parent, false);
    // A true flag with a null parent fails at addView, so callers must give a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTypeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.checkbox_button;
      CheckBox checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails if the root of the given view
      // is not a ConstraintLayout.
      return new CalendarTypeItemBinding((ConstraintLayout) rootView, checkboxButton, colorView,
          titleTextView);
    }
    // id here is the lookup that broke out. If checkbox_button is present but color_view is not,
    // the message names color_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
