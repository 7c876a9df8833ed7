/*
 * Binds the fragment_check_ins_forms layout: its LinearLayout root, a nested header binding, a
 * SwipeRefreshLayout, a NestedScrollView and a RecyclerView. inflate inflates the layout,
 * optionally adds it to a parent, and calls bind. bind resolves each child by id in order, wraps
 * the header in its own binding, and constructs the object only when every child was found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

public final class FragmentCheckInsFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the header's own binding, built by HeaderViewTitleBinding.bind, not the
   * header view.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCheckInsFormsBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewTitleBinding headerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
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
  public static FragmentCheckInsFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInsFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root. A non-null parent is still used to
    // build its layout params.
    View root = inflater.inflate(R.layout.fragment_check_ins_forms, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInsFormsBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so a break leaves it naming the first missing view.
    // Later ids are not searched.
    missingId: {
      id = R.id.header_view;
      // The header is found as a plain View because only HeaderViewTitleBinding.bind, called next,
      // needs it.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, and any exception it throws propagates out of this
      // bind unchanged rather than through the missing-id message.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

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

      // Reached only after the header and the three other views are found. The cast throws if the
      // root is not a LinearLayout.
      return new FragmentCheckInsFormsBinding((LinearLayout) rootView, binding_headerView, swipeRefreshLayout, scrollView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
