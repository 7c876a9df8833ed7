/*
 * Binds the fragment_update_food layout: a LinearLayout root holding text inputs for title,
 * amount, serving size, calories, carbs, fat and protein, two spinners, add and cancel buttons,
 * labels, and an included macros view, all kept as final fields. A caller gets an instance from
 * either inflate overload or from bind on a view it already has. Every path runs bind, which
 * resolves the fifteen children in a fixed order and either returns a holder with all of them or
 * throws, naming the first id it could not find. The holder does no work beyond keeping these
 * references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentUpdateFoodBinding implements ViewBinding {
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
  public final EditText fatInputText;

  /**
   * Typed as LinearLayout, so the view with id macros_input_view must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout macrosInputView;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final EditText servingSizeInputText;

  @NonNull
  public final Spinner servingSpinner;

  /**
   * A second Spinner under its own id, servings_dropdown; bind looks it up separately from
   * servingSpinner, so the layout must contain both ids.
   */
  @NonNull
  public final Spinner servingsDropdown;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Wraps the included diet-macros view in its own ViewDietMacrosBinding instead of storing the
   * plain View.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentUpdateFoodBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull EditText amountInputText, @NonNull TextView amountUnitTextView,
      @NonNull EditText caloriesInputText, @NonNull Button cancelButton,
      @NonNull EditText carbsInputText, @NonNull EditText fatInputText,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than the View that ViewBinding declares for
    // getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is left to the explicit addView below, so the
    // same bind call runs whether or not the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_update_food, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateFoodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The return inside this block is the only exit other than break, so reaching the code after
    // it means a view was missing and id holds that view's id.
    missingId: {
      // Lookups run in this fixed order: if add_button and cancel_button are both absent, the
      // message names add_button because its check comes first.
      id = R.id.add_button;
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
      View viewDietMacros = ViewBindings.findChildViewById(rootView, id);
      if (viewDietMacros == null) {
        break missingId;
      }
      // Built only after the included view is found, as the last step before the holder is
      // created.
      ViewDietMacrosBinding binding_viewDietMacros = ViewDietMacrosBinding.bind(viewDietMacros);

      return new FragmentUpdateFoodBinding((LinearLayout) rootView, addButton, amountInputText,
          amountUnitTextView, caloriesInputText, cancelButton, carbsInputText, fatInputText,
          macrosInputView, proteinInputText, servingSizeInputText, servingSpinner, servingsDropdown,
          titleInputText, titleTextView, binding_viewDietMacros);
    }
    // id still holds the value set just before the failed lookup, for example view_diet_macros
    // when only the included macros view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
