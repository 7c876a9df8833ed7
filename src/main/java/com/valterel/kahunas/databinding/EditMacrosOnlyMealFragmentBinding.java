/*
 * Binds the edit_macros_only_meal_fragment layout, with its three buttons, five text inputs and
 * two labels, to typed fields on a LinearLayout root. Both inflate overloads end in bind, which
 * finds all ten views by ID and either returns a fully populated binding or throws, naming the
 * first view it could not find. The fields are final, so a binding always refers to the views of
 * the one root it was built from.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class EditMacrosOnlyMealFragmentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText caloriesInputText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText carbsInputText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText fatInputText;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTitleTextView;

  /**
   * Reached only from bind, after all ten lookups have succeeded, so no argument here can be null.
   */
  private EditMacrosOnlyMealFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull EditText caloriesInputText,
      @NonNull Button cancelButton, @NonNull EditText carbsInputText, @NonNull Button deleteButton,
      @NonNull EditText fatInputText, @NonNull EditText proteinInputText,
      @NonNull EditText titleInputText, @NonNull TextView titleTextView,
      @NonNull TextView titleTitleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.deleteButton = deleteButton;
    this.fatInputText = fatInputText;
    this.proteinInputText = proteinInputText;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
    this.titleTitleTextView = titleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller is responsible for placing getRoot in a
   * view tree.
   */
  @NonNull
  public static EditMacrosOnlyMealFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMacrosOnlyMealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater here. That way root stays the layout's own
    // top view, which is what bind and the cast below expect, while a given parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.edit_macros_only_meal_fragment, parent, false);
    // Requires a non-null parent; a null one with this flag set throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, but only descendants of that root are searched, not the
   * root itself.
   */
  @NonNull
  public static EditMacrosOnlyMealFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure, so the order here decides which ID the error reports.
      // For example, if delete_button and title_text_view are both absent, the message names
      // delete_button.
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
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

      id = R.id.fat_input_text;
      EditText fatInputText = ViewBindings.findChildViewById(rootView, id);
      if (fatInputText == null) {
        break missingId;
      }

      id = R.id.protein_input_text;
      EditText proteinInputText = ViewBindings.findChildViewById(rootView, id);
      if (proteinInputText == null) {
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

      id = R.id.title_title_text_view;
      TextView titleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleTextView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; another root type throws ClassCastException here even
      // though every child was found.
      return new EditMacrosOnlyMealFragmentBinding((LinearLayout) rootView, addButton,
          caloriesInputText, cancelButton, carbsInputText, deleteButton, fatInputText,
          proteinInputText, titleInputText, titleTextView, titleTitleTextView);
    }
    // Reached only through a break, when id still holds the value assigned just before the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
