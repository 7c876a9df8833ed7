/*
 * Holds typed references to the sixteen child views of the new_item_log_reps layout and its
 * LinearLayout root. The layout includes a bodyweight checkbox and separate groups for reps, time
 * and weight. inflate creates the tree, then bind looks up every id in a fixed order and hands the
 * results to the private constructor. A single missing view makes bind throw with that view's
 * resource name. As a result, code holding a binding can use every field without null checks.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Fields are final and set only in the constructor, so the binding never switches to other views
 * after bind returns.
 */
public final class NewItemLogRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout repsBackgroundView;

  @NonNull
  public final AppCompatCheckBox repsBodyweightCheckbox;

  @NonNull
  public final ConstraintLayout repsCompleteButton;

  @NonNull
  public final ImageView repsCompleteCheckmark;

  @NonNull
  public final EditText repsRepsEditText;

  @NonNull
  public final ConstraintLayout repsRepsEditTextView;

  @NonNull
  public final TextView repsRepsTextview;

  @NonNull
  public final LinearLayout repsRepsView;

  @NonNull
  public final EditText repsTimeEditText;

  @NonNull
  public final ConstraintLayout repsTimeEditTextView;

  @NonNull
  public final LinearLayout repsTimeView;

  @NonNull
  public final EditText repsWeightEditText;

  @NonNull
  public final ConstraintLayout repsWeightEditTextView;

  @NonNull
  public final TextView repsWeightTextview;

  @NonNull
  public final TextView repsWeightUnit;

  @NonNull
  public final LinearLayout repsWeightView;

  /**
   * Reachable only from bind, which passes views only after each one has been found, so no
   * argument here is null.
   */
  private NewItemLogRepsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout repsBackgroundView,
      @NonNull AppCompatCheckBox repsBodyweightCheckbox,
      @NonNull ConstraintLayout repsCompleteButton, @NonNull ImageView repsCompleteCheckmark,
      @NonNull EditText repsRepsEditText, @NonNull ConstraintLayout repsRepsEditTextView,
      @NonNull TextView repsRepsTextview, @NonNull LinearLayout repsRepsView,
      @NonNull EditText repsTimeEditText, @NonNull ConstraintLayout repsTimeEditTextView,
      @NonNull LinearLayout repsTimeView, @NonNull EditText repsWeightEditText,
      @NonNull ConstraintLayout repsWeightEditTextView, @NonNull TextView repsWeightTextview,
      @NonNull TextView repsWeightUnit, @NonNull LinearLayout repsWeightView) {
    this.rootView = rootView;
    this.repsBackgroundView = repsBackgroundView;
    this.repsBodyweightCheckbox = repsBodyweightCheckbox;
    this.repsCompleteButton = repsCompleteButton;
    this.repsCompleteCheckmark = repsCompleteCheckmark;
    this.repsRepsEditText = repsRepsEditText;
    this.repsRepsEditTextView = repsRepsEditTextView;
    this.repsRepsTextview = repsRepsTextview;
    this.repsRepsView = repsRepsView;
    this.repsTimeEditText = repsTimeEditText;
    this.repsTimeEditTextView = repsTimeEditTextView;
    this.repsTimeView = repsTimeView;
    this.repsWeightEditText = repsWeightEditText;
    this.repsWeightEditTextView = repsWeightEditTextView;
    this.repsWeightTextview = repsWeightTextview;
    this.repsWeightUnit = repsWeightUnit;
    this.repsWeightView = repsWeightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached, so it gets no parent-based
    // LayoutParams; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. That way the returned view is always the
    // layout root that bind casts, while the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.new_item_log_reps, parent, false);
    // Attaching calls addView on parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogRepsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom, and id always holds the view being checked. For example, if
    // reps_weight_unit were absent, the block would exit after the thirteen views before it had
    // been found, and the message would name only reps_weight_unit.
    missingId: {
      id = R.id.reps_background_view;
      FrameLayout repsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (repsBackgroundView == null) {
        break missingId;
      }

      // The checkbox field is typed AppCompatCheckBox, so the view with this id must be that class
      // or a subclass for the assignment to hold.
      id = R.id.reps_bodyweight_checkbox;
      AppCompatCheckBox repsBodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (repsBodyweightCheckbox == null) {
        break missingId;
      }

      id = R.id.reps_complete_button;
      ConstraintLayout repsCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (repsCompleteButton == null) {
        break missingId;
      }

      id = R.id.reps_complete_checkmark;
      ImageView repsCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (repsCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.reps_reps_edit_text;
      EditText repsRepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsEditText == null) {
        break missingId;
      }

      id = R.id.reps_reps_edit_text_view;
      ConstraintLayout repsRepsEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsEditTextView == null) {
        break missingId;
      }

      id = R.id.reps_reps_textview;
      TextView repsRepsTextview = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsTextview == null) {
        break missingId;
      }

      id = R.id.reps_reps_view;
      LinearLayout repsRepsView = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsView == null) {
        break missingId;
      }

      id = R.id.reps_time_edit_text;
      EditText repsTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsTimeEditText == null) {
        break missingId;
      }

      id = R.id.reps_time_edit_text_view;
      ConstraintLayout repsTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.reps_time_view;
      LinearLayout repsTimeView = ViewBindings.findChildViewById(rootView, id);
      if (repsTimeView == null) {
        break missingId;
      }

      // The weight input, its ConstraintLayout container, the two TextViews and the LinearLayout
      // around them are five separate lookups; any one missing fails the whole bind.
      id = R.id.reps_weight_edit_text;
      EditText repsWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightEditText == null) {
        break missingId;
      }

      id = R.id.reps_weight_edit_text_view;
      ConstraintLayout repsWeightEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightEditTextView == null) {
        break missingId;
      }

      id = R.id.reps_weight_textview;
      TextView repsWeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightTextview == null) {
        break missingId;
      }

      id = R.id.reps_weight_unit;
      TextView repsWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightUnit == null) {
        break missingId;
      }

      id = R.id.reps_weight_view;
      LinearLayout repsWeightView = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NewItemLogRepsBinding((LinearLayout) rootView, repsBackgroundView,
          repsBodyweightCheckbox, repsCompleteButton, repsCompleteCheckmark, repsRepsEditText,
          repsRepsEditTextView, repsRepsTextview, repsRepsView, repsTimeEditText,
          repsTimeEditTextView, repsTimeView, repsWeightEditText, repsWeightEditTextView,
          repsWeightTextview, repsWeightUnit, repsWeightView);
    }
    // The name has the form package:type/entry, such as com.valterel.kahunas:id/reps_weight_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
