/*
 * Gives typed, non-null references to the twelve child views of the fragment_edit_exercise_details
 * layout under its LinearLayout root: two buttons, nine EditText fields and one TextView. Callers
 * inflate through either inflate method, which both finish in bind, or pass an already inflated
 * root to bind directly. bind checks each id in field order and constructs the object only when
 * every lookup succeeds, so all public fields are set. Otherwise the first failing id is turned
 * into a NullPointerException.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditExerciseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText intensityInputText;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final EditText repsInputText;

  @NonNull
  public final EditText restInputText;

  @NonNull
  public final EditText rirInputText;

  @NonNull
  public final EditText rpeInputText;

  @NonNull
  public final EditText setsInputText;

  @NonNull
  public final EditText tempoInputText;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after every argument has been null-checked.
   */
  private FragmentEditExerciseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull Button cancelButton,
      @NonNull EditText intensityInputText, @NonNull EditText notesInputText,
      @NonNull EditText repsInputText, @NonNull EditText restInputText,
      @NonNull EditText rirInputText, @NonNull EditText rpeInputText,
      @NonNull EditText setsInputText, @NonNull EditText tempoInputText,
      @NonNull EditText titleInputText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.intensityInputText = intensityInputText;
    this.notesInputText = notesInputText;
    this.repsInputText = repsInputText;
    this.restInputText = restInputText;
    this.rirInputText = rirInputText;
    this.rpeInputText = rpeInputText;
    this.setsInputText = setsInputText;
    this.tempoInputText = tempoInputText;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the LinearLayout root that bind received, narrowed from View so layout-specific
   * methods need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from the XML's layout_ attributes until it is
   * added to some container.
   */
  @NonNull
  public static FragmentEditExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_exercise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExerciseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup casts to the declared widget type, so a view under this id of some other type
      // fails with ClassCastException rather than counting as missing.
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.intensity_input_text;
      EditText intensityInputText = ViewBindings.findChildViewById(rootView, id);
      if (intensityInputText == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.reps_input_text;
      EditText repsInputText = ViewBindings.findChildViewById(rootView, id);
      if (repsInputText == null) {
        break missingId;
      }

      id = R.id.rest_input_text;
      EditText restInputText = ViewBindings.findChildViewById(rootView, id);
      if (restInputText == null) {
        break missingId;
      }

      id = R.id.rir_input_text;
      EditText rirInputText = ViewBindings.findChildViewById(rootView, id);
      if (rirInputText == null) {
        break missingId;
      }

      id = R.id.rpe_input_text;
      EditText rpeInputText = ViewBindings.findChildViewById(rootView, id);
      if (rpeInputText == null) {
        break missingId;
      }

      id = R.id.sets_input_text;
      EditText setsInputText = ViewBindings.findChildViewById(rootView, id);
      if (setsInputText == null) {
        break missingId;
      }

      id = R.id.tempo_input_text;
      EditText tempoInputText = ViewBindings.findChildViewById(rootView, id);
      if (tempoInputText == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      // title_text_view is checked last, so it can be reported missing only when all eleven ids
      // above were found.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, which is what the @NonNull field
      // annotations rely on.
      return new FragmentEditExerciseDetailsBinding((LinearLayout) rootView, addButton, cancelButton,
          intensityInputText, notesInputText, repsInputText, restInputText, rirInputText,
          rpeInputText, setsInputText, tempoInputText, titleInputText, titleTextView);
    }
    // Example: with reps_input_text absent, add, cancel, intensity and notes are found, and the
    // block exits with id equal to R.id.reps_input_text. The exception message then ends in
    // id/reps_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
