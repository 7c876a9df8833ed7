/*
 * Binds the fragment_calendar_event_view layout, whose LinearLayout root backs twenty view fields.
 * Nineteen of these are children found by id; the twentieth, list, is the root itself. Five
 * prefixes (client, location, request, time, workout) each name both a LinearLayout field and a
 * TextView field. inflate builds the tree and hands its root to bind. bind resolves the children
 * in field order and throws with the first id it cannot find, so it never returns a partly filled
 * binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCalendarEventViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final TextView clientTextView;

  /**
   * This is one of five LinearLayout/TextView pairs sharing a prefix. Each view in a pair is
   * looked up by its own id, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout clientView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as FrameLayout, so only View and ViewGroup methods are available through this field.
   */
  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The same object as rootView and as getRoot(). It has no lookup of its own, so bind can never
   * report it as the missing view.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final TextView requestTextView;

  @NonNull
  public final LinearLayout requestView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView workoutTextView;

  @NonNull
  public final LinearLayout workoutView;

  /**
   * bind passes the same instance as both rootView and list.
   */
  private FragmentCalendarEventViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allDayTextView, @NonNull Button approveButton,
      @NonNull TextView clientTextView, @NonNull LinearLayout clientView,
      @NonNull ImageView closeButton, @NonNull FrameLayout colorView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout list,
      @NonNull TextView locationTextView, @NonNull LinearLayout locationView,
      @NonNull ImageView optionButton, @NonNull Button rejectButton,
      @NonNull TextView requestTextView, @NonNull LinearLayout requestView,
      @NonNull TextView timeTextView, @NonNull LinearLayout timeView,
      @NonNull TextView titleTextView, @NonNull TextView typeTextView,
      @NonNull TextView workoutTextView, @NonNull LinearLayout workoutView) {
    this.rootView = rootView;
    this.allDayTextView = allDayTextView;
    this.approveButton = approveButton;
    this.clientTextView = clientTextView;
    this.clientView = clientView;
    this.closeButton = closeButton;
    this.colorView = colorView;
    this.descriptionTextView = descriptionTextView;
    this.list = list;
    this.locationTextView = locationTextView;
    this.locationView = locationView;
    this.optionButton = optionButton;
    this.rejectButton = rejectButton;
    this.requestTextView = requestTextView;
    this.requestView = requestView;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
    this.workoutTextView = workoutTextView;
    this.workoutView = workoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree. The root receives no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is deferred so that the value handed
    // to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_calendar_event_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nineteen children by id. list needs no lookup because it is the root.
   */
  @NonNull
  public static FragmentCalendarEventViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing child so its id can be reported.
    int id;
    // Lookups go in field order, and the first null breaks out with id still naming that child.
    // For example, if approve_button is absent after all_day_text_view was found, id holds
    // R.id.approve_button and client_text_view is never searched.
    missingId: {
      id = R.id.all_day_text_view;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.approve_button;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.client_text_view;
      TextView clientTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientTextView == null) {
        break missingId;
      }

      id = R.id.client_view;
      LinearLayout clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root cast happens here, in the middle of the lookups. A root that is not a
      // LinearLayout throws ClassCastException before location_text_view and the later children
      // are checked, even if one of them is also missing.
      LinearLayout list = (LinearLayout) rootView;

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.location_view;
      LinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.request_text_view;
      TextView requestTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTextView == null) {
        break missingId;
      }

      id = R.id.request_view;
      LinearLayout requestView = ViewBindings.findChildViewById(rootView, id);
      if (requestView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.workout_text_view;
      TextView workoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTextView == null) {
        break missingId;
      }

      id = R.id.workout_view;
      LinearLayout workoutView = ViewBindings.findChildViewById(rootView, id);
      if (workoutView == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as list, and this cast repeats
      // the one already done for list.
      return new FragmentCalendarEventViewBinding((LinearLayout) rootView, allDayTextView,
          approveButton, clientTextView, clientView, closeButton, colorView, descriptionTextView,
          list, locationTextView, locationView, optionButton, rejectButton, requestTextView,
          requestView, timeTextView, timeView, titleTextView, typeTextView, workoutTextView,
          workoutView);
    }
    // Converts the failing id to its full resource name, such as <package>:id/approve_button, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, matching the @NonNull return of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
