/*
 * Gives typed, non-null references to the seventeen child views of the fragment_edit_food layout
 * under its LinearLayout root. These include two Spinners, a ProgressBar and the included
 * view_diet_macros sub-layout wrapped in a ViewDietMacrosBinding. Both inflate methods end in
 * bind, which looks up each id in field order and wraps the included view as soon as it is found.
 * An instance is built only when all lookups succeed, so every public field is set; otherwise the
 * first missing id becomes a NullPointerException message.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText amountInputText;

  @NonNull
  public final TextView amountUnitTextView;

  @NonNull
  public final EditText caloriesInputText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText carbsInputText;

  @NonNull
  public final Button deleteButton;

  /**
   * Required like every other field, so a layout variant lacking this ProgressBar id makes bind
   * throw.
   */
  @NonNull
  public final ProgressBar editFoodProgressView;

  @NonNull
  public final EditText fatInputText;

  @NonNull
  public final LinearLayout macrosInputView;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final EditText servingSizeInputText;

  /**
   * servingSpinner and servingsDropdown are separate Spinners under distinct ids, and bind
   * requires both to exist.
   */
  @NonNull
  public final Spinner servingSpinner;

  @NonNull
  public final Spinner servingsDropdown;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Wrapper for the included view_diet_macros sub-layout rather than the View itself; its own
   * fields give access inside that view.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  /**
   * Private, so bind is the only source of instances; all eighteen arguments arrive already
   * null-checked.
   */
  private FragmentEditFoodBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull EditText amountInputText, @NonNull TextView amountUnitTextView,
      @NonNull EditText caloriesInputText, @NonNull Button cancelButton,
      @NonNull EditText carbsInputText, @NonNull Button deleteButton,
      @NonNull ProgressBar editFoodProgressView, @NonNull EditText fatInputText,
      @NonNull LinearLayout macrosInputView, @NonNull EditText proteinInputText,
      @NonNull EditText servingSizeInputText, @NonNull Spinner servingSpinner,
      @NonNull Spinner servingsDropdown, @NonNull EditText titleInputText,
      @NonNull TextView titleTextView, @NonNull ViewDietMacrosBinding viewDietMacros) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.amountInputText = amountInputText;
    this.amountUnitTextView = amountUnitTextView;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.deleteButton = deleteButton;
    this.editFoodProgressView = editFoodProgressView;
    this.fatInputText = fatInputText;
    this.macrosInputView = macrosInputView;
    this.proteinInputText = proteinInputText;
    this.servingSizeInputText = servingSizeInputText;
    this.servingSpinner = servingSpinner;
    this.servingsDropdown = servingsDropdown;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
    this.viewDietMacros = viewDietMacros;
  }

  /**
   * Returns the LinearLayout root given to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root takes no layout params from the XML's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens afterwards, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_edit_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.add_button;
      // The widget type is checked on assignment: a view under this id that is not a Button fails
      // with ClassCastException, not as a missing view.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.amount_input_text;
      EditText amountInputText = ViewBindings.findChildViewById(rootView, id);
      if (amountInputText == null) {
        break missingId;
      }

      id = R.id.amount_unit_text_view;
      TextView amountUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountUnitTextView == null) {
        break missingId;
      }

      id = R.id.calories_input_text;
      EditText caloriesInputText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carbs_input_text;
      EditText carbsInputText = ViewBindings.findChildViewById(rootView, id);
      if (carbsInputText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_food_progress_view;
      ProgressBar editFoodProgressView = ViewBindings.findChildViewById(rootView, id);
      if (editFoodProgressView == null) {
        break missingId;
      }

      id = R.id.fat_input_text;
      EditText fatInputText = ViewBindings.findChildViewById(rootView, id);
      if (fatInputText == null) {
        break missingId;
      }

      id = R.id.macros_input_view;
      LinearLayout macrosInputView = ViewBindings.findChildViewById(rootView, id);
      if (macrosInputView == null) {
        break missingId;
      }

      id = R.id.protein_input_text;
      EditText proteinInputText = ViewBindings.findChildViewById(rootView, id);
      if (proteinInputText == null) {
        break missingId;
      }

      id = R.id.serving_size_input_text;
      EditText servingSizeInputText = ViewBindings.findChildViewById(rootView, id);
      if (servingSizeInputText == null) {
        break missingId;
      }

      id = R.id.serving_spinner;
      // The two Spinner lookups differ only in id, so a layout that defines just one of them stops
      // here or at the next lookup.
      Spinner servingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (servingSpinner == null) {
        break missingId;
      }

      id = R.id.servings_dropdown;
      Spinner servingsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (servingsDropdown == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_diet_macros;
      // Found as a plain View and null-checked before ViewDietMacrosBinding.bind sees it; this is
      // the last lookup, after all sixteen plain views.
      View viewDietMacros = ViewBindings.findChildViewById(rootView, id);
      if (viewDietMacros == null) {
        break missingId;
      }
      ViewDietMacrosBinding binding_viewDietMacros = ViewDietMacrosBinding.bind(viewDietMacros);

      // The arguments are positional and several share the EditText type, so a reordering here
      // would still compile but would store views in the wrong fields.
      return new FragmentEditFoodBinding((LinearLayout) rootView, addButton, amountInputText,
          amountUnitTextView, caloriesInputText, cancelButton, carbsInputText, deleteButton,
          editFoodProgressView, fatInputText, macrosInputView, proteinInputText,
          servingSizeInputText, servingSpinner, servingsDropdown, titleInputText, titleTextView,
          binding_viewDietMacros);
    }
    // Example: if delete_button is absent, the six lookups before it succeed and id holds
    // R.id.delete_button after the break. The message ends in id/delete_button, and later views
    // such as serving_spinner are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
