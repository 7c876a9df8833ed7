/*
 * Gives typed, non-null access to the fragment_edit_exercise_instructions layout, whose
 * LinearLayout root holds five plain views and seven included sub-layouts. For each included
 * sub-layout, bind finds the include's view by id and at once hands it to that sub-layout's own
 * binding class. It stores the resulting wrapper instead of the raw view. Both inflate methods end
 * in bind. An instance exists only when all twelve lookups succeed; otherwise the first missing id
 * in lookup order is reported through a NullPointerException.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditExerciseInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A wrapper object rather than a View: its own fields give access within the included circuit
   * view, and this field is never null once bind returns.
   */
  @NonNull
  public final EditCircuitInstructionsBinding editCircuitFields;

  @NonNull
  public final EditInstructionsDistanceBinding editExerciseDistanceFields;

  @NonNull
  public final EditInstructionsKcalBinding editExerciseKcalFields;

  /**
   * Plain container view kept alongside the EditText below; both ids are required, so a layout
   * without either one fails bind.
   */
  @NonNull
  public final LinearLayout editExerciseNameContainer;

  @NonNull
  public final EditText editExerciseNameEdittext;

  @NonNull
  public final LinearLayout editExerciseNotesContainer;

  @NonNull
  public final EditText editExerciseNotesEdittext;

  @NonNull
  public final EditInstructionsRepsBinding editExerciseRepsFields;

  @NonNull
  public final Button editExerciseSaveBtn;

  @NonNull
  public final EditInstructionsSetsRepsBinding editExerciseSetsRepsFields;

  @NonNull
  public final EditInstructionsTimeBinding editExerciseTimeFields;

  /**
   * Bound through HeaderViewBottomsheetBinding, a different wrapper type from the
   * HeaderViewBinding used for the same header_view id in the document-plan layout.
   */
  @NonNull
  public final HeaderViewBottomsheetBinding headerView;

  /**
   * Private, so bind is the only source of instances; all twelve arguments arrive already
   * null-checked.
   */
  private FragmentEditExerciseInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull EditCircuitInstructionsBinding editCircuitFields,
      @NonNull EditInstructionsDistanceBinding editExerciseDistanceFields,
      @NonNull EditInstructionsKcalBinding editExerciseKcalFields,
      @NonNull LinearLayout editExerciseNameContainer, @NonNull EditText editExerciseNameEdittext,
      @NonNull LinearLayout editExerciseNotesContainer,
      @NonNull EditText editExerciseNotesEdittext,
      @NonNull EditInstructionsRepsBinding editExerciseRepsFields,
      @NonNull Button editExerciseSaveBtn,
      @NonNull EditInstructionsSetsRepsBinding editExerciseSetsRepsFields,
      @NonNull EditInstructionsTimeBinding editExerciseTimeFields,
      @NonNull HeaderViewBottomsheetBinding headerView) {
    this.rootView = rootView;
    this.editCircuitFields = editCircuitFields;
    this.editExerciseDistanceFields = editExerciseDistanceFields;
    this.editExerciseKcalFields = editExerciseKcalFields;
    this.editExerciseNameContainer = editExerciseNameContainer;
    this.editExerciseNameEdittext = editExerciseNameEdittext;
    this.editExerciseNotesContainer = editExerciseNotesContainer;
    this.editExerciseNotesEdittext = editExerciseNotesEdittext;
    this.editExerciseRepsFields = editExerciseRepsFields;
    this.editExerciseSaveBtn = editExerciseSaveBtn;
    this.editExerciseSetsRepsFields = editExerciseSetsRepsFields;
    this.editExerciseTimeFields = editExerciseTimeFields;
    this.headerView = headerView;
  }

  /**
   * Returns the LinearLayout root passed to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from the XML's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is done after inflation, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_exercise_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExerciseInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Included views are fetched as plain View and null-checked before the wrapper's bind sees
      // them, so that bind never receives null from here.
      id = R.id.edit_circuit_fields;
      View editCircuitFields = ViewBindings.findChildViewById(rootView, id);
      if (editCircuitFields == null) {
        break missingId;
      }
      // The wrapper is built at once, before later ids are searched, so any exception from its
      // bind stops this method before the remaining lookups run.
      EditCircuitInstructionsBinding binding_editCircuitFields = EditCircuitInstructionsBinding.bind(editCircuitFields);

      id = R.id.edit_exercise_distance_fields;
      View editExerciseDistanceFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseDistanceFields == null) {
        break missingId;
      }
      EditInstructionsDistanceBinding binding_editExerciseDistanceFields = EditInstructionsDistanceBinding.bind(editExerciseDistanceFields);

      id = R.id.edit_exercise_kcal_fields;
      View editExerciseKcalFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseKcalFields == null) {
        break missingId;
      }
      EditInstructionsKcalBinding binding_editExerciseKcalFields = EditInstructionsKcalBinding.bind(editExerciseKcalFields);

      id = R.id.edit_exercise_name_container;
      LinearLayout editExerciseNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNameContainer == null) {
        break missingId;
      }

      id = R.id.edit_exercise_name_edittext;
      EditText editExerciseNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNameEdittext == null) {
        break missingId;
      }

      id = R.id.edit_exercise_notes_container;
      LinearLayout editExerciseNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNotesContainer == null) {
        break missingId;
      }

      id = R.id.edit_exercise_notes_edittext;
      EditText editExerciseNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNotesEdittext == null) {
        break missingId;
      }

      id = R.id.edit_exercise_reps_fields;
      View editExerciseRepsFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseRepsFields == null) {
        break missingId;
      }
      EditInstructionsRepsBinding binding_editExerciseRepsFields = EditInstructionsRepsBinding.bind(editExerciseRepsFields);

      id = R.id.edit_exercise_save_btn;
      Button editExerciseSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseSaveBtn == null) {
        break missingId;
      }

      id = R.id.edit_exercise_sets_reps_fields;
      View editExerciseSetsRepsFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseSetsRepsFields == null) {
        break missingId;
      }
      EditInstructionsSetsRepsBinding binding_editExerciseSetsRepsFields = EditInstructionsSetsRepsBinding.bind(editExerciseSetsRepsFields);

      id = R.id.edit_exercise_time_fields;
      View editExerciseTimeFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTimeFields == null) {
        break missingId;
      }
      EditInstructionsTimeBinding binding_editExerciseTimeFields = EditInstructionsTimeBinding.bind(editExerciseTimeFields);

      // header_view is searched last, so it is named in the error only when the eleven ids before
      // it were all found.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      // The constructor receives the wrappers built above, not the included views, so callers
      // reach included content through fields such as editExerciseTimeFields.
      return new FragmentEditExerciseInstructionsBinding((LinearLayout) rootView,
          binding_editCircuitFields, binding_editExerciseDistanceFields, binding_editExerciseKcalFields,
          editExerciseNameContainer, editExerciseNameEdittext, editExerciseNotesContainer,
          editExerciseNotesEdittext, binding_editExerciseRepsFields, editExerciseSaveBtn,
          binding_editExerciseSetsRepsFields, binding_editExerciseTimeFields, binding_headerView);
    }
    // Example: if edit_exercise_kcal_fields is absent, the circuit and distance wrappers are
    // already built and simply dropped. id holds R.id.edit_exercise_kcal_fields after the break,
    // and the message ends in id/edit_exercise_kcal_fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
