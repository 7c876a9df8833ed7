/*
 * Gives typed access to the fragment_add_food form: title, amount, serving, calorie and macro
 * inputs, two spinners, add and cancel buttons, a progress bar and an options button, all under a
 * LinearLayout root. It also holds an included diet-macros section as its own nested binding
 * rather than as a plain view. inflate creates the layout and hands its root to bind. bind checks
 * eighteen ids in a fixed order, delegates the included section to ViewDietMacrosBinding.bind, and
 * only then builds the instance. Nothing is looked up after construction; all fields are final.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentAddFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton addFoodFlag;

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

  @NonNull
  public final LinearLayout macrosInputView;

  @NonNull
  public final ImageButton optionsMenuBtn;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final EditText servingSizeInputText;

  @NonNull
  public final Spinner servingSpinner;

  @NonNull
  public final Spinner servingsDropdown;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is a binding object, not a View. Its views are reached through its own fields, and its
   * root is what bind found under view_diet_macros.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  /**
   * The constructor has nineteen positional parameters, and many of them share a type: seven
   * EditTexts, and two each of Button, ImageButton, TextView and Spinner. Swapping two same-typed
   * arguments here or in bind still compiles but would silently wire the wrong view to a field.
   */
  private FragmentAddFoodBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull ImageButton addFoodFlag, @NonNull EditText amountInputText,
      @NonNull TextView amountUnitTextView, @NonNull EditText caloriesInputText,
      @NonNull Button cancelButton, @NonNull EditText carbsInputText, @NonNull EditText fatInputText,
      @NonNull LinearLayout macrosInputView, @NonNull ImageButton optionsMenuBtn,
      @NonNull ProgressBar progressView, @NonNull EditText proteinInputText,
      @NonNull EditText servingSizeInputText, @NonNull Spinner servingSpinner,
      @NonNull Spinner servingsDropdown, @NonNull EditText titleInputText,
      @NonNull TextView titleTextView, @NonNull ViewDietMacrosBinding viewDietMacros) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFoodFlag = addFoodFlag;
    this.amountInputText = amountInputText;
    this.amountUnitTextView = amountUnitTextView;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.fatInputText = fatInputText;
    this.macrosInputView = macrosInputView;
    this.optionsMenuBtn = optionsMenuBtn;
    this.progressView = progressView;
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
    return rootView;
  }

  @NonNull
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the call returns the layout root that bind expects,
    // not parent. When attachToParent is true, the root is added by hand, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_add_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each step stores the id before looking it up, and a null result breaks straight to the error
    // path. For example, if serving_spinner is missing, every earlier id has already been found,
    // id holds serving_spinner, and the later ids are never checked.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_food_flag;
      ImageButton addFoodFlag = ViewBindings.findChildViewById(rootView, id);
      if (addFoodFlag == null) {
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

      id = R.id.options_menu_btn;
      ImageButton optionsMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenuBtn == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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
      // The included section is fetched as a plain View, because only its own binding class needs
      // its concrete type.
      View viewDietMacros = ViewBindings.findChildViewById(rootView, id);
      if (viewDietMacros == null) {
        break missingId;
      }
      // The nested bind runs before this binding is built. Any exception it throws propagates out
      // of this bind unchanged, and no FragmentAddFoodBinding is created.
      ViewDietMacrosBinding binding_viewDietMacros = ViewDietMacrosBinding.bind(viewDietMacros);

      // The root is cast to LinearLayout only after every child and the nested binding have
      // succeeded.
      return new FragmentAddFoodBinding((LinearLayout) rootView, addButton, addFoodFlag,
          amountInputText, amountUnitTextView, caloriesInputText, cancelButton, carbsInputText,
          fatInputText, macrosInputView, optionsMenuBtn, progressView, proteinInputText,
          servingSizeInputText, servingSpinner, servingsDropdown, titleInputText, titleTextView,
          binding_viewDietMacros);
    }
    // id names the first view that was not found; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
