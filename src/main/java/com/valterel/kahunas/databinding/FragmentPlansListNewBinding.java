/*
 * Binds fragment_plans_list_new to typed fields for its eight required children, using
 * HeaderViewTitleBinding for the header and a LinearLayout as the create control. Both inflate
 * overloads feed bind. bind resolves the ids in alphabetical order of field name and builds the
 * instance only after every one is found. A missing id ends binding with a NullPointerException
 * carrying its resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Holds the views of fragment_plans_list_new: a plans list: header, search field with its clear
 * button, create button, the refreshable list and its empty view.
 */
public final class FragmentPlansListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * Typed as a LinearLayout, so click handling goes on the container. A layout that gives
   * create_button_new another view type fails with a ClassCastException at the typed lookup.
   */
  @NonNull
  public final LinearLayout createButtonNew;

  /**
   * Nested binding built from the included header's root view, not from rootView.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final TextView notFoundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPlansListNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull LinearLayout createButtonNew,
      @NonNull HeaderViewTitleBinding headerView, @NonNull TextView notFoundView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.createButtonNew = createButtonNew;
    this.headerView = headerView;
    this.notFoundView = notFoundView;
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
  public static FragmentPlansListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, addView is called on it.
   */
  @NonNull
  public static FragmentPlansListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_plans_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansListNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Example: on a tree that has every view but scroll_view, the first five checks pass, id is
    // left as R.id.scroll_view, and the exception message ends with the resource name for
    // scroll_view.
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_button_new;
      LinearLayout createButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (createButtonNew == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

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

      // Arguments must match the constructor's parameter list, which follows the same alphabetical
      // order as the lookups. Swapping two same-typed arguments would still compile but bind the
      // wrong views.
      return new FragmentPlansListNewBinding((LinearLayout) rootView, clearSearchButton,
          createButtonNew, binding_headerView, notFoundView, recyclerView, scrollView,
          searchEditText, swipeRefreshLayout);
    }
    // getResourceName gives a name of the form package:id/entry, which makes the message readable
    // instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
