/*
 * Wraps the table data cell, a RelativeLayout root holding one TextView, tv_random_data_cell.
 * inflate creates the view and hands it to bind. bind returns the binding when that text view is
 * found under the root, and otherwise throws with its resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class TableCellDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRandomDataCell;

  /**
   * Only reachable through bind, so tvRandomDataCell is non-null in every instance.
   */
  private TableCellDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRandomDataCell) {
    this.rootView = rootView;
    this.tvRandomDataCell = tvRandomDataCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the view gets no parent-derived layout
    // params and stays detached.
    View root = inflater.inflate(R.layout.table_cell_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellDataBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_random_data_cell;
      TextView tvRandomDataCell = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomDataCell == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a RelativeLayout.
      return new TableCellDataBinding((RelativeLayout) rootView, tvRandomDataCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
