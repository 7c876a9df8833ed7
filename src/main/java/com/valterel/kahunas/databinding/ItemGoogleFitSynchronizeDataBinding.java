/*
 * Holds the views of the item_google_fit_synchronize_data layout: a MaterialCheckBox and a title
 * TextView under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds both children by id, casts the root and builds the binding, or throws naming
 * the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemGoogleFitSynchronizeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbSelectSynchronizeData;

  @NonNull
  public final TextView tvTitle;

  private ItemGoogleFitSynchronizeDataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbSelectSynchronizeData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectSynchronizeData = cbSelectSynchronizeData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoogleFitSynchronizeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoogleFitSynchronizeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, addView adds the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_google_fit_synchronize_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoogleFitSynchronizeDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the missing view.
    int id;
    // The checkbox is looked up first, so if both children are missing the message names
    // cbSelectSynchronizeData.
    missingId: {
      id = R.id.cbSelectSynchronizeData;
      MaterialCheckBox cbSelectSynchronizeData = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectSynchronizeData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ItemGoogleFitSynchronizeDataBinding((LinearLayout) rootView, cbSelectSynchronizeData,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
