/*
 * Maps the views of the new_item_log_kcal layout onto ten final fields plus the root. An instance
 * comes only from inflate or bind. inflate creates the view tree and delegates to bind. bind
 * resolves each id under the root in turn and builds the binding only when all ten are found.
 * Otherwise it throws a NullPointerException naming the missing id, so holders of an instance
 * never see a null field.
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

/**
 * Fields are assigned once and never replaced, so each binding stays tied to the single view tree
 * it was built from.
 */
public final class NewItemLogKcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout kcalBackgroundView;

  @NonNull
  public final ConstraintLayout kcalCompleteButton;

  @NonNull
  public final ImageView kcalCompleteCheckmark;

  @NonNull
  public final EditText kcalKcalEditText;

  @NonNull
  public final ConstraintLayout kcalKcalEditTextView;

  @NonNull
  public final TextView kcalKcalTextview;

  @NonNull
  public final LinearLayout kcalKcalView;

  @NonNull
  public final EditText kcalTimeEditText;

  @NonNull
  public final ConstraintLayout kcalTimeEditTextView;

  @NonNull
  public final LinearLayout kcalTimeView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private NewItemLogKcalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout kcalBackgroundView, @NonNull ConstraintLayout kcalCompleteButton,
      @NonNull ImageView kcalCompleteCheckmark, @NonNull EditText kcalKcalEditText,
      @NonNull ConstraintLayout kcalKcalEditTextView, @NonNull TextView kcalKcalTextview,
      @NonNull LinearLayout kcalKcalView, @NonNull EditText kcalTimeEditText,
      @NonNull ConstraintLayout kcalTimeEditTextView, @NonNull LinearLayout kcalTimeView) {
    this.rootView = rootView;
    this.kcalBackgroundView = kcalBackgroundView;
    this.kcalCompleteButton = kcalCompleteButton;
    this.kcalCompleteCheckmark = kcalCompleteCheckmark;
    this.kcalKcalEditText = kcalKcalEditText;
    this.kcalKcalEditTextView = kcalKcalEditTextView;
    this.kcalKcalTextview = kcalKcalTextview;
    this.kcalKcalView = kcalKcalView;
    this.kcalTimeEditText = kcalTimeEditText;
    this.kcalTimeEditTextView = kcalTimeEditTextView;
    this.kcalTimeView = kcalTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogKcalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent.
    // The parent is still used to shape the root's LayoutParams, and attaching happens separately.
    View root = inflater.inflate(R.layout.new_item_log_kcal, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogKcalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup leaves id set to that view's resource id. For example, a layout without
    // kcal_kcal_textview stops at that check, and the thrown message names that id, not any later
    // missing one.
    missingId: {
      id = R.id.kcal_background_view;
      FrameLayout kcalBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (kcalBackgroundView == null) {
        break missingId;
      }

      id = R.id.kcal_complete_button;
      ConstraintLayout kcalCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (kcalCompleteButton == null) {
        break missingId;
      }

      id = R.id.kcal_complete_checkmark;
      ImageView kcalCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (kcalCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_edit_text;
      EditText kcalKcalEditText = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalEditText == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_edit_text_view;
      ConstraintLayout kcalKcalEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalEditTextView == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_textview;
      TextView kcalKcalTextview = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalTextview == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_view;
      LinearLayout kcalKcalView = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalView == null) {
        break missingId;
      }

      id = R.id.kcal_time_edit_text;
      EditText kcalTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (kcalTimeEditText == null) {
        break missingId;
      }

      id = R.id.kcal_time_edit_text_view;
      ConstraintLayout kcalTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (kcalTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.kcal_time_view;
      LinearLayout kcalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (kcalTimeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NewItemLogKcalBinding((LinearLayout) rootView, kcalBackgroundView,
          kcalCompleteButton, kcalCompleteCheckmark, kcalKcalEditText, kcalKcalEditTextView,
          kcalKcalTextview, kcalKcalView, kcalTimeEditText, kcalTimeEditTextView, kcalTimeView);
    }
    // getResourceName returns the package:type/entry form, which makes the exception text
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
