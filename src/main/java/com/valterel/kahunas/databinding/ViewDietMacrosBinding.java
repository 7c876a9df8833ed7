/*
 * Exposes the eight required descendant views of the view_diet_macros layout as typed, non-null
 * public fields. Each of the four value texts is matched by a LinearLayout container field, and
 * bind requires both members of every pair. The inflate overloads create the root and delegate to
 * bind, which looks up the IDs in order and calls the private constructor only when all are found.
 * A missing ID ends in a NullPointerException naming it, so callers never receive a partly filled
 * instance.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding that enables easier interaction with the views in the
 * {@code view_diet_macros} layout.
 */
public final class ViewDietMacrosBinding implements ViewBinding {

  /**
   * Returned by getRoot as a LinearLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesValueText;

  /**
   * Stored separately from caloriesValueText; bind fails if either one is absent, even if the
   * other is present.
   */
  @NonNull
  public final LinearLayout caloriesView;

  @NonNull
  public final TextView carbsValueText;

  @NonNull
  public final LinearLayout carbsView;

  @NonNull
  public final TextView fatValueText;

  @NonNull
  public final LinearLayout fatView;

  @NonNull
  public final TextView proteinValueText;

  @NonNull
  public final LinearLayout proteinView;

  /**
   * Reached only from bind, which supplies eight views it has already checked, keeping each field
   * non-null.
   */
  private ViewDietMacrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesValueText, @NonNull LinearLayout caloriesView,
      @NonNull TextView carbsValueText, @NonNull LinearLayout carbsView,
      @NonNull TextView fatValueText, @NonNull LinearLayout fatView,
      @NonNull TextView proteinValueText, @NonNull LinearLayout proteinView) {
    this.rootView = rootView;
    this.caloriesValueText = caloriesValueText;
    this.caloriesView = caloriesView;
    this.carbsValueText = carbsValueText;
    this.carbsView = carbsView;
    this.fatValueText = fatValueText;
    this.fatView = fatView;
    this.proteinValueText = proteinValueText;
    this.proteinView = proteinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs layout params, and addView attaches
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_diet_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietMacrosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // IDs are checked alphabetically, calories_value_text first and protein_view last, so with
      // carbs_view and fat_view both missing the error names carbs_view.
      id = R.id.calories_value_text;
      // findChildViewById returns null when no view below rootView has the ID; a view of another
      // type with the ID fails the assignment with ClassCastException instead.
      TextView caloriesValueText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueText == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbs_value_text;
      TextView carbsValueText = ViewBindings.findChildViewById(rootView, id);
      if (carbsValueText == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      LinearLayout carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.fat_value_text;
      TextView fatValueText = ViewBindings.findChildViewById(rootView, id);
      if (fatValueText == null) {
        break missingId;
      }

      id = R.id.fat_view;
      LinearLayout fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.protein_value_text;
      TextView proteinValueText = ViewBindings.findChildViewById(rootView, id);
      if (proteinValueText == null) {
        break missingId;
      }

      id = R.id.protein_view;
      LinearLayout proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDietMacrosBinding((LinearLayout) rootView, caloriesValueText, caloriesView,
          carbsValueText, carbsView, fatValueText, fatView, proteinValueText, proteinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so a missing fat_view yields a message ending in
    // id/fat_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
