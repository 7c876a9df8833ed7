/*
 * Gives a fragment typed final fields for the views of the fragment_diet_plan layout. They are
 * reached either through the inflate overloads, which end in bind, or by calling bind on an
 * existing root. bind checks each required child by id in a fixed order and throws with the
 * resource name of the first missing one, so a built instance has every field set. The header and
 * the macros view are held as nested bindings, HeaderViewBinding and DietChartViewBinding, rather
 * than as plain views. dietPlanParentContainer is the root itself rather than a child found by
 * lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDietPlanBinding implements ViewBinding {
  /**
   * This is the same object as dietPlanParentContainer, since bind sets both from the rootView it
   * is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton completeDayButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView dayNotesButton;

  @NonNull
  public final LinearLayout dayOptionsView;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final RecyclerView dietMealsRecycler;

  /**
   * Not a separate view: bind assigns the root here, so work done through this field and through
   * getRoot affects the same layout.
   */
  @NonNull
  public final ConstraintLayout dietPlanParentContainer;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevMonthImage;

  @NonNull
  public final TextView tvAddMeal;

  /**
   * Holds a nested binding for the macros chart view, not the view itself.
   */
  @NonNull
  public final DietChartViewBinding viewDietMacros;

  /**
   * Receives views bind has already checked. It is private so that no instance can exist with a
   * missing view.
   */
  private FragmentDietPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton completeDayButton, @NonNull TextView dateTextView,
      @NonNull ImageView dayNotesButton, @NonNull LinearLayout dayOptionsView,
      @NonNull TextView daysTextView, @NonNull RecyclerView dietMealsRecycler,
      @NonNull ConstraintLayout dietPlanParentContainer, @NonNull HeaderViewBinding headerView,
      @NonNull CardView nextDateButton, @NonNull ImageView nextMonthImage,
      @NonNull CardView prevDateButton, @NonNull ImageView prevMonthImage,
      @NonNull TextView tvAddMeal, @NonNull DietChartViewBinding viewDietMacros) {
    this.rootView = rootView;
    this.completeDayButton = completeDayButton;
    this.dateTextView = dateTextView;
    this.dayNotesButton = dayNotesButton;
    this.dayOptionsView = dayOptionsView;
    this.daysTextView = daysTextView;
    this.dietMealsRecycler = dietMealsRecycler;
    this.dietPlanParentContainer = dietPlanParentContainer;
    this.headerView = headerView;
    this.nextDateButton = nextDateButton;
    this.nextMonthImage = nextMonthImage;
    this.prevDateButton = prevDateButton;
    this.prevMonthImage = prevMonthImage;
    this.tvAddMeal = tvAddMeal;
    this.viewDietMacros = viewDietMacros;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's ConstraintLayout root
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diet_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, because it is cast twice: once mid-way
   * through the lookups and once in the return.
   */
  @NonNull
  public static FragmentDietPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, and id names the lookup that failed.
    missingId: {
      id = R.id.complete_day_button;
      MaterialButton completeDayButton = ViewBindings.findChildViewById(rootView, id);
      if (completeDayButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.day_notes_button;
      ImageView dayNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (dayNotesButton == null) {
        break missingId;
      }

      id = R.id.day_options_view;
      LinearLayout dayOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (dayOptionsView == null) {
        break missingId;
      }

      id = R.id.days_text_view;
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.diet_meals_recycler;
      RecyclerView dietMealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietMealsRecycler == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, and it does not update id, so it can never produce the
      // missing-id message. A root that is not a ConstraintLayout throws ClassCastException here,
      // after the first six lookups have passed and before the header is checked.
      ConstraintLayout dietPlanParentContainer = (ConstraintLayout) rootView;

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and is not turned into this
      // method's missing-id message.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      id = R.id.tv_add_meal;
      TextView tvAddMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMeal == null) {
        break missingId;
      }

      id = R.id.view_diet_macros;
      View viewDietMacros = ViewBindings.findChildViewById(rootView, id);
      if (viewDietMacros == null) {
        break missingId;
      }
      // The macros view is wrapped in the same way as the header. It is checked last, so it is
      // reported only when every earlier view is present.
      DietChartViewBinding binding_viewDietMacros = DietChartViewBinding.bind(viewDietMacros);

      // The same root object is passed twice: once as the root and once as
      // dietPlanParentContainer.
      return new FragmentDietPlanBinding((ConstraintLayout) rootView, completeDayButton, dateTextView,
          dayNotesButton, dayOptionsView, daysTextView, dietMealsRecycler, dietPlanParentContainer,
          binding_headerView, nextDateButton, nextMonthImage, prevDateButton, prevMonthImage,
          tvAddMeal, binding_viewDietMacros);
    }
    // Only the first missing view is named. For example, if tv_add_meal and view_diet_macros are
    // both absent, the break happens at tv_add_meal and the message ends in
    // package:id/tv_add_meal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
