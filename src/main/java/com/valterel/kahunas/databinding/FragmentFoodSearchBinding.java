/*
 * Gives typed access to the food search layout. Inflate loads R.layout.fragment_food_search and
 * sends its root to bind, which resolves ten required children by ID before calling the private
 * constructor. The resulting object holds final references to the search field and its clear
 * button, cancelButton, createFoodButton, the imgbarcodescanner image view, foodsRecyclerView and
 * several text views, so callers never repeat the lookups. Bind is the only path to the
 * constructor, so every public field is non-null once an instance exists.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentFoodSearchBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; kept private so callers reach it only through the ViewBinding
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final TextView createFoodButton;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final ImageView imgbarcodescanner;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind builds instances, and each argument has already been checked for null.
   */
  private FragmentFoodSearchBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView carbsTextView, @NonNull ImageButton clearSearchButton,
      @NonNull TextView createFoodButton, @NonNull TextView fatTextView,
      @NonNull RecyclerView foodsRecyclerView, @NonNull ImageView imgbarcodescanner,
      @NonNull EditText searchInputText, @NonNull TextView servingTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carbsTextView = carbsTextView;
    this.clearSearchButton = clearSearchButton;
    this.createFoodButton = createFoodButton;
    this.fatTextView = fatTextView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.imgbarcodescanner = imgbarcodescanner;
    this.searchInputText = searchInputText;
    this.servingTextView = servingTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself; attachment, when asked for,
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_food_search, parent, false);
    if (attachToParent) {
      // Parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching below rootView, and leaves this block on
    // the first null result. Example: if search_input_text is missing, the first seven lookups
    // succeed, the eighth breaks with id set to R.id.search_input_text, and serving_text_view and
    // title_text_view are never searched.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carbs_text_view;
      TextView carbsTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbsTextView == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_food_button;
      TextView createFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (createFoodButton == null) {
        break missingId;
      }

      id = R.id.fat_text_view;
      TextView fatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatTextView == null) {
        break missingId;
      }

      id = R.id.foods_recycler_view;
      RecyclerView foodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgbarcodescanner;
      ImageView imgbarcodescanner = ViewBindings.findChildViewById(rootView, id);
      if (imgbarcodescanner == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      EditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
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

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FragmentFoodSearchBinding((LinearLayout) rootView, cancelButton, carbsTextView,
          clearSearchButton, createFoodButton, fatTextView, foodsRecyclerView, imgbarcodescanner,
          searchInputText, servingTextView, titleTextView);
    }
    // Reached only after a break; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
