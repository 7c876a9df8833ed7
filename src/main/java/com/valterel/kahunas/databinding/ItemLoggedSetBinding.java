/*
 * Gives typed access to the four TextViews of the item_logged_set layout, under a LinearLayout
 * root. inflate inflates R.layout.item_logged_set and hands the tree to bind, which looks up each
 * id in turn and throws on the first one missing, so a returned binding has no null fields.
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

public final class ItemLoggedSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final TextView setTextView;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final TextView weightUnitTextView;

  /**
   * All four view parameters are TextViews, so the call in bind must keep this order; a swapped
   * pair compiles but shows values in the wrong views.
   */
  private ItemLoggedSetBinding(@NonNull LinearLayout rootView, @NonNull TextView repsTextView,
      @NonNull TextView setTextView, @NonNull TextView weightTextView,
      @NonNull TextView weightUnitTextView) {
    this.rootView = rootView;
    this.repsTextView = repsTextView;
    this.setTextView = setTextView;
    this.weightTextView = weightTextView;
    this.weightUnitTextView = weightUnitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoggedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from its type; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_logged_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggedSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so if weight_text_view is missing, the break leaves id at
    // R.id.weight_text_view after the first two lookups succeed.
    missingId: {
      id = R.id.reps_text_view;
      TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTextView == null) {
        break missingId;
      }

      id = R.id.set_text_view;
      TextView setTextView = ViewBindings.findChildViewById(rootView, id);
      if (setTextView == null) {
        break missingId;
      }

      id = R.id.weight_text_view;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view;
      TextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemLoggedSetBinding((LinearLayout) rootView, repsTextView, setTextView,
          weightTextView, weightUnitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
