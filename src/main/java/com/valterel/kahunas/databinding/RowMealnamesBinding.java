/*
 * Binds the row_mealnames layout, a LinearLayout root holding a single Spinner. Both inflate
 * overloads inflate the layout and then call bind, which either returns the binding or throws
 * naming spinnermealnames.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class RowMealnamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnermealnames;

  private RowMealnamesBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnermealnames) {
    this.rootView = rootView;
    this.spinnermealnames = spinnermealnames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMealnamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMealnamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView attaches the root and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.row_mealnames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMealnamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.spinnermealnames;
      // findChildViewById searches only beneath rootView. A root that is itself the Spinner would
      // therefore not match, and bind would throw.
      Spinner spinnermealnames = ViewBindings.findChildViewById(rootView, id);
      if (spinnermealnames == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new RowMealnamesBinding((LinearLayout) rootView, spinnermealnames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
