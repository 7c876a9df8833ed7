/*
 * Gives a fragment typed final fields for the views of the fragment_edit_detailed_plan layout,
 * including a tab layout, a ViewPager2 and several text inputs and lists. Both inflate overloads
 * end in bind, which finds each required child by id in a fixed order. bind either passes all of
 * them to the private constructor or throws naming the first id it could not find. The header is
 * wrapped in a HeaderViewTitleBinding, the same nested type the workout-template screen uses.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEditDetailedPlanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, with the LinearLayout type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDayBtn;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Holds a nested binding, not a view. The header's children are reached through it.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final EditText workoutOverviewInputText;

  /**
   * Private, so every instance comes from bind with all views already checked to be non-null.
   */
  private FragmentEditDetailedPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDayBtn, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull LinearLayout contentContainer, @NonNull HeaderViewTitleBinding headerView,
      @NonNull Button saveButton, @NonNull TabLayout tabLayout,
      @NonNull MultiAutoCompleteTextView tagsAutoComplete, @NonNull RecyclerView tagsRecyclerView,
      @NonNull EditText titleInputText, @NonNull ViewPager2 viewPager,
      @NonNull EditText workoutOverviewInputText) {
    this.rootView = rootView;
    this.addDayBtn = addDayBtn;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.contentContainer = contentContainer;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.tagsAutoComplete = tagsAutoComplete;
    this.tagsRecyclerView = tagsRecyclerView;
    this.titleInputText = titleInputText;
    this.viewPager = viewPager;
    this.workoutOverviewInputText = workoutOverviewInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static FragmentEditDetailedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDetailedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_detailed_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast comes after all lookups, so any other root type
   * throws ClassCastException only once every child has been found.
   */
  @NonNull
  public static FragmentEditDetailedPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block early, skipping the return, and id still holds the id that failed.
    missingId: {
      id = R.id.add_day_btn;
      TextView addDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDayBtn == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates as it is, instead of going through
      // the missing-id message below.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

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

      id = R.id.tags_auto_complete;
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_overview_input_text;
      EditText workoutOverviewInputText = ViewBindings.findChildViewById(rootView, id);
      if (workoutOverviewInputText == null) {
        break missingId;
      }

      // The cast is what ties the result to the LinearLayout that getRoot returns.
      return new FragmentEditDetailedPlanBinding((LinearLayout) rootView, addDayBtn,
          attachmentsRecyclerView, contentContainer, binding_headerView, saveButton, tabLayout,
          tagsAutoComplete, tagsRecyclerView, titleInputText, viewPager, workoutOverviewInputText);
    }
    // The lookups stop at the first failure. For example, if view_pager is absent, id is
    // R.id.view_pager, workout_overview_input_text is never checked, and the message ends in
    // package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
