/*
 * Wraps the list_edit_mode_header_view layout in a typed holder for its root ConstraintLayout and
 * its two required buttons. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up both buttons by id and builds the holder only when both are found; otherwise
 * it throws, naming the first absent id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ListEditModeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reorderListCancelBtn;

  @NonNull
  public final Button reorderListSaveBtn;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private ListEditModeHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reorderListCancelBtn, @NonNull Button reorderListSaveBtn) {
    this.rootView = rootView;
    this.reorderListCancelBtn = reorderListCancelBtn;
    this.reorderListSaveBtn = reorderListSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEditModeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditModeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // without adding the view. The view is added just below, and only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_edit_mode_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditModeHeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Cancel is checked before save, so if both are absent the error names the cancel button's
      // id.
      id = R.id.reorder_list_cancel_btn;
      Button reorderListCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (reorderListCancelBtn == null) {
        break missingId;
      }

      id = R.id.reorder_list_save_btn;
      Button reorderListSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (reorderListSaveBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListEditModeHeaderViewBinding((ConstraintLayout) rootView, reorderListCancelBtn,
          reorderListSaveBtn);
    }
    // For example, this gives com.valterel.kahunas:id/reorder_list_save_btn when only the save
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
