/*
 * Gives typed access to the views of the edit_calendar_event_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called directly on a root
 * that is already inflated. bind looks up each of the twenty-nine child views by ID in a fixed
 * order, stops at the first one it cannot find and throws, and otherwise passes them all to the
 * private constructor. The view with ID header_view is wrapped in its own HeaderViewBinding during
 * that lookup. Once built, an instance only holds final references and does no further work.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Each instance belongs to one inflated view tree: every field is final and set once by the
 * constructor, so inflating the layout again needs a new binding.
 */
public final class EditCalendarEventFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's
   * top-level element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox allDayCheckbox;

  @NonNull
  public final EditText clientInputText;

  @NonNull
  public final LinearLayout clientView;

  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final EditText descriptionInputText;

  @NonNull
  public final LinearLayout descriptionView;

  @NonNull
  public final EditText endDateInputText;

  @NonNull
  public final LinearLayout endDateView;

  @NonNull
  public final EditText endTimeInputText;

  @NonNull
  public final LinearLayout eventColorView;

  /**
   * Not a raw View: bind finds the view with ID header_view and wraps it with
   * HeaderViewBinding.bind, so callers reach the header's own children through this nested
   * binding.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText locationInputText;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final EditText nameInputText;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final AppCompatCheckBox notificationCheckbox;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageButton removeClientButton;

  @NonNull
  public final ImageButton removeWorkoutButton;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final EditText startDateInputText;

  @NonNull
  public final LinearLayout startDateView;

  @NonNull
  public final EditText startTimeInputText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final LinearLayout typeView;

  @NonNull
  public final EditText workoutInputText;

  @NonNull
  public final LinearLayout workoutView;

  /**
   * Private, so instances come only from bind, after every view has been found. The parameter
   * order must match the call at the end of bind. Many parameters share a type (ten LinearLayouts,
   * nine EditTexts), so two swapped arguments would still compile and would silently point fields
   * at the wrong views.
   */
  private EditCalendarEventFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox allDayCheckbox, @NonNull EditText clientInputText,
      @NonNull LinearLayout clientView, @NonNull FrameLayout colorView,
      @NonNull EditText descriptionInputText, @NonNull LinearLayout descriptionView,
      @NonNull EditText endDateInputText, @NonNull LinearLayout endDateView,
      @NonNull EditText endTimeInputText, @NonNull LinearLayout eventColorView,
      @NonNull HeaderViewBinding headerView, @NonNull EditText locationInputText,
      @NonNull LinearLayout locationView, @NonNull EditText nameInputText,
      @NonNull LinearLayout nameView, @NonNull AppCompatCheckBox notificationCheckbox,
      @NonNull ProgressBar progressView, @NonNull ImageButton removeClientButton,
      @NonNull ImageButton removeWorkoutButton, @NonNull TextView requiredTextView,
      @NonNull EditText startDateInputText, @NonNull LinearLayout startDateView,
      @NonNull EditText startTimeInputText, @NonNull Button submitButton,
      @NonNull TextView titleTextView, @NonNull Spinner typeSpinner,
      @NonNull LinearLayout typeView, @NonNull EditText workoutInputText,
      @NonNull LinearLayout workoutView) {
    this.rootView = rootView;
    this.allDayCheckbox = allDayCheckbox;
    this.clientInputText = clientInputText;
    this.clientView = clientView;
    this.colorView = colorView;
    this.descriptionInputText = descriptionInputText;
    this.descriptionView = descriptionView;
    this.endDateInputText = endDateInputText;
    this.endDateView = endDateView;
    this.endTimeInputText = endTimeInputText;
    this.eventColorView = eventColorView;
    this.headerView = headerView;
    this.locationInputText = locationInputText;
    this.locationView = locationView;
    this.nameInputText = nameInputText;
    this.nameView = nameView;
    this.notificationCheckbox = notificationCheckbox;
    this.progressView = progressView;
    this.removeClientButton = removeClientButton;
    this.removeWorkoutButton = removeWorkoutButton;
    this.requiredTextView = requiredTextView;
    this.startDateInputText = startDateInputText;
    this.startDateView = startDateView;
    this.startTimeInputText = startTimeInputText;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.typeSpinner = typeSpinner;
    this.typeView = typeView;
    this.workoutInputText = workoutInputText;
    this.workoutView = workoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static EditCalendarEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCalendarEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. As a result, inflate
    // returns the layout's own root rather than the parent. Passing parent still lets the inflater
    // build layout params suited to that parent.
    View root = inflater.inflate(R.layout.edit_calendar_event_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCalendarEventFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the missing view, and
    // the error message below depends on that.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, and full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.all_day_checkbox;
      // The target type comes from the variable, so a view of a different class under this ID
      // raises ClassCastException instead of taking the null path.
      AppCompatCheckBox allDayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allDayCheckbox == null) {
        break missingId;
      }

      id = R.id.client_input_text;
      EditText clientInputText = ViewBindings.findChildViewById(rootView, id);
      if (clientInputText == null) {
        break missingId;
      }

      id = R.id.client_view;
      LinearLayout clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.description_input_text;
      EditText descriptionInputText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputText == null) {
        break missingId;
      }

      id = R.id.description_view;
      LinearLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.end_date_input_text;
      EditText endDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (endDateInputText == null) {
        break missingId;
      }

      id = R.id.end_date_view;
      LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.end_time_input_text;
      EditText endTimeInputText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeInputText == null) {
        break missingId;
      }

      id = R.id.event_color_view;
      LinearLayout eventColorView = ViewBindings.findChildViewById(rootView, id);
      if (eventColorView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View, because the field holds a binding rather than the view itself.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the remaining lookups. If a later view is missing,
      // this nested binding is dropped along with everything else.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.location_input_text;
      EditText locationInputText = ViewBindings.findChildViewById(rootView, id);
      if (locationInputText == null) {
        break missingId;
      }

      id = R.id.location_view;
      LinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.name_input_text;
      EditText nameInputText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputText == null) {
        break missingId;
      }

      id = R.id.name_view;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notification_checkbox;
      AppCompatCheckBox notificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationCheckbox == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remove_client_button;
      ImageButton removeClientButton = ViewBindings.findChildViewById(rootView, id);
      if (removeClientButton == null) {
        break missingId;
      }

      id = R.id.remove_workout_button;
      ImageButton removeWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWorkoutButton == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.start_date_input_text;
      EditText startDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (startDateInputText == null) {
        break missingId;
      }

      id = R.id.start_date_view;
      LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.start_time_input_text;
      EditText startTimeInputText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeInputText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.type_view;
      LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.workout_input_text;
      EditText workoutInputText = ViewBindings.findChildViewById(rootView, id);
      if (workoutInputText == null) {
        break missingId;
      }

      id = R.id.workout_view;
      LinearLayout workoutView = ViewBindings.findChildViewById(rootView, id);
      if (workoutView == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The root cast still throws
      // ClassCastException if the layout root is not a LinearLayout, even though every child was
      // found.
      return new EditCalendarEventFragmentBinding((LinearLayout) rootView, allDayCheckbox,
          clientInputText, clientView, colorView, descriptionInputText, descriptionView,
          endDateInputText, endDateView, endTimeInputText, eventColorView, binding_headerView,
          locationInputText, locationView, nameInputText, nameView, notificationCheckbox,
          progressView, removeClientButton, removeWorkoutButton, requiredTextView,
          startDateInputText, startDateView, startTimeInputText, submitButton, titleTextView,
          typeSpinner, typeView, workoutInputText, workoutView);
    }
    // Example: if the layout lacks client_input_text, the lookup stops after all_day_checkbox
    // succeeds. id still holds R.id.client_input_text, and getResourceName turns it into the full
    // package:id/client_input_text form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because later lookups are never tried. The failure
    // surfaces as a NullPointerException, so code that handles it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
