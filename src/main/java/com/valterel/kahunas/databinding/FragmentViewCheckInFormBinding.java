/*
 * Exposes the fragment_view_check_in_form layout as a LinearLayout root with an included header
 * and a list. Both inflate overloads hand the inflated root to bind, which finds the header, wraps
 * it in a HeaderViewBinding, then finds the list, throwing a NullPointerException that names the
 * first id it cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewCheckInFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as a HeaderViewBinding, not the HeaderViewTitleBinding other headers use, so the
   * included header has to suit that type's bind.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentViewCheckInFormBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCheckInFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCheckInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent, if any, only shapes layout params; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_check_in_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCheckInFormBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The return inside this block is the only way past it without a break, so the lines after it
    // run only for a missing view, with id naming it.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Built before recycler_view is looked up, so anything this call throws surfaces ahead of a
      // missing-list error.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentViewCheckInFormBinding((LinearLayout) rootView, binding_headerView,
          recyclerView);
    }
    // For a missing list this gives a name such as "com.valterel.kahunas:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
