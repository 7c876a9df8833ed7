/*
 * Inflates or binds the item_diet_macros layout and exposes its nine named child views as final
 * fields, beside the root LinearLayout. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order and passes them all to the private constructor, so an instance
 * exists only when every view was found. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

import net.igenius.customcheckbox.CustomCheckBox;

public final class ItemDietMacrosBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbsTextView;

  /**
   * If the view under R.id.checkbox is not a CustomCheckBox, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomCheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final TextView proteinTextView;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView verifiedCheckmarkIcon;

  private ItemDietMacrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesTextView, @NonNull TextView carbsTextView,
      @NonNull CustomCheckBox checkbox, @NonNull LinearLayout checkboxContainer,
      @NonNull TextView fatTextView, @NonNull TextView proteinTextView,
      @NonNull TextView servingTextView, @NonNull TextView titleTextView,
      @NonNull ImageView verifiedCheckmarkIcon) {
    this.rootView = rootView;
    this.caloriesTextView = caloriesTextView;
    this.carbsTextView = carbsTextView;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.fatTextView = fatTextView;
    this.proteinTextView = proteinTextView;
    this.servingTextView = servingTextView;
    this.titleTextView = titleTextView;
    this.verifiedCheckmarkIcon = verifiedCheckmarkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the branch below. A true attachToParent with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.item_diet_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietMacrosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // Checks run in this order, so when several views are absent the error names the first one.
      // For example, with both carbs and fat missing, it reports the carbs id.
      id = R.id.calories_text_view;
      TextView caloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.carbs_text_view;
      TextView carbsTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbsTextView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CustomCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.fat_text_view;
      TextView fatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatTextView == null) {
        break missingId;
      }

      id = R.id.protein_text_view;
      TextView proteinTextView = ViewBindings.findChildViewById(rootView, id);
      if (proteinTextView == null) {
        break missingId;
      }

      id = R.id.serving_text_view;
      TextView servingTextView = ViewBindings.findChildViewById(rootView, id);
      if (servingTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verified_checkmark_icon;
      ImageView verifiedCheckmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheckmarkIcon == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemDietMacrosBinding((LinearLayout) rootView, caloriesTextView, carbsTextView,
          checkbox, checkboxContainer, fatTextView, proteinTextView, servingTextView, titleTextView,
          verifiedCheckmarkIcon);
    }
    // getResourceName gives the package:type/entry form, so a missing fat view reports a name
    // ending in id/fat_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
