/*
 * Binds the exercises_history_fragment layout: a search field with a clear button, a
 * swipe-to-refresh container, a nested scroll view and a RecyclerView, all under a LinearLayout
 * root. Both inflate overloads pass the new root to bind. bind looks up the five views by ID in
 * order and either returns a binding with every field set or throws, naming the first one that is
 * absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ExercisesHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the AndroidX NestedScrollView, so bind fails with a ClassCastException if the view
   * with this ID is of another type.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ExercisesHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisesHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisesHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to the check below so
    // root stays the layout's own top view.
    View root = inflater.inflate(R.layout.exercises_history_fragment, parent, false);
    // Needs a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisesHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order, and the first null stops the search. For example, if
      // clear_search_button and scroll_view are both missing, the error reports
      // clear_search_button.
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      // recycler_view is also used in ExerciseDetailsFragmentBinding. Each binding searches only
      // below its own root, so the same ID in the two layouts does not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ExercisesHistoryFragmentBinding((LinearLayout) rootView, clearSearchButton,
          recyclerView, scrollView, searchEditText, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
