/*
 * Binds the item_detailed_meal layout, whose root is a LinearLayout, to seven child views. These
 * are five TextViews, a RecyclerView and a material TabLayout. Both inflate methods build the
 * layout and call bind, which resolves each child by ID in a fixed order. bind either returns a
 * binding with every reference set or throws a NullPointerException naming the first view not
 * found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemDetailedMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final TextView carbsView;

  @NonNull
  public final TextView fatView;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so whoever uses the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView proteinView;

  /**
   * bind adds no tabs and no listeners here; tab content comes from the layout or the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Invoked only from bind once all seven lookups have succeeded.
   */
  private ItemDetailedMealBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesView,
      @NonNull TextView carbsView, @NonNull TextView fatView,
      @NonNull RecyclerView foodsRecyclerView, @NonNull TextView notesTextView,
      @NonNull TextView proteinView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.caloriesView = caloriesView;
    this.carbsView = carbsView;
    this.fatView = fatView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.notesTextView = notesTextView;
    this.proteinView = proteinView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailedMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach keeps the returned view equal to the inflated root, which
    // bind must search.
    View root = inflater.inflate(R.layout.item_detailed_meal, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedMealBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block, skipping construction, with id left
    // at that lookup's value.
    missingId: {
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

      id = R.id.fat_view;
      TextView fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.foods_recycler_view;
      // The variable's type fixes the generic return type, so a non-RecyclerView under this ID
      // throws a ClassCastException here rather than being reported as missing.
      RecyclerView foodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.protein_view;
      TextView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all children were found.
      return new ItemDetailedMealBinding((LinearLayout) rootView, caloriesView, carbsView, fatView,
          foodsRecyclerView, notesTextView, proteinView, tabLayout);
    }
    // Converts the failed numeric ID into its resource name. For example, if tab_layout is absent,
    // the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
