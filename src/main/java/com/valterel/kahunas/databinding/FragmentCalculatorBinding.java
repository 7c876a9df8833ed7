/*
 * Holds typed references to the views of the fragment_calculator layout, a LinearLayout root with
 * sixteen required children. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each child by id and either constructs the binding or throws,
 * naming the first id it could not find. Callers can also call bind directly on a view tree they
 * inflated themselves. The fields are final, so a binding keeps the same views for its whole life
 * and never looks them up again.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentCalculatorBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeCalculatorBtn;

  @NonNull
  public final TextView disclaimerTxt;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView entrField;

  @NonNull
  public final TextView estimatedText;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final TextView hintEstimateText;

  @NonNull
  public final TextView hintWeightText;

  /**
   * This picker comes from the com.shawnlin.numberpicker library. If the view under this id is
   * some other type, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LinearLayout numberPickerLayout;

  /**
   * Typed as TextView, like every text field here except weightEditText. EditText-only API, such
   * as getText returning Editable, needs a cast.
   */
  @NonNull
  public final TextView repGoalEditText;

  @NonNull
  public final TextView repsEditText;

  @NonNull
  public final TextView rirEditText;

  @NonNull
  public final EditText weightEditText;

  @NonNull
  public final TextView weightText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the same view tree.
   */
  private FragmentCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeCalculatorBtn, @NonNull TextView disclaimerTxt,
      @NonNull TextView doneBtn, @NonNull TextView entrField, @NonNull TextView estimatedText,
      @NonNull RelativeLayout head, @NonNull TextView headerTxt, @NonNull TextView hintEstimateText,
      @NonNull TextView hintWeightText, @NonNull NumberPicker numberPicker,
      @NonNull LinearLayout numberPickerLayout, @NonNull TextView repGoalEditText,
      @NonNull TextView repsEditText, @NonNull TextView rirEditText,
      @NonNull EditText weightEditText, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.closeCalculatorBtn = closeCalculatorBtn;
    this.disclaimerTxt = disclaimerTxt;
    this.doneBtn = doneBtn;
    this.entrField = entrField;
    this.estimatedText = estimatedText;
    this.head = head;
    this.headerTxt = headerTxt;
    this.hintEstimateText = hintEstimateText;
    this.hintWeightText = hintWeightText;
    this.numberPicker = numberPicker;
    this.numberPickerLayout = numberPickerLayout;
    this.repGoalEditText = repGoalEditText;
    this.repsEditText = repsEditText;
    this.rirEditText = rirEditText;
    this.weightEditText = weightEditText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree. With no parent, the root gets no layout params from a container, so
   * whoever adds it later must supply them.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred with false because the inflater would otherwise return the parent, and bind
    // must receive the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout. On success all sixteen children are non-null;
   * otherwise no binding is constructed.
   */
  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing child so its id can be reported.
    int id;
    // Lookups run in field order and stop at the first failure, so only one missing id is reported
    // even when several are absent.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if disclaimer_txt is absent, id is R.id.disclaimer_txt when the block is
      // left.
      id = R.id.close_calculator_btn;
      ImageView closeCalculatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeCalculatorBtn == null) {
        break missingId;
      }

      id = R.id.disclaimer_txt;
      TextView disclaimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTxt == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.entr_field;
      TextView entrField = ViewBindings.findChildViewById(rootView, id);
      if (entrField == null) {
        break missingId;
      }

      id = R.id.estimated_text;
      TextView estimatedText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedText == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.hint_estimate_text;
      TextView hintEstimateText = ViewBindings.findChildViewById(rootView, id);
      if (hintEstimateText == null) {
        break missingId;
      }

      id = R.id.hint_weight_text;
      TextView hintWeightText = ViewBindings.findChildViewById(rootView, id);
      if (hintWeightText == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_layout;
      LinearLayout numberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerLayout == null) {
        break missingId;
      }

      id = R.id.rep_goal_edit_text;
      TextView repGoalEditText = ViewBindings.findChildViewById(rootView, id);
      if (repGoalEditText == null) {
        break missingId;
      }

      id = R.id.reps_edit_text;
      TextView repsEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsEditText == null) {
        break missingId;
      }

      id = R.id.rir_edit_text;
      TextView rirEditText = ViewBindings.findChildViewById(rootView, id);
      if (rirEditText == null) {
        break missingId;
      }

      id = R.id.weight_edit_text;
      EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new FragmentCalculatorBinding((LinearLayout) rootView, closeCalculatorBtn,
          disclaimerTxt, doneBtn, entrField, estimatedText, head, headerTxt, hintEstimateText,
          hintWeightText, numberPicker, numberPickerLayout, repGoalEditText, repsEditText,
          rirEditText, weightEditText, weightText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // <package>:id/done_btn, so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, which keeps the
    // @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
