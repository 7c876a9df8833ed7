/*
 * Turns the edit_instructions_sets_reps layout into an object that exposes its LinearLayout root
 * and ten child views through final public fields. inflate builds the layout and may add it to a
 * parent, then calls bind. bind looks up the ten ids in a fixed order and constructs the binding
 * only when every one resolves. The first missing id ends the search and becomes the text of a
 * NullPointerException.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Holds the views of edit_instructions_sets_reps: the sets-and-reps instructions of an exercise,
 * with the advanced settings checkbox and the container it shows or hides.
 */
public final class EditInstructionsSetsRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eeSetsRepsAdvanceContainer;

  @NonNull
  public final AppCompatCheckBox eeSetsRepsAdvanceSettingsCheckbox;

  @NonNull
  public final EditText eeSetsRepsIntensityEdittext;

  @NonNull
  public final EditText eeSetsRepsMinsEdittext;

  @NonNull
  public final EditText eeSetsRepsRepsEdittext;

  @NonNull
  public final EditText eeSetsRepsRirEdittext;

  @NonNull
  public final EditText eeSetsRepsRpeEdittext;

  @NonNull
  public final EditText eeSetsRepsSecsEdittext;

  @NonNull
  public final EditText eeSetsRepsSetsEdittext;

  @NonNull
  public final EditText eeSetsRepsTempoEdittext;

  /**
   * The constructor is private, so instances come only from bind. bind hands in only views it
   * found, so every field is non-null.
   */
  private EditInstructionsSetsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eeSetsRepsAdvanceContainer,
      @NonNull AppCompatCheckBox eeSetsRepsAdvanceSettingsCheckbox,
      @NonNull EditText eeSetsRepsIntensityEdittext, @NonNull EditText eeSetsRepsMinsEdittext,
      @NonNull EditText eeSetsRepsRepsEdittext, @NonNull EditText eeSetsRepsRirEdittext,
      @NonNull EditText eeSetsRepsRpeEdittext, @NonNull EditText eeSetsRepsSecsEdittext,
      @NonNull EditText eeSetsRepsSetsEdittext, @NonNull EditText eeSetsRepsTempoEdittext) {
    this.rootView = rootView;
    this.eeSetsRepsAdvanceContainer = eeSetsRepsAdvanceContainer;
    this.eeSetsRepsAdvanceSettingsCheckbox = eeSetsRepsAdvanceSettingsCheckbox;
    this.eeSetsRepsIntensityEdittext = eeSetsRepsIntensityEdittext;
    this.eeSetsRepsMinsEdittext = eeSetsRepsMinsEdittext;
    this.eeSetsRepsRepsEdittext = eeSetsRepsRepsEdittext;
    this.eeSetsRepsRirEdittext = eeSetsRepsRirEdittext;
    this.eeSetsRepsRpeEdittext = eeSetsRepsRpeEdittext;
    this.eeSetsRepsSecsEdittext = eeSetsRepsSecsEdittext;
    this.eeSetsRepsSetsEdittext = eeSetsRepsSetsEdittext;
    this.eeSetsRepsTempoEdittext = eeSetsRepsTempoEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsSetsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a standalone root whose layout_
    // attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsSetsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the root and not the parent. A non-null
    // parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.edit_instructions_sets_reps, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInstructionsSetsRepsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The lookups follow constructor order. For example, if only the tempo field is missing, the
    // nine earlier lookups succeed, id is R.id.ee_sets_reps_tempo_edittext at the break, and no
    // instance is built.
    missingId: {
      id = R.id.ee_sets_reps_advance_container;
      LinearLayout eeSetsRepsAdvanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsAdvanceContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_advance_settings_checkbox;
      // The local's declared type makes the implicit cast check the class. A view with this id
      // that is not an AppCompatCheckBox throws ClassCastException.
      AppCompatCheckBox eeSetsRepsAdvanceSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsAdvanceSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_intensity_edittext;
      EditText eeSetsRepsIntensityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsIntensityEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_mins_edittext;
      EditText eeSetsRepsMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_reps_edittext;
      EditText eeSetsRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_rir_edittext;
      EditText eeSetsRepsRirEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRirEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_rpe_edittext;
      EditText eeSetsRepsRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_secs_edittext;
      EditText eeSetsRepsSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_sets_edittext;
      EditText eeSetsRepsSetsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSetsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_tempo_edittext;
      EditText eeSetsRepsTempoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsTempoEdittext == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point. The root must itself be a LinearLayout
      // or the cast throws.
      return new EditInstructionsSetsRepsBinding((LinearLayout) rootView,
          eeSetsRepsAdvanceContainer, eeSetsRepsAdvanceSettingsCheckbox,
          eeSetsRepsIntensityEdittext, eeSetsRepsMinsEdittext, eeSetsRepsRepsEdittext,
          eeSetsRepsRirEdittext, eeSetsRepsRpeEdittext, eeSetsRepsSecsEdittext,
          eeSetsRepsSetsEdittext, eeSetsRepsTempoEdittext);
    }
    // Uses the id left over from the failed step to build a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
