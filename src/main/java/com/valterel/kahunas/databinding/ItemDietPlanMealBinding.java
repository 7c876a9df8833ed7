/*
 * Holds typed references to the views of the item_diet_plan_meal layout: a root LinearLayout plus
 * twenty child views of TextView, LinearLayout, ImageView and RecyclerView types. Callers either
 * inflate the layout, optionally attaching it to a parent, or hand an existing view to bind. Both
 * routes go through bind, which resolves all twenty ids in a fixed sequence. The binding is built
 * only when every lookup succeeds, so no field holds null. A failed lookup throws a
 * NullPointerException that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemDietPlanMealBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFoodTextView;

  @NonNull
  public final LinearLayout addfoodcontainer;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final LinearLayout caloriesViewContainer;

  @NonNull
  public final TextView carbsView;

  @NonNull
  public final LinearLayout carbsViewContainer;

  @NonNull
  public final TextView completeTextView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView copyImageView;

  /**
   * Only the RecyclerView itself is bound here. Nothing in this class sets an adapter or layout
   * manager on it, so callers must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView dietFoodsRecyclerView;

  @NonNull
  public final TextView fatView;

  @NonNull
  public final LinearLayout fatViewContainer;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout mealnutrientscontainer;

  @NonNull
  public final ImageView notesImageView;

  @NonNull
  public final TextView proteinView;

  @NonNull
  public final LinearLayout proteinViewContainer;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final TextView tvMealName;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. Parameter order mirrors the field order, and many neighbouring parameters share a type.
   */
  private ItemDietPlanMealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFoodTextView, @NonNull LinearLayout addfoodcontainer,
      @NonNull TextView caloriesView, @NonNull LinearLayout caloriesViewContainer,
      @NonNull TextView carbsView, @NonNull LinearLayout carbsViewContainer,
      @NonNull TextView completeTextView, @NonNull ImageView completedIcon,
      @NonNull ImageView copyImageView, @NonNull RecyclerView dietFoodsRecyclerView,
      @NonNull TextView fatView, @NonNull LinearLayout fatViewContainer,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull LinearLayout mealnutrientscontainer, @NonNull ImageView notesImageView,
      @NonNull TextView proteinView, @NonNull LinearLayout proteinViewContainer,
      @NonNull ImageView refreshImageView, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.addFoodTextView = addFoodTextView;
    this.addfoodcontainer = addfoodcontainer;
    this.caloriesView = caloriesView;
    this.caloriesViewContainer = caloriesViewContainer;
    this.carbsView = carbsView;
    this.carbsViewContainer = carbsViewContainer;
    this.completeTextView = completeTextView;
    this.completedIcon = completedIcon;
    this.copyImageView = copyImageView;
    this.dietFoodsRecyclerView = dietFoodsRecyclerView;
    this.fatView = fatView;
    this.fatViewContainer = fatViewContainer;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.mealnutrientscontainer = mealnutrientscontainer;
    this.notesImageView = notesImageView;
    this.proteinView = proteinView;
    this.proteinViewContainer = proteinViewContainer;
    this.refreshImageView = refreshImageView;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietPlanMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no container: the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietPlanMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead. addView
    // runs before bind, so if bind then throws for a missing view, the root has already been added
    // to the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_diet_plan_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietPlanMealBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // The first absent view in this sequence stops the search. For example, with both img_delete
      // and img_edit missing, the error names img_delete.
      id = R.id.add_food_text_view;
      TextView addFoodTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFoodTextView == null) {
        break missingId;
      }

      id = R.id.addfoodcontainer;
      LinearLayout addfoodcontainer = ViewBindings.findChildViewById(rootView, id);
      if (addfoodcontainer == null) {
        break missingId;
      }

      id = R.id.calories_view;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.calories_view_container;
      LinearLayout caloriesViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (caloriesViewContainer == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      TextView carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.carbs_view_container;
      LinearLayout carbsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (carbsViewContainer == null) {
        break missingId;
      }

      id = R.id.complete_text_view;
      TextView completeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeTextView == null) {
        break missingId;
      }

      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.copy_image_view;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.diet_foods_recycler_view;
      // The RecyclerView goes through the same null check as the simpler widgets. A view of
      // another type under this id fails with ClassCastException at this assignment, not with the
      // missing-view error.
      RecyclerView dietFoodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dietFoodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fat_view;
      TextView fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.fat_view_container;
      LinearLayout fatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fatViewContainer == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // R.id.mealnutrientscontainer must exist for this class to compile, so renaming the id in
      // the layout means changing it here as well.
      id = R.id.mealnutrientscontainer;
      LinearLayout mealnutrientscontainer = ViewBindings.findChildViewById(rootView, id);
      if (mealnutrientscontainer == null) {
        break missingId;
      }

      id = R.id.notes_image_view;
      ImageView notesImageView = ViewBindings.findChildViewById(rootView, id);
      if (notesImageView == null) {
        break missingId;
      }

      id = R.id.protein_view;
      TextView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.protein_view_container;
      LinearLayout proteinViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (proteinViewContainer == null) {
        break missingId;
      }

      id = R.id.refresh_image_view;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // Twenty arguments, many of the same type, are matched only by position. Swapping
      // caloriesView and carbsView, for instance, would compile and put each TextView in the
      // other's field.
      return new ItemDietPlanMealBinding((LinearLayout) rootView, addFoodTextView, addfoodcontainer,
          caloriesView, caloriesViewContainer, carbsView, carbsViewContainer, completeTextView,
          completedIcon, copyImageView, dietFoodsRecyclerView, fatView, fatViewContainer, imgDelete,
          imgEdit, mealnutrientscontainer, notesImageView, proteinView, proteinViewContainer,
          refreshImageView, tvMealName);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, a
    // missing tvMealName gives a message ending in id/tvMealName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
