/*
 * Binds fragment_plans_list into a holder for the header, the search field and its clear button,
 * the create button, the not-found text, the pull-to-refresh container, the scroll view and the
 * list. inflate builds the tree and passes it to bind. bind looks up each of the eight views in a
 * fixed order, wraps the header in its own HeaderViewBinding, and calls the private constructor
 * only when every lookup succeeded. The first absent id ends binding with a NullPointerException
 * naming it. Fields are final and set once.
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
 * Instances come only from bind, so every public field is non-null once an instance exists.
 */
public final class FragmentPlansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a HeaderViewBinding, not the raw header view, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final ImageButton createButton;

  @NonNull
  public final TextView notFoundView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlansListBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewBinding headerView, @NonNull EditText searchEditText, @NonNull ImageButton clearSearchButton, @NonNull ImageButton createButton, @NonNull TextView notFoundView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.searchEditText = searchEditText;
    this.clearSearchButton = clearSearchButton;
    this.createButton = createButton;
    this.notFoundView = notFoundView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a call on null at addView. False leaves the
   * root detached for the caller to place.
   */
  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on break, it names the view that was not found.
    int id;
    // Lookups run top to bottom. For example, if both not_found_view and recycler_view are absent,
    // the error names not_found_view, since its check runs first and breaks out.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      ImageButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPlansListBinding((LinearLayout) rootView, binding_headerView, searchEditText, clearSearchButton, createButton, notFoundView, swipeRefreshLayout, scrollView, recyclerView);
    }
    // getResourceName turns the int id back into a readable name of the form package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
