/*
 * Holds the views of the item_form_input_habit_radio layout: three CardView fields and three
 * ImageView fields named yes, no and notToday, plus title and required TextViews. The inflate
 * overloads inflate that layout and hand the root to bind. bind fetches all eight children by id
 * in a fixed order, casts the root to LinearLayout and passes them to the private constructor. A
 * single missing child makes bind throw instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputHabitRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noImageView;

  @NonNull
  public final CardView noView;

  @NonNull
  public final ImageView notTodayImageView;

  @NonNull
  public final CardView notTodayView;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView yesImageView;

  @NonNull
  public final CardView yesView;

  /**
   * The argument order must match the call in bind. Several parameters share a type, so swapping
   * noView with yesView would still compile and would bind the wrong card.
   */
  private ItemFormInputHabitRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noImageView, @NonNull CardView noView,
      @NonNull ImageView notTodayImageView, @NonNull CardView notTodayView,
      @NonNull TextView requiredTextView, @NonNull TextView titleTextView,
      @NonNull ImageView yesImageView, @NonNull CardView yesView) {
    this.rootView = rootView;
    this.noImageView = noImageView;
    this.noView = noView;
    this.notTodayImageView = notTodayImageView;
    this.notTodayView = notTodayView;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
    this.yesImageView = yesImageView;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputHabitRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputHabitRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView, so attaching needs a
    // container.
    View root = inflater.inflate(R.layout.item_form_input_habit_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputHabitRadioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the missing view.
    int id;
    // Lookups follow alphabetical field order, not layout order. If no_view and yes_view are both
    // absent, the break happens at no_view, so only that name appears in the message.
    missingId: {
      id = R.id.no_image_view;
      ImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.no_view;
      CardView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.not_today_image_view;
      ImageView notTodayImageView = ViewBindings.findChildViewById(rootView, id);
      if (notTodayImageView == null) {
        break missingId;
      }

      id = R.id.not_today_view;
      CardView notTodayView = ViewBindings.findChildViewById(rootView, id);
      if (notTodayView == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yes_image_view;
      ImageView yesImageView = ViewBindings.findChildViewById(rootView, id);
      if (yesImageView == null) {
        break missingId;
      }

      id = R.id.yes_view;
      CardView yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      return new ItemFormInputHabitRadioBinding((LinearLayout) rootView, noImageView, noView,
          notTodayImageView, notTodayView, requiredTextView, titleTextView, yesImageView, yesView);
    }
    // getResourceName turns the saved id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
