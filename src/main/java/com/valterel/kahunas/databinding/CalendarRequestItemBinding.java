/*
 * Holds typed references to the views of the calendar_request_item layout, so a caller can fill
 * one calendar request row without repeated id lookups. A caller either uses an inflate overload,
 * which inflates the layout and passes the result to bind, or hands an already inflated root
 * straight to bind. bind looks up nine child views by id in a fixed order and stops at the first
 * one it cannot find. It builds the object only after every lookup has succeeded, so each public
 * field is non-null on any instance, and the root must be a LinearLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final TextView clientTextView;

  @NonNull
  public final LinearLayout clientView;

  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final TextView requestTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView typeTextView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private CalendarRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allDayTextView, @NonNull TextView clientTextView,
      @NonNull LinearLayout clientView, @NonNull FrameLayout colorView,
      @NonNull TextView requestTextView, @NonNull TextView timeTextView,
      @NonNull LinearLayout timeView, @NonNull TextView titleTextView,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.allDayTextView = allDayTextView;
    this.clientTextView = clientTextView;
    this.clientView = clientView;
    this.colorView = colorView;
    this.requestTextView = requestTextView;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root,
    // and attaching depends on this method's own flag below.
    View root = inflater.inflate(R.layout.calendar_request_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRequestItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.all_day_text_view;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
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

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.request_text_view;
      TextView requestTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTextView == null) {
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

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new CalendarRequestItemBinding((LinearLayout) rootView, allDayTextView, clientTextView,
          clientView, colorView, requestTextView, timeTextView, timeView, titleTextView,
          typeTextView);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed. For
    // example, if all_day_text_view is found but client_text_view is not, id is
    // R.id.client_text_view and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
