/*
 * Holds a typed reference to the single repetitions input of the create_exercise_type_reps layout.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the input by id
 * and throws with its resource name if the input is absent, and it requires a LinearLayout root.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CreateExerciseTypeRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceRepsRepsEdittext;

  /**
   * Private, so instances come only from bind with a non-null input.
   */
  private CreateExerciseTypeRepsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceRepsRepsEdittext) {
    this.rootView = rootView;
    this.ceRepsRepsEdittext = ceRepsRepsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
    // calls addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.create_exercise_type_reps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeRepsBinding bind(@NonNull View rootView) {
    // With one lookup, a missing input throws right here rather than through a labelled break.
    int id = R.id.ce_reps_reps_edittext;
    EditText ceRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
    if (ceRepsRepsEdittext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root of the given view is not a LinearLayout.
    return new CreateExerciseTypeRepsBinding((LinearLayout) rootView, ceRepsRepsEdittext);
  }
}
