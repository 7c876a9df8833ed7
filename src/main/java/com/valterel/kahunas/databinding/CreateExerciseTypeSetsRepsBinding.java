/*
 * Turns the create_exercise_type_sets_reps layout into a typed holder for its root and ten of its
 * child views. Both inflate overloads inflate the layout, may add it to a parent, and pass the
 * root to bind. bind looks up each child by resource id in a fixed order and calls the private
 * constructor only after every lookup succeeds. Each field is set once by that constructor and
 * never reassigned, so callers read views straight from the public fields.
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
 * Holds the views of create_exercise_type_sets_reps: the sets-and-reps fields of a new exercise,
 * with the advanced settings checkbox and the container it shows or hides.
 */
public final class CreateExerciseTypeSetsRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ceAdvanceSettingsContainer;

  @NonNull
  public final AppCompatCheckBox ceSetsRepsAdvanceSettingsCheckbox;

  @NonNull
  public final EditText ceSetsRepsIntensityEdittext;

  @NonNull
  public final EditText ceSetsRepsMinsEdittext;

  @NonNull
  public final EditText ceSetsRepsRepsEdittext;

  @NonNull
  public final EditText ceSetsRepsRirEdittext;

  @NonNull
  public final EditText ceSetsRepsRpeEdittext;

  @NonNull
  public final EditText ceSetsRepsSecsEdittext;

  @NonNull
  public final EditText ceSetsRepsSetsEdittext;

  @NonNull
  public final EditText ceSetsRepsTempoEdittext;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already found to be non-null.
   */
  private CreateExerciseTypeSetsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ceAdvanceSettingsContainer,
      @NonNull AppCompatCheckBox ceSetsRepsAdvanceSettingsCheckbox,
      @NonNull EditText ceSetsRepsIntensityEdittext, @NonNull EditText ceSetsRepsMinsEdittext,
      @NonNull EditText ceSetsRepsRepsEdittext, @NonNull EditText ceSetsRepsRirEdittext,
      @NonNull EditText ceSetsRepsRpeEdittext, @NonNull EditText ceSetsRepsSecsEdittext,
      @NonNull EditText ceSetsRepsSetsEdittext, @NonNull EditText ceSetsRepsTempoEdittext) {
    this.rootView = rootView;
    this.ceAdvanceSettingsContainer = ceAdvanceSettingsContainer;
    this.ceSetsRepsAdvanceSettingsCheckbox = ceSetsRepsAdvanceSettingsCheckbox;
    this.ceSetsRepsIntensityEdittext = ceSetsRepsIntensityEdittext;
    this.ceSetsRepsMinsEdittext = ceSetsRepsMinsEdittext;
    this.ceSetsRepsRepsEdittext = ceSetsRepsRepsEdittext;
    this.ceSetsRepsRirEdittext = ceSetsRepsRirEdittext;
    this.ceSetsRepsRpeEdittext = ceSetsRepsRpeEdittext;
    this.ceSetsRepsSecsEdittext = ceSetsRepsSecsEdittext;
    this.ceSetsRepsSetsEdittext = ceSetsRepsSetsEdittext;
    this.ceSetsRepsTempoEdittext = ceSetsRepsTempoEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeSetsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeSetsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the inflated root rather than
    // the parent. It still builds layout params from a non-null parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.create_exercise_type_sets_reps, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeSetsRepsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step stores the id before looking it up, so a null result breaks out with id naming the
    // view that failed. For example, if the layout lacks the intensity field, id holds
    // R.id.ce_sets_reps_intensity_edittext at the break, the mins through tempo fields are never
    // searched, and the exception names that id.
    missingId: {
      id = R.id.ce_advance_settings_container;
      LinearLayout ceAdvanceSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceAdvanceSettingsContainer == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_advance_settings_checkbox;
      // The local is typed AppCompatCheckBox, so a view with this id of another class fails the
      // implicit generic cast with ClassCastException instead of breaking out.
      AppCompatCheckBox ceSetsRepsAdvanceSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsAdvanceSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_intensity_edittext;
      EditText ceSetsRepsIntensityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsIntensityEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_mins_edittext;
      EditText ceSetsRepsMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_reps_edittext;
      EditText ceSetsRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_rir_edittext;
      EditText ceSetsRepsRirEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsRirEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_rpe_edittext;
      EditText ceSetsRepsRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_secs_edittext;
      EditText ceSetsRepsSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_sets_edittext;
      EditText ceSetsRepsSetsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsSetsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_tempo_edittext;
      EditText ceSetsRepsTempoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsTempoEdittext == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups return non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new CreateExerciseTypeSetsRepsBinding((LinearLayout) rootView,
          ceAdvanceSettingsContainer, ceSetsRepsAdvanceSettingsCheckbox,
          ceSetsRepsIntensityEdittext, ceSetsRepsMinsEdittext, ceSetsRepsRepsEdittext,
          ceSetsRepsRirEdittext, ceSetsRepsRpeEdittext, ceSetsRepsSecsEdittext,
          ceSetsRepsSetsEdittext, ceSetsRepsTempoEdittext);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
