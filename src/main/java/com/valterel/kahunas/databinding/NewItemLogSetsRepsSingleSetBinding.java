/*
 * Inflates the single-set layout and resolves seventeen child views by resource ID into public
 * final fields, so callers reach them without repeated lookups. Control runs from either inflate
 * overload to bind and then to the private constructor. Bind looks up each required child under
 * the root and fails fast on the first one it cannot find, so the constructor is reached only with
 * a complete set of views. Nothing is mutable afterwards: every reference is fixed once bind
 * succeeds and stays tied to the root returned by getRoot.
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

public final class NewItemLogSetsRepsSingleSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout setsRepsCompleteBackgroundView;

  @NonNull
  public final ConstraintLayout setsRepsCompleteButton;

  @NonNull
  public final ImageView setsRepsCompleteCheckmark;

  @NonNull
  public final LinearLayout setsRepsFieldsContainer;

  @NonNull
  public final EditText setsRepsRepsEditText;

  @NonNull
  public final TextView setsRepsRepsTextview;

  @NonNull
  public final ConstraintLayout setsRepsRepsView;

  @NonNull
  public final EditText setsRepsRirEditText;

  @NonNull
  public final TextView setsRepsRirTextview;

  @NonNull
  public final ConstraintLayout setsRepsRirView;

  @NonNull
  public final EditText setsRepsRpeEditText;

  @NonNull
  public final TextView setsRepsRpeTextview;

  @NonNull
  public final ConstraintLayout setsRepsRpeView;

  @NonNull
  public final TextView setsRepsSetsValue;

  @NonNull
  public final EditText setsRepsWeightEditText;

  @NonNull
  public final TextView setsRepsWeightUnitTextview;

  @NonNull
  public final ConstraintLayout setsRepsWeightView;

  /**
   * Private, so an instance can only come from bind, which has already confirmed that no argument
   * is null; the constructor itself only stores them.
   */
  private NewItemLogSetsRepsSingleSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout setsRepsCompleteBackgroundView,
      @NonNull ConstraintLayout setsRepsCompleteButton, @NonNull ImageView setsRepsCompleteCheckmark,
      @NonNull LinearLayout setsRepsFieldsContainer, @NonNull EditText setsRepsRepsEditText,
      @NonNull TextView setsRepsRepsTextview, @NonNull ConstraintLayout setsRepsRepsView,
      @NonNull EditText setsRepsRirEditText, @NonNull TextView setsRepsRirTextview,
      @NonNull ConstraintLayout setsRepsRirView, @NonNull EditText setsRepsRpeEditText,
      @NonNull TextView setsRepsRpeTextview, @NonNull ConstraintLayout setsRepsRpeView,
      @NonNull TextView setsRepsSetsValue, @NonNull EditText setsRepsWeightEditText,
      @NonNull TextView setsRepsWeightUnitTextview, @NonNull ConstraintLayout setsRepsWeightView) {
    this.rootView = rootView;
    this.setsRepsCompleteBackgroundView = setsRepsCompleteBackgroundView;
    this.setsRepsCompleteButton = setsRepsCompleteButton;
    this.setsRepsCompleteCheckmark = setsRepsCompleteCheckmark;
    this.setsRepsFieldsContainer = setsRepsFieldsContainer;
    this.setsRepsRepsEditText = setsRepsRepsEditText;
    this.setsRepsRepsTextview = setsRepsRepsTextview;
    this.setsRepsRepsView = setsRepsRepsView;
    this.setsRepsRirEditText = setsRepsRirEditText;
    this.setsRepsRirTextview = setsRepsRirTextview;
    this.setsRepsRirView = setsRepsRirView;
    this.setsRepsRpeEditText = setsRepsRpeEditText;
    this.setsRepsRpeTextview = setsRepsRpeTextview;
    this.setsRepsRpeView = setsRepsRpeView;
    this.setsRepsSetsValue = setsRepsSetsValue;
    this.setsRepsWeightEditText = setsRepsWeightEditText;
    this.setsRepsWeightUnitTextview = setsRepsWeightUnitTextview;
    this.setsRepsWeightView = setsRepsWeightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received; the caller must add it to a parent when inflate was called
    // without a parent or with attachToParent false.
    return rootView;
  }

  @NonNull
  public static NewItemLogSetsRepsSingleSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own layout_ attributes get no container to build
    // parameters from, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogSetsRepsSingleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachment
    // is refused here and done separately below, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.new_item_log_sets_reps_single_set, parent, false);
    // On this path parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static NewItemLogSetsRepsSingleSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // holding the ID just tried; success never falls out of the block because it ends in a return.
    missingId: {
      id = R.id.sets_reps_complete_background_view;
      // Lookups run in a fixed order and the first null stops the scan; for example, if both
      // sets_reps_rir_edit_text and sets_reps_weight_view were absent, only
      // sets_reps_rir_edit_text would be reported, since it is checked first.
      FrameLayout setsRepsCompleteBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsCompleteBackgroundView == null) {
        break missingId;
      }

      id = R.id.sets_reps_complete_button;
      ConstraintLayout setsRepsCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsCompleteButton == null) {
        break missingId;
      }

      id = R.id.sets_reps_complete_checkmark;
      ImageView setsRepsCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.sets_reps_fields_container;
      LinearLayout setsRepsFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsFieldsContainer == null) {
        break missingId;
      }

      id = R.id.sets_reps_reps_edit_text;
      EditText setsRepsRepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRepsEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_reps_textview;
      TextView setsRepsRepsTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRepsTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_reps_view;
      ConstraintLayout setsRepsRepsView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRepsView == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_edit_text;
      EditText setsRepsRirEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_textview;
      TextView setsRepsRirTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_view;
      ConstraintLayout setsRepsRirView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirView == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_edit_text;
      EditText setsRepsRpeEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_textview;
      TextView setsRepsRpeTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_view;
      ConstraintLayout setsRepsRpeView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeView == null) {
        break missingId;
      }

      id = R.id.sets_reps_sets_value;
      TextView setsRepsSetsValue = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsSetsValue == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_edit_text;
      EditText setsRepsWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_unit_textview;
      TextView setsRepsWeightUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightUnitTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_view;
      ConstraintLayout setsRepsWeightView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; every child reference passed here has
      // already been checked non-null above.
      return new NewItemLogSetsRepsSingleSetBinding((ConstraintLayout) rootView,
          setsRepsCompleteBackgroundView, setsRepsCompleteButton, setsRepsCompleteCheckmark,
          setsRepsFieldsContainer, setsRepsRepsEditText, setsRepsRepsTextview, setsRepsRepsView,
          setsRepsRirEditText, setsRepsRirTextview, setsRepsRirView, setsRepsRpeEditText,
          setsRepsRpeTextview, setsRepsRpeView, setsRepsSetsValue, setsRepsWeightEditText,
          setsRepsWeightUnitTextview, setsRepsWeightView);
    }
    // Turns the numeric ID into its full resource name (package, type and entry), so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the problem at bind time, before any instance exists, instead of as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
