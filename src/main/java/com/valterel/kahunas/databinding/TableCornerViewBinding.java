/*
 * Wraps the table corner layout, for which the binding holds no child views, only a
 * ConstraintLayout root. bind therefore does no lookups: it rejects a null view and casts anything
 * else.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valterel.kahunas.R;

public final class TableCornerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TableCornerViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCornerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCornerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_corner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCornerViewBinding bind(@NonNull View rootView) {
    // There is no child to look up here, so this explicit check is the only thing that stops a
    // null root from being wrapped; a non-null view of the wrong type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TableCornerViewBinding((ConstraintLayout) rootView);
  }
}
