/*
 * Binds the item_diet_plan_macros layout to its root LinearLayout and six child TextViews, either
 * by inflating the layout or by wrapping an already inflated view. Every path ends in bind, which
 * finds each TextView by id and constructs the binding only once all six exist. Otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class ItemDietPlanMacrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final TextView proteinTextView;

  @NonNull
  public final TextView servingTextView;

  /**
   * Filled from the view with id R.id.tvtitle, the last one bind looks up.
   */
  @NonNull
  public final TextView tvtitle;

  private ItemDietPlanMacrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesTextView, @NonNull TextView carbsTextView,
      @NonNull TextView fatTextView, @NonNull TextView proteinTextView,
      @NonNull TextView servingTextView, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.caloriesTextView = caloriesTextView;
    this.carbsTextView = carbsTextView;
    this.fatTextView = fatTextView;
    this.proteinTextView = proteinTextView;
    this.servingTextView = servingTextView;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietPlanMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietPlanMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // from that parent while leaving the add to the branch below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_diet_plan_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietPlanMacrosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that was not
      // found.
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

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // All six arguments are TextViews, so only their order ties each view to its field. Swapping
      // two would compile and bind the wrong views.
      return new ItemDietPlanMacrosBinding((LinearLayout) rootView, caloriesTextView, carbsTextView,
          fatTextView, proteinTextView, servingTextView, tvtitle);
    }
    // The name is resolved only on failure, turning the numeric id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
