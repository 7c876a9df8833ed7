/*
 * Binds the check-ins layout, whose top element is a SwipeRefreshLayout, to typed fields. inflate
 * builds the tree from R.layout.fragment_check_ins, and bind resolves the required children before
 * the private constructor stores them. bind throws on the first child that is missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCheckInsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noCheckinsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCheckInsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noCheckinsView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noCheckinsView = noCheckinsView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is kept false so the parent only supplies layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_check_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order no_checkins_view, recycler_view, scroll_view. The first one that
    // returns null breaks out, and its id stays in id for the error message.
    missingId: {
      id = R.id.no_checkins_view;
      TextView noCheckinsView = ViewBindings.findChildViewById(rootView, id);
      if (noCheckinsView == null) {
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

      // No lookup is needed because the root is the refresh layout, so this cannot miss; a root of
      // another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCheckInsBinding((SwipeRefreshLayout) rootView, noCheckinsView,
          recyclerView, scrollView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
