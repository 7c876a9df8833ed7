/*
 * Holds typed references into the fragment_reorder_days layout, whose root is a ConstraintLayout:
 * a close button, the days list, and a header wrapped in its own bottom-sheet header binding.
 * inflate builds the view tree and hands it to bind. bind can also be called alone on a tree that
 * was inflated elsewhere.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentReorderDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final HeaderViewBottomsheetBinding headerView;

  private FragmentReorderDaysBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull RecyclerView daysRecyclerView, @NonNull HeaderViewBottomsheetBinding headerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.daysRecyclerView = daysRecyclerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReorderDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReorderDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps a single path through bind either way. For
    // example, inflate(inflater, container, true) inflates, calls container.addView(root), and
    // then binds root.
    View root = inflater.inflate(R.layout.fragment_reorder_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReorderDaysBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Unlike the tab and profile bindings, the header is checked last here. Its nested binding is
    // therefore built only once the close button and the list are known to exist.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.days_recycler_view;
      RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      return new FragmentReorderDaysBinding((ConstraintLayout) rootView, closeBtn, daysRecyclerView,
          binding_headerView);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message names
    // close_btn, days_recycler_view or header_view in full rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
