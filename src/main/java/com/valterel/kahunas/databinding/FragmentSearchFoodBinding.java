/*
 * Collects the eighteen views of the fragment_search_food layout into one object: a search
 * EditText, back and clear image buttons, an image view, a tab layout, a RecyclerView, a progress
 * bar, nine text views, an add button and a LinearLayout container. Unlike the header-based
 * bindings, it holds no nested binding, so every field is a view found directly under the root.
 * Either inflate overload produces the root LinearLayout and calls bind. bind resolves the ids in
 * alphabetical field order and throws on the first absent one, so callers get all views or none.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSelectedItemsBtn;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * Declared as TextView, so only TextView and View methods are available on it without a cast,
   * despite the name.
   */
  @NonNull
  public final TextView createFoodButton;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final ImageView imgbarcodescanner;

  @NonNull
  public final TextView nothingFoundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView proteinTextView;

  /**
   * The only EditText here, so its current text comes from getText. Every other text field is a
   * plain TextView.
   */
  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView startSearchView;

  @NonNull
  public final TabLayout tablayoutfood;

  @NonNull
  public final TextView titleTextView;

  /**
   * The only container type among the fields. bind finds it under the root the same way as the
   * leaf views.
   */
  @NonNull
  public final LinearLayout titlesView;

  /**
   * Eighteen view parameters, several sharing a type (nine TextViews, two ImageButtons). They must
   * be passed in field order, since mixing up two TextViews would still compile.
   */
  private FragmentSearchFoodBinding(@NonNull LinearLayout rootView,
      @NonNull Button addSelectedItemsBtn, @NonNull ImageButton backButton,
      @NonNull TextView caloriesTextView, @NonNull TextView carbsTextView,
      @NonNull ImageButton clearSearchButton, @NonNull TextView createFoodButton,
      @NonNull TextView fatTextView, @NonNull RecyclerView foodsRecyclerView,
      @NonNull ImageView imgbarcodescanner, @NonNull TextView nothingFoundView,
      @NonNull ProgressBar progressBar, @NonNull TextView proteinTextView,
      @NonNull EditText searchInputText, @NonNull TextView servingTextView,
      @NonNull TextView startSearchView, @NonNull TabLayout tablayoutfood,
      @NonNull TextView titleTextView, @NonNull LinearLayout titlesView) {
    this.rootView = rootView;
    this.addSelectedItemsBtn = addSelectedItemsBtn;
    this.backButton = backButton;
    this.caloriesTextView = caloriesTextView;
    this.carbsTextView = carbsTextView;
    this.clearSearchButton = clearSearchButton;
    this.createFoodButton = createFoodButton;
    this.fatTextView = fatTextView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.imgbarcodescanner = imgbarcodescanner;
    this.nothingFoundView = nothingFoundView;
    this.progressBar = progressBar;
    this.proteinTextView = proteinTextView;
    this.searchInputText = searchInputText;
    this.servingTextView = servingTextView;
    this.startSearchView = startSearchView;
    this.tablayoutfood = tablayoutfood;
    this.titleTextView = titleTextView;
    this.titlesView = titlesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so layout attributes on the root that need a parent's
   * LayoutParams are ignored.
   */
  @NonNull
  public static FragmentSearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below, not by the inflater. With true, the parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFoodBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked alphabetically by field name. For example, if progress_bar and
    // search_input_text are both absent, the error names progress_bar only.
    missingId: {
      id = R.id.add_selected_items_btn;
      Button addSelectedItemsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSelectedItemsBtn == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.nothing_found_view;
      TextView nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.protein_text_view;
      TextView proteinTextView = ViewBindings.findChildViewById(rootView, id);
      if (proteinTextView == null) {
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

      id = R.id.start_search_view;
      TextView startSearchView = ViewBindings.findChildViewById(rootView, id);
      if (startSearchView == null) {
        break missingId;
      }

      id = R.id.tablayoutfood;
      TabLayout tablayoutfood = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutfood == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titles_view;
      LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      // Reaching this return means all eighteen lookups succeeded. The cast still assumes the root
      // element is a LinearLayout.
      return new FragmentSearchFoodBinding((LinearLayout) rootView, addSelectedItemsBtn, backButton,
          caloriesTextView, carbsTextView, clearSearchButton, createFoodButton, fatTextView,
          foodsRecyclerView, imgbarcodescanner, nothingFoundView, progressBar, proteinTextView,
          searchInputText, servingTextView, startSearchView, tablayoutfood, titleTextView,
          titlesView);
    }
    // For example, a missing back_button breaks right after id is set to R.id.back_button. The
    // message then carries back_button's full resource name, and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
