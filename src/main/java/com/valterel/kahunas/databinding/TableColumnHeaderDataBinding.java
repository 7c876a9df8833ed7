/*
 * Binds the table column header cell, a RelativeLayout root whose single TextView, tv_column_text,
 * carries the header text. inflate creates the layout under an optional parent and delegates to
 * bind, which resolves the text view or throws naming its id.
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

public final class TableColumnHeaderDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and non-null, because bind will not construct the binding without it.
   */
  @NonNull
  public final TextView tvColumnText;

  private TableColumnHeaderDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvColumnText) {
    this.rootView = rootView;
    this.tvColumnText = tvColumnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableColumnHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableColumnHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater for attachToRoot. When the caller asks to attach,
    // addView does it afterwards, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.table_column_header_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableColumnHeaderDataBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_column_text;
      TextView tvColumnText = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnText == null) {
        break missingId;
      }

      // Reached only after tv_column_text was found. The root itself must also be a RelativeLayout
      // for the cast to succeed.
      return new TableColumnHeaderDataBinding((RelativeLayout) rootView, tvColumnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
