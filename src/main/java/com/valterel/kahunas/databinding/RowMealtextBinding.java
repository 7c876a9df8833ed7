/*
 * Binds the row_mealtext layout, a RelativeLayout root with one TextView found by the id
 * tvmealname. Inflation goes through bind, which returns a binding holding both views or throws
 * when tvmealname is missing.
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

public final class RowMealtextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvmealname;

  private RowMealtextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvmealname) {
    this.rootView = rootView;
    this.tvmealname = tvmealname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMealtextBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMealtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater. Attaching happens through
    // addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_mealtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMealtextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvmealname;
      // A view under tvmealname that is not a TextView throws ClassCastException on this
      // assignment.
      TextView tvmealname = ViewBindings.findChildViewById(rootView, id);
      if (tvmealname == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new RowMealtextBinding((RelativeLayout) rootView, tvmealname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
