/*
 * Turns the fragment_notifications layout into a typed holder: a nested header binding, a
 * TextView, an ImageView, a RecyclerView, a NestedScrollView and a SwipeRefreshLayout under a
 * LinearLayout root. inflate inflates the layout, adds it to a parent on request, and delegates to
 * bind. bind resolves each child by id in order and constructs the instance only when all six are
 * found. A missing one raises NullPointerException with its resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of fragment_notifications: the notifications list: header, read-all button, the
 * refreshable list and its empty view.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header's own binding, made by HeaderViewBinding.bind from the view with R.id.header_view.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView noNotifications;

  @NonNull
  public final ImageView readAllButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so only bind creates instances, and it does so only with every
   * view already found.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull TextView noNotifications,
      @NonNull ImageView readAllButton, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.noNotifications = noNotifications;
    this.readAllButton = readAllButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no parent-derived layout params. The caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root. A non-null parent still provides
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Suppose read_all_button is missing. The header and no_notifications are found, id holds
    // R.id.read_all_button at the break, the three later lookups are skipped, and the exception
    // names read_all_button.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This is built before the remaining lookups. Any exception it throws passes straight out of
      // this bind.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.no_notifications;
      TextView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.read_all_button;
      // The local is typed ImageView, so a view with this id of another class throws
      // ClassCastException instead of taking the null branch.
      ImageView readAllButton = ViewBindings.findChildViewById(rootView, id);
      if (readAllButton == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root must be a LinearLayout or the cast
      // throws.
      return new FragmentNotificationsBinding((LinearLayout) rootView, binding_headerView,
          noNotifications, readAllButton, recyclerView, scrollView, swipeRefreshLayout);
    }
    // Uses the id left from the failed lookup to produce a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
