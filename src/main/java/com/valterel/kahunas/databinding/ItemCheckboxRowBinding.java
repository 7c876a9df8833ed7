/*
 * Binds the R.layout.item_checkbox_row layout to its single CheckBox. inflate builds the row and
 * bind finds the checkbox by id, throwing with its resource name if the checkbox is missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCheckboxRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxButton;

  private ItemCheckboxRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxButton) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout attributes are not applied
    // until it gets layout params elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // With only one lookup, a missing checkbox_button is the only way to reach the throw below.
    missingId: {
      id = R.id.checkbox_button;
      CheckBox checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the checkbox was found.
      return new ItemCheckboxRowBinding((ConstraintLayout) rootView, checkboxButton);
    }
    // getResourceName turns the numeric id of checkbox_button into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
