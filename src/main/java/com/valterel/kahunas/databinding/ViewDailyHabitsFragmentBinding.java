/*
 * Wraps the view_daily_habits_fragment layout in an object whose public fields point at eight of
 * its descendant views. The inflate overloads create the root view and hand it to bind. bind
 * checks all eight IDs in a fixed order and only then calls the private constructor, so no
 * instance exists with a missing field. Callers keep the instance, reach the views through its
 * fields and use getRoot to get the LinearLayout to show.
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

/**
 * A view binding that enables easier interaction with the views in the
 * {@code view_daily_habits_fragment} layout.
 */
public final class ViewDailyHabitsFragmentBinding implements ViewBinding {

  /**
   * Stored privately and returned by getRoot as a LinearLayout, the type the cast in bind
   * guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextDateImageView;

  @NonNull
  public final TextView noHabitsDataView;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevDateImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout weekTitles;

  private ViewDailyHabitsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull CardView nextDateButton,
      @NonNull ImageView nextDateImageView, @NonNull TextView noHabitsDataView,
      @NonNull CardView prevDateButton, @NonNull ImageView prevDateImageView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout weekTitles) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.noHabitsDataView = noHabitsDataView;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.recyclerView = recyclerView;
    this.weekTitles = weekTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyHabitsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyHabitsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout params and never attaches; the addView
    // below does that when asked, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.view_daily_habits_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyHabitsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, which decides what is reported when several
      // views are absent: with both date_text_view and recycler_view missing, only date_text_view
      // is named.
      id = R.id.date_text_view;
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // carries the ID, which is what triggers the break.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.next_date_button;
      CardView nextDateButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButton == null) {
        break missingId;
      }

      id = R.id.next_date_image_view;
      ImageView nextDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextDateImageView == null) {
        break missingId;
      }

      id = R.id.no_habits_data_view;
      TextView noHabitsDataView = ViewBindings.findChildViewById(rootView, id);
      if (noHabitsDataView == null) {
        break missingId;
      }

      id = R.id.prev_date_button;
      CardView prevDateButton = ViewBindings.findChildViewById(rootView, id);
      if (prevDateButton == null) {
        break missingId;
      }

      id = R.id.prev_date_image_view;
      ImageView prevDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (prevDateImageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.week_titles;
      LinearLayout weekTitles = ViewBindings.findChildViewById(rootView, id);
      if (weekTitles == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException
      // rather than the missing-view error.
      return new ViewDailyHabitsFragmentBinding((LinearLayout) rootView, dateTextView,
          nextDateButton, nextDateImageView, noHabitsDataView, prevDateButton, prevDateImageView,
          recyclerView, weekTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes back in package:type/entry form, so a missing week_titles yields a message
    // ending in id/week_titles.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
