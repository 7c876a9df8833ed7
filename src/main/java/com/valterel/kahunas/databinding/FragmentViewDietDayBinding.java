/*
 * Wraps the diet day layout, whose root is a ConstraintLayout, so its macro titles, macro
 * container, meal list, notes text and an included macros layout are available as fields. The
 * inflate overloads inflate the layout resource and hand the root to bind, while bind can also be
 * used alone on an existing root. bind checks its eight lookups in a fixed order, returning an
 * instance only when all of them succeed. The first missing id is named in the exception it
 * throws.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewDietDayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ConstraintLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caloriesMacrosTitle;

  @NonNull
  public final TextView carbsMacrosTitle;

  @NonNull
  public final TextView fatMacrosTitle;

  @NonNull
  public final LinearLayout macrosView;

  @NonNull
  public final RecyclerView mealsRecycler;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView proteinMacrosTitle;

  /**
   * A binding rather than a view: the included macros layout is wrapped by its own binding class
   * in bind.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  private FragmentViewDietDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caloriesMacrosTitle, @NonNull TextView carbsMacrosTitle,
      @NonNull TextView fatMacrosTitle, @NonNull LinearLayout macrosView,
      @NonNull RecyclerView mealsRecycler, @NonNull TextView notesTextView,
      @NonNull TextView proteinMacrosTitle, @NonNull ViewDietMacrosBinding viewDietMacros) {
    this.rootView = rootView;
    this.caloriesMacrosTitle = caloriesMacrosTitle;
    this.carbsMacrosTitle = carbsMacrosTitle;
    this.fatMacrosTitle = fatMacrosTitle;
    this.macrosView = macrosView;
    this.mealsRecycler = mealsRecycler;
    this.notesTextView = notesTextView;
    this.proteinMacrosTitle = proteinMacrosTitle;
    this.viewDietMacros = viewDietMacros;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewDietDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller then attaches the root to a container itself, as with
    // getRoot in a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDietDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and false defers attaching to the addView
    // call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_diet_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDietDayBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null leaves this block with id naming that view, skipping the
    // constructor below.
    missingId: {
      id = R.id.calories_macros_title;
      TextView caloriesMacrosTitle = ViewBindings.findChildViewById(rootView, id);
      if (caloriesMacrosTitle == null) {
        break missingId;
      }

      id = R.id.carbs_macros_title;
      TextView carbsMacrosTitle = ViewBindings.findChildViewById(rootView, id);
      if (carbsMacrosTitle == null) {
        break missingId;
      }

      id = R.id.fat_macros_title;
      TextView fatMacrosTitle = ViewBindings.findChildViewById(rootView, id);
      if (fatMacrosTitle == null) {
        break missingId;
      }

      // The container is fetched separately from the four title views, so the layout must give it
      // its own id as well.
      id = R.id.macros_view;
      LinearLayout macrosView = ViewBindings.findChildViewById(rootView, id);
      if (macrosView == null) {
        break missingId;
      }

      id = R.id.meals_recycler;
      RecyclerView mealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mealsRecycler == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.protein_macros_title;
      TextView proteinMacrosTitle = ViewBindings.findChildViewById(rootView, id);
      if (proteinMacrosTitle == null) {
        break missingId;
      }

      // Looked up last, so a missing include is reported only after all seven plain views have
      // been found.
      id = R.id.view_diet_macros;
      View viewDietMacros = ViewBindings.findChildViewById(rootView, id);
      if (viewDietMacros == null) {
        break missingId;
      }
      ViewDietMacrosBinding binding_viewDietMacros = ViewDietMacrosBinding.bind(viewDietMacros);

      // Constructed only when all eight lookups have returned non-null results, which is what
      // justifies the NonNull marks on the fields.
      return new FragmentViewDietDayBinding((ConstraintLayout) rootView, caloriesMacrosTitle,
          carbsMacrosTitle, fatMacrosTitle, macrosView, mealsRecycler, notesTextView,
          proteinMacrosTitle, binding_viewDietMacros);
    }
    // Example: with meals_recycler absent, the first four lookups pass, the fifth breaks with id
    // equal to R.id.meals_recycler, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
