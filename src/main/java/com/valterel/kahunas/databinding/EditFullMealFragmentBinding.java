/*
 * Gives typed access to the views of the edit_full_meal_fragment layout under a LinearLayout root:
 * two buttons, a TabLayout, a ViewPager2, and a header wrapped in HeaderViewBinding. Both inflate
 * overloads delegate to bind. bind finds each view by ID, stops with a NullPointerException at the
 * first missing one, and otherwise casts the root and builds the binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class EditFullMealFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAltButton;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button saveButton;

  /**
   * The TabLayout and viewPager are only located by bind. Nothing here links them, so keeping tabs
   * and pages in step is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order must match the call in bind; the two Buttons share a type, so swapping them
   * would compile.
   */
  private EditFullMealFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAltButton, @NonNull HeaderViewBinding headerView,
      @NonNull Button saveButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addAltButton = addAltButton;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFullMealFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFullMealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is this layout's root, not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.edit_full_meal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFullMealFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_alt_button;
      Button addAltButton = ViewBindings.findChildViewById(rootView, id);
      if (addAltButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Wrapped as soon as it is found. If save_button, tab_layout or view_pager is missing
      // afterwards, this nested binding is dropped.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new EditFullMealFragmentBinding((LinearLayout) rootView, addAltButton,
          binding_headerView, saveButton, tabLayout, viewPager);
    }
    // Example: if tab_layout is missing, add_alt_button, header_view and save_button were found
    // first, view_pager is never tried, and the message names tab_layout by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
