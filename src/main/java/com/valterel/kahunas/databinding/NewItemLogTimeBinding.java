/*
 * Inflates the new_item_log_time layout, whose root is a LinearLayout, and resolves eighteen child
 * views by ID into public final fields. Either inflate overload ends in bind, which checks each
 * required view in turn and throws on the first one it cannot find. Only when all eighteen are
 * present does the private constructor store them. Callers then read the fields directly and use
 * getRoot to place the inflated view in a hierarchy; nothing changes after construction.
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

public final class NewItemLogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout timeBackgroundView;

  @NonNull
  public final ConstraintLayout timeCompleteButton;

  @NonNull
  public final ImageView timeCompleteCheckmark;

  @NonNull
  public final EditText timeHeartrateEditText;

  @NonNull
  public final ConstraintLayout timeHeartrateEditTextView;

  @NonNull
  public final TextView timeHeartrateTextview;

  @NonNull
  public final LinearLayout timeHeartrateView;

  @NonNull
  public final EditText timeRepsEditText;

  @NonNull
  public final ConstraintLayout timeRepsEditTextView;

  @NonNull
  public final TextView timeRepsTextview;

  @NonNull
  public final LinearLayout timeRepsView;

  @NonNull
  public final EditText timeRpeEditText;

  @NonNull
  public final ConstraintLayout timeRpeEditTextView;

  @NonNull
  public final TextView timeRpeTextview;

  @NonNull
  public final LinearLayout timeRpeView;

  @NonNull
  public final EditText timeTimeEditText;

  @NonNull
  public final ConstraintLayout timeTimeEditTextView;

  @NonNull
  public final LinearLayout timeTimeView;

  /**
   * Reached only from bind, after every argument has been confirmed non-null.
   */
  private NewItemLogTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout timeBackgroundView, @NonNull ConstraintLayout timeCompleteButton,
      @NonNull ImageView timeCompleteCheckmark, @NonNull EditText timeHeartrateEditText,
      @NonNull ConstraintLayout timeHeartrateEditTextView, @NonNull TextView timeHeartrateTextview,
      @NonNull LinearLayout timeHeartrateView, @NonNull EditText timeRepsEditText,
      @NonNull ConstraintLayout timeRepsEditTextView, @NonNull TextView timeRepsTextview,
      @NonNull LinearLayout timeRepsView, @NonNull EditText timeRpeEditText,
      @NonNull ConstraintLayout timeRpeEditTextView, @NonNull TextView timeRpeTextview,
      @NonNull LinearLayout timeRpeView, @NonNull EditText timeTimeEditText,
      @NonNull ConstraintLayout timeTimeEditTextView, @NonNull LinearLayout timeTimeView) {
    this.rootView = rootView;
    this.timeBackgroundView = timeBackgroundView;
    this.timeCompleteButton = timeCompleteButton;
    this.timeCompleteCheckmark = timeCompleteCheckmark;
    this.timeHeartrateEditText = timeHeartrateEditText;
    this.timeHeartrateEditTextView = timeHeartrateEditTextView;
    this.timeHeartrateTextview = timeHeartrateTextview;
    this.timeHeartrateView = timeHeartrateView;
    this.timeRepsEditText = timeRepsEditText;
    this.timeRepsEditTextView = timeRepsEditTextView;
    this.timeRepsTextview = timeRepsTextview;
    this.timeRepsView = timeRepsView;
    this.timeRpeEditText = timeRpeEditText;
    this.timeRpeEditTextView = timeRpeEditTextView;
    this.timeRpeTextview = timeRpeTextview;
    this.timeRpeView = timeRpeView;
    this.timeTimeEditText = timeTimeEditText;
    this.timeTimeEditTextView = timeTimeEditTextView;
    this.timeTimeView = timeTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received; it is already inside a parent only when inflate was asked to
    // attach it.
    return rootView;
  }

  @NonNull
  public static NewItemLogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and no attachment, leaving
    // placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself; with true the inflater would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.new_item_log_time, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation so the layout parameters built from parent apply; parent
      // must not be null on this path.
      parent.addView(root);
    }
    // A missing view makes bind throw even though the root has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static NewItemLogTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Every null check leaves this block by label, carrying the last assigned id to the code after
    // it; success leaves only through the return at the block's end.
    missingId: {
      id = R.id.time_background_view;
      // Checks run in the order written, so the reported ID is the earliest absent one: if
      // time_heartrate_edit_text and time_time_view were both missing, the message names
      // time_heartrate_edit_text.
      FrameLayout timeBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (timeBackgroundView == null) {
        break missingId;
      }

      id = R.id.time_complete_button;
      ConstraintLayout timeCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (timeCompleteButton == null) {
        break missingId;
      }

      id = R.id.time_complete_checkmark;
      ImageView timeCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (timeCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.time_heartrate_edit_text;
      EditText timeHeartrateEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateEditText == null) {
        break missingId;
      }

      id = R.id.time_heartrate_edit_text_view;
      // This view and the edit text above have distinct IDs and are checked separately, so
      // removing either from the layout makes bind fail.
      ConstraintLayout timeHeartrateEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateEditTextView == null) {
        break missingId;
      }

      id = R.id.time_heartrate_textview;
      TextView timeHeartrateTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateTextview == null) {
        break missingId;
      }

      id = R.id.time_heartrate_view;
      LinearLayout timeHeartrateView = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateView == null) {
        break missingId;
      }

      id = R.id.time_reps_edit_text;
      EditText timeRepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsEditText == null) {
        break missingId;
      }

      id = R.id.time_reps_edit_text_view;
      ConstraintLayout timeRepsEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsEditTextView == null) {
        break missingId;
      }

      id = R.id.time_reps_textview;
      TextView timeRepsTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsTextview == null) {
        break missingId;
      }

      id = R.id.time_reps_view;
      LinearLayout timeRepsView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsView == null) {
        break missingId;
      }

      id = R.id.time_rpe_edit_text;
      EditText timeRpeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeEditText == null) {
        break missingId;
      }

      id = R.id.time_rpe_edit_text_view;
      ConstraintLayout timeRpeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeEditTextView == null) {
        break missingId;
      }

      id = R.id.time_rpe_textview;
      TextView timeRpeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeTextview == null) {
        break missingId;
      }

      id = R.id.time_rpe_view;
      LinearLayout timeRpeView = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeView == null) {
        break missingId;
      }

      id = R.id.time_time_edit_text;
      EditText timeTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeTimeEditText == null) {
        break missingId;
      }

      id = R.id.time_time_edit_text_view;
      ConstraintLayout timeTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.time_time_view;
      LinearLayout timeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (timeTimeView == null) {
        break missingId;
      }

      // Here all eighteen lookups have returned non-null views, and the only remaining failure is
      // the LinearLayout cast.
      return new NewItemLogTimeBinding((LinearLayout) rootView, timeBackgroundView,
          timeCompleteButton, timeCompleteCheckmark, timeHeartrateEditText, timeHeartrateEditTextView,
          timeHeartrateTextview, timeHeartrateView, timeRepsEditText, timeRepsEditTextView,
          timeRepsTextview, timeRepsView, timeRpeEditText, timeRpeEditTextView, timeRpeTextview,
          timeRpeView, timeTimeEditText, timeTimeEditTextView, timeTimeView);
    }
    // getResourceName produces the package-qualified name for the last id tried, so the message
    // identifies the view without any extra lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind before any instance exists, so callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
