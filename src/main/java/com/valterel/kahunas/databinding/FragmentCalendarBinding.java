/*
 * Binds the fragment_calendar layout, a LinearLayout root with eleven required children. These
 * include a CalendarView from the com.kizitonwose.calendarview library, a RecyclerView and two
 * CardView buttons. inflate builds the tree and passes its root to bind. bind resolves each child
 * by id in field order, then either returns a binding holding all of them or throws with the
 * resource name of the first one it cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barOfWorkouts;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Typed as a LinearLayout container, not a TextView, so text methods are not available through
   * this field.
   */
  @NonNull
  public final LinearLayout emptyText;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Typed as CardView, so this field offers no Button API. The image next to it is held separately
   * in nextMonthImage and is looked up by its own id.
   */
  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevMonthImage;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barOfWorkouts, @NonNull CalendarView calendarView,
      @NonNull TextView dateTextView, @NonNull LinearLayout emptyText,
      @NonNull RecyclerView eventsRecycler, @NonNull ImageView listImg,
      @NonNull LinearLayout listLayout, @NonNull CardView nextDateButton,
      @NonNull ImageView nextMonthImage, @NonNull CardView prevDateButton,
      @NonNull ImageView prevMonthImage) {
    this.rootView = rootView;
    this.barOfWorkouts = barOfWorkouts;
    this.calendarView = calendarView;
    this.dateTextView = dateTextView;
    this.emptyText = emptyText;
    this.eventsRecycler = eventsRecycler;
    this.listImg = listImg;
    this.listLayout = listLayout;
    this.nextDateButton = nextDateButton;
    this.nextMonthImage = nextMonthImage;
    this.prevDateButton = prevDateButton;
    this.prevMonthImage = prevMonthImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree. The root gets no layout params from a container until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout attributes. Passing false keeps
    // the return value as the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView would otherwise throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView. The binding is
   * built only once all eleven results are non-null.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing child so its id can be reported.
    int id;
    // On the first null, the break skips construction and falls through to the throw with id still
    // naming that child. For example, if calendarView is missing after bar_of_workouts was found,
    // id holds R.id.calendarView and no later lookup runs.
    missingId: {
      id = R.id.bar_of_workouts;
      LinearLayout barOfWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (barOfWorkouts == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      LinearLayout emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.events_recycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.list_img;
      ImageView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.next_date_button;
      CardView nextDateButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButton == null) {
        break missingId;
      }

      id = R.id.next_month_image;
      ImageView nextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImage == null) {
        break missingId;
      }

      id = R.id.prev_date_button;
      CardView prevDateButton = ViewBindings.findChildViewById(rootView, id);
      if (prevDateButton == null) {
        break missingId;
      }

      id = R.id.prev_month_image;
      ImageView prevMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthImage == null) {
        break missingId;
      }

      // The cast is deferred until after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCalendarBinding((LinearLayout) rootView, barOfWorkouts, calendarView,
          dateTextView, emptyText, eventsRecycler, listImg, listLayout, nextDateButton,
          nextMonthImage, prevDateButton, prevMonthImage);
    }
    // Resolves the id to its full resource name for the message, such as
    // <package>:id/calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
