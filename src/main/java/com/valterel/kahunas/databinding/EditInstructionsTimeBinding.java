/*
 * Binds the edit_instructions_time layout to typed fields, so callers reach each input, hint and
 * container without repeated lookups. Both inflate overloads end in bind, and a root that was
 * inflated elsewhere can also go straight to bind. bind looks up thirteen views by ID under the
 * root. If all thirteen are found, it builds the binding; otherwise it throws, naming the first
 * absent ID. Every field is final and set once by the private constructor, and getRoot hands back
 * the LinearLayout root.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class EditInstructionsTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editExerciseTimeRpeContainer;

  @NonNull
  public final EditText editExerciseTimeRpeEdittext;

  @NonNull
  public final LinearLayout eeSetsRepsRepsContainer;

  @NonNull
  public final LinearLayout eeSetsRepsSetsContainer;

  @NonNull
  public final EditText eeTimeHeartrateEdittext;

  @NonNull
  public final EditText eeTimeMinsEdittext;

  @NonNull
  public final TextView eeTimeMinsEdittextHint;

  @NonNull
  public final EditText eeTimeRepsEdittext;

  @NonNull
  public final LinearLayout eeTimeRestperiodContainer;

  @NonNull
  public final ConstraintLayout eeTimeRestperiodMinsContainer;

  @NonNull
  public final ConstraintLayout eeTimeSecsContainer;

  @NonNull
  public final EditText eeTimeSecsEdittext;

  @NonNull
  public final TextView eeTimeSecsEdittextHint;

  /**
   * Private, so bind is the only way to build an instance, which means every argument has already
   * passed its null check before it is stored.
   */
  private EditInstructionsTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editExerciseTimeRpeContainer,
      @NonNull EditText editExerciseTimeRpeEdittext,
      @NonNull LinearLayout eeSetsRepsRepsContainer,
      @NonNull LinearLayout eeSetsRepsSetsContainer,
      @NonNull EditText eeTimeHeartrateEdittext, @NonNull EditText eeTimeMinsEdittext,
      @NonNull TextView eeTimeMinsEdittextHint, @NonNull EditText eeTimeRepsEdittext,
      @NonNull LinearLayout eeTimeRestperiodContainer,
      @NonNull ConstraintLayout eeTimeRestperiodMinsContainer,
      @NonNull ConstraintLayout eeTimeSecsContainer, @NonNull EditText eeTimeSecsEdittext,
      @NonNull TextView eeTimeSecsEdittextHint) {
    this.rootView = rootView;
    this.editExerciseTimeRpeContainer = editExerciseTimeRpeContainer;
    this.editExerciseTimeRpeEdittext = editExerciseTimeRpeEdittext;
    this.eeSetsRepsRepsContainer = eeSetsRepsRepsContainer;
    this.eeSetsRepsSetsContainer = eeSetsRepsSetsContainer;
    this.eeTimeHeartrateEdittext = eeTimeHeartrateEdittext;
    this.eeTimeMinsEdittext = eeTimeMinsEdittext;
    this.eeTimeMinsEdittextHint = eeTimeMinsEdittextHint;
    this.eeTimeRepsEdittext = eeTimeRepsEdittext;
    this.eeTimeRestperiodContainer = eeTimeRestperiodContainer;
    this.eeTimeRestperiodMinsContainer = eeTimeRestperiodMinsContainer;
    this.eeTimeSecsContainer = eeTimeSecsContainer;
    this.eeTimeSecsEdittext = eeTimeSecsEdittext;
    this.eeTimeSecsEdittextHint = eeTimeSecsEdittextHint;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
   * for overriding methods, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout params from a container and is
   * not attached anywhere, so the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static EditInstructionsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. A given parent only supplies layout params for the root,
    // and attaching is done by hand below. This keeps the returned view the layout's own root,
    // because with attachToRoot true LayoutInflater would return the parent and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.edit_instructions_time, parent, false);
    // Passing true with a null parent fails on the next line with a NullPointerException, so this
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are searched only below the given root, so a view with a matching ID elsewhere in the
   * window is never picked up.
   */
  @NonNull
  public static EditInstructionsTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are absent the error names the
      // earliest. For example, if both ee_time_mins_edittext and ee_time_secs_edittext are
      // missing, the block breaks at the mins check and the secs lookup never runs.
      id = R.id.edit_exercise_time_rpe_container;
      LinearLayout editExerciseTimeRpeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTimeRpeContainer == null) {
        break missingId;
      }

      id = R.id.edit_exercise_time_rpe_edittext;
      EditText editExerciseTimeRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTimeRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_reps_container;
      LinearLayout eeSetsRepsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRepsContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_sets_container;
      LinearLayout eeSetsRepsSetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSetsContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_heartrate_edittext;
      EditText eeTimeHeartrateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeHeartrateEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_mins_edittext;
      EditText eeTimeMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_mins_edittext_hint;
      TextView eeTimeMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ee_time_reps_edittext;
      EditText eeTimeRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_restperiod_container;
      LinearLayout eeTimeRestperiodContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeRestperiodContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_restperiod_mins_container;
      ConstraintLayout eeTimeRestperiodMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeRestperiodMinsContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_secs_container;
      ConstraintLayout eeTimeSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeSecsContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_secs_edittext;
      EditText eeTimeSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_secs_edittext_hint;
      TextView eeTimeSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeSecsEdittextHint == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A root of any other type can pass
      // every lookup and then fail here with a ClassCastException.
      return new EditInstructionsTimeBinding((LinearLayout) rootView,
          editExerciseTimeRpeContainer, editExerciseTimeRpeEdittext, eeSetsRepsRepsContainer,
          eeSetsRepsSetsContainer, eeTimeHeartrateEdittext, eeTimeMinsEdittext,
          eeTimeMinsEdittextHint, eeTimeRepsEdittext, eeTimeRestperiodContainer,
          eeTimeRestperiodMinsContainer, eeTimeSecsContainer, eeTimeSecsEdittext,
          eeTimeSecsEdittextHint);
    }
    // Turns the numeric ID into its full resource name so the message names the view, e.g.
    // "com.valterel.kahunas:id/ee_time_secs_edittext".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull contract, so code holding a binding
    // never has to null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
