/*
 * Gives typed access to the home layout, whose root is a SwipeRefreshLayout. Inflate loads
 * R.layout.fragment_home and passes the root to bind, which finds six required children by ID and
 * builds the binding. The root itself is also stored as swipeRefreshLayout, so getRoot and that
 * field return the same object. The other fields hold the search field with its clear button, the
 * create and filter user buttons, a scroll view and the clients recycler view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefreshLayout; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final RecyclerView clientsRecyclerView;

  @NonNull
  public final ImageButton createUserButton;

  @NonNull
  public final ImageButton filterUserButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind creates instances, after each child lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull RecyclerView clientsRecyclerView,
      @NonNull ImageButton createUserButton, @NonNull ImageButton filterUserButton,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.clientsRecyclerView = clientsRecyclerView;
    this.createUserButton = createUserButton;
    this.filterUserButton = filterUserButton;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break on the first null, leaving id naming that view for the
    // message below.
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.clients_recycler_view;
      RecyclerView clientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.create_user_button;
      ImageButton createUserButton = ViewBindings.findChildViewById(rootView, id);
      if (createUserButton == null) {
        break missingId;
      }

      id = R.id.filter_user_button;
      ImageButton filterUserButton = ViewBindings.findChildViewById(rootView, id);
      if (filterUserButton == null) {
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

      // No lookup is needed because the root view is the refresh layout, so this cast cannot yield
      // null; it throws ClassCastException if the root has another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, clearSearchButton,
          clientsRecyclerView, createUserButton, filterUserButton, scrollView, searchEditText,
          swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
