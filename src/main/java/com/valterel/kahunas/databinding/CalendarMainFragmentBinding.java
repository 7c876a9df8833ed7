/*
 * Holds the fifteen views of calendar_main_fragment, found by id under a LinearLayout root. The
 * header is an included layout, so it is held as its own HeaderViewBinding. inflate inflates
 * unattached, attaches only when asked, and calls bind. bind checks each view in field-name order
 * and throws NullPointerException naming the first id it cannot find, so a built instance has
 * every field set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Holds the views of calendar_main_fragment: the calendar screen: header, month navigation, view
 * type buttons, requests button with its badge, the month calendar and the events list.
 */
public final class CalendarMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The month grid is the calendar library's CalendarView; this class only holds it.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final ImageButton filterButton;

  /**
   * A nested binding for the included header; its inner views are reached through its own fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button listTypeButton;

  @NonNull
  public final Button monthTypeButton;

  @NonNull
  public final MaterialButton newEventButton;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final TextView noEventsView;

  @NonNull
  public final ImageView prevMonthImage;

  /**
   * The frame, the badge card and the badge text are separate fields from requestsButton, each
   * found by its own id.
   */
  @NonNull
  public final FrameLayout requestButtonView;

  @NonNull
  public final CardView requestsBadge;

  @NonNull
  public final TextView requestsBadgeText;

  @NonNull
  public final ImageButton requestsButton;

  /**
   * Private, so only bind builds an instance, once every view is found.
   */
  private CalendarMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView dateTextView,
      @NonNull RecyclerView eventsRecycler, @NonNull ImageButton filterButton,
      @NonNull HeaderViewBinding headerView, @NonNull Button listTypeButton,
      @NonNull Button monthTypeButton, @NonNull MaterialButton newEventButton,
      @NonNull ImageView nextMonthImage, @NonNull TextView noEventsView,
      @NonNull ImageView prevMonthImage, @NonNull FrameLayout requestButtonView,
      @NonNull CardView requestsBadge, @NonNull TextView requestsBadgeText,
      @NonNull ImageButton requestsButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dateTextView = dateTextView;
    this.eventsRecycler = eventsRecycler;
    this.filterButton = filterButton;
    this.headerView = headerView;
    this.listTypeButton = listTypeButton;
    this.monthTypeButton = monthTypeButton;
    this.newEventButton = newEventButton;
    this.nextMonthImage = nextMonthImage;
    this.noEventsView = noEventsView;
    this.prevMonthImage = prevMonthImage;
    this.requestButtonView = requestButtonView;
    this.requestsBadge = requestsBadge;
    this.requestsBadgeText = requestsBadgeText;
    this.requestsButton = requestsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so the layout's own root is returned for bind. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.calendar_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMainFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in name order, from calendar_view first to requests_button last. With both
      // no_events_view and requests_badge missing, only no_events_view is reported.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.events_recycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped in
      // its own binding below.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's inner views are checked by HeaderViewBinding.bind, not here.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.list_type_button;
      Button listTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (listTypeButton == null) {
        break missingId;
      }

      id = R.id.month_type_button;
      Button monthTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeButton == null) {
        break missingId;
      }

      id = R.id.new_event_button;
      MaterialButton newEventButton = ViewBindings.findChildViewById(rootView, id);
      if (newEventButton == null) {
        break missingId;
      }

      id = R.id.next_month_image;
      ImageView nextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImage == null) {
        break missingId;
      }

      id = R.id.no_events_view;
      TextView noEventsView = ViewBindings.findChildViewById(rootView, id);
      if (noEventsView == null) {
        break missingId;
      }

      id = R.id.prev_month_image;
      ImageView prevMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthImage == null) {
        break missingId;
      }

      id = R.id.request_button_view;
      FrameLayout requestButtonView = ViewBindings.findChildViewById(rootView, id);
      if (requestButtonView == null) {
        break missingId;
      }

      id = R.id.requests_badge;
      CardView requestsBadge = ViewBindings.findChildViewById(rootView, id);
      if (requestsBadge == null) {
        break missingId;
      }

      id = R.id.requests_badge_text;
      TextView requestsBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (requestsBadgeText == null) {
        break missingId;
      }

      id = R.id.requests_button;
      ImageButton requestsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException.
      return new CalendarMainFragmentBinding((LinearLayout) rootView, calendarView, dateTextView,
          eventsRecycler, filterButton, binding_headerView, listTypeButton, monthTypeButton,
          newEventButton, nextMonthImage, noEventsView, prevMonthImage, requestButtonView,
          requestsBadge, requestsBadgeText, requestsButton);
    }
    // The message carries the readable package:type/entry name in place of the int id, for example
    // a name ending in id/calendar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
