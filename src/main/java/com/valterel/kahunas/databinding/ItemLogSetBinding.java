/*
 * Keeps final references to the eleven child views of the item_log_set layout, whose root is a
 * LinearLayout. inflate creates that layout and hands the root to bind. bind looks up the ids in a
 * fixed order and either constructs the binding with every view or throws a NullPointerException
 * naming the first id it could not find. The binding holds the views themselves, so reading or
 * writing text through its EditText fields acts directly on the inflated tree.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemLogSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeWeightUnitButton;

  @NonNull
  public final FrameLayout completeBackgroundView;

  /**
   * Declared as ConstraintLayout, so the view under R.id.complete_button must be one; a view of
   * another class gives ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout completeButton;

  @NonNull
  public final ImageView completeCheckmark;

  @NonNull
  public final TextView prevSetsTextView;

  /**
   * repsEditText and weightEditText hold the live EditText views, so their getText reflects what
   * is in the field at the moment of the call.
   */
  @NonNull
  public final EditText repsEditText;

  @NonNull
  public final ConstraintLayout repsView;

  @NonNull
  public final TextView setTextView;

  @NonNull
  public final EditText weightEditText;

  @NonNull
  public final TextView weightUnitText;

  @NonNull
  public final LinearLayout weightView;

  /**
   * Private; bind calls it only after all eleven lookups return views.
   */
  private ItemLogSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeWeightUnitButton, @NonNull FrameLayout completeBackgroundView,
      @NonNull ConstraintLayout completeButton, @NonNull ImageView completeCheckmark,
      @NonNull TextView prevSetsTextView, @NonNull EditText repsEditText,
      @NonNull ConstraintLayout repsView, @NonNull TextView setTextView,
      @NonNull EditText weightEditText, @NonNull TextView weightUnitText,
      @NonNull LinearLayout weightView) {
    this.rootView = rootView;
    this.changeWeightUnitButton = changeWeightUnitButton;
    this.completeBackgroundView = completeBackgroundView;
    this.completeButton = completeButton;
    this.completeCheckmark = completeCheckmark;
    this.prevSetsTextView = prevSetsTextView;
    this.repsEditText = repsEditText;
    this.repsView = repsView;
    this.setTextView = setTextView;
    this.weightEditText = weightEditText;
    this.weightUnitText = weightUnitText;
    this.weightView = weightView;
  }

  /**
   * Returns the root with its LinearLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the item's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_log_set, parent, false);
    // Attaching by hand means attachToParent true requires a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // If weight_edit_text is absent but all earlier ids exist, id holds R.id.weight_edit_text
      // when the block exits, and that name appears in the error.
      id = R.id.change_weight_unit_button;
      // findChildViewById searches rootView's children only; a rootView that is not a ViewGroup
      // makes this first lookup fail, so change_weight_unit_button is the id reported.
      ImageView changeWeightUnitButton = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightUnitButton == null) {
        break missingId;
      }

      id = R.id.complete_background_view;
      FrameLayout completeBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (completeBackgroundView == null) {
        break missingId;
      }

      id = R.id.complete_button;
      ConstraintLayout completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.complete_checkmark;
      ImageView completeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckmark == null) {
        break missingId;
      }

      id = R.id.prev_sets_text_view;
      TextView prevSetsTextView = ViewBindings.findChildViewById(rootView, id);
      if (prevSetsTextView == null) {
        break missingId;
      }

      id = R.id.reps_edit_text;
      EditText repsEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsEditText == null) {
        break missingId;
      }

      id = R.id.reps_view;
      ConstraintLayout repsView = ViewBindings.findChildViewById(rootView, id);
      if (repsView == null) {
        break missingId;
      }

      id = R.id.set_text_view;
      TextView setTextView = ViewBindings.findChildViewById(rootView, id);
      if (setTextView == null) {
        break missingId;
      }

      id = R.id.weight_edit_text;
      EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      id = R.id.weight_unit_text;
      TextView weightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitText == null) {
        break missingId;
      }

      id = R.id.weight_view;
      LinearLayout weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the root passed in to be a LinearLayout,
      // otherwise ClassCastException is thrown here.
      return new ItemLogSetBinding((LinearLayout) rootView, changeWeightUnitButton,
          completeBackgroundView, completeButton, completeCheckmark, prevSetsTextView, repsEditText,
          repsView, setTextView, weightEditText, weightUnitText, weightView);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // by its full resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
