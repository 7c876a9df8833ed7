/*
 * Gives typed access to the meal-editing layout, whose root is a NestedScrollView holding four
 * text views, two edit texts, two buttons and a RecyclerView. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on a view that is already
 * inflated. bind resolves all nine children by ID before building the object, so a returned
 * binding holds every child reference. If any lookup fails, bind throws instead of returning a
 * partial binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditFullMealPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addFoodButton;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final TextView carbsView;

  @NonNull
  public final Button deleteMealButton;

  @NonNull
  public final TextView fatView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final TextView proteinView;

  @NonNull
  public final EditText titleInputText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument that arrives
   * here is null.
   */
  private FragmentEditFullMealPageBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addFoodButton, @NonNull TextView caloriesView, @NonNull TextView carbsView,
      @NonNull Button deleteMealButton, @NonNull TextView fatView,
      @NonNull RecyclerView foodsRecyclerView, @NonNull EditText notesInputText,
      @NonNull TextView proteinView, @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addFoodButton = addFoodButton;
    this.caloriesView = caloriesView;
    this.carbsView = carbsView;
    this.deleteMealButton = deleteMealButton;
    this.fatView = fatView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.notesInputText = notesInputText;
    this.proteinView = proteinView;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is left detached for the caller to add.
   */
  @NonNull
  public static FragmentEditFullMealPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching is done with
   * parent.addView.
   */
  @NonNull
  public static FragmentEditFullMealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent; the parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_full_meal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, because the cast in the constructor call throws
   * ClassCastException for any other type.
   */
  @NonNull
  public static FragmentEditFullMealPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the error path, with
    // id still holding the ID that was not found. For example, if calories_view is absent, id is
    // R.id.calories_view when the break runs, and the seven later lookups are skipped.
    missingId: {
      id = R.id.add_food_button;
      Button addFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (addFoodButton == null) {
        break missingId;
      }

      id = R.id.calories_view;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      TextView carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.delete_meal_button;
      Button deleteMealButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMealButton == null) {
        break missingId;
      }

      id = R.id.fat_view;
      TextView fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.foods_recycler_view;
      RecyclerView foodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.protein_view;
      TextView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null.
      return new FragmentEditFullMealPageBinding((NestedScrollView) rootView, addFoodButton,
          caloriesView, carbsView, deleteMealButton, fatView, foodsRecyclerView, notesInputText,
          proteinView, titleInputText);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with missing
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
