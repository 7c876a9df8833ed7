/*
 * Holds a typed reference to the single calorie input of the create_exercise_type_kcal layout. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds the input by id and
 * throws with its resource name if the input is absent, and it requires a LinearLayout root.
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

public final class CreateExerciseTypeKcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceKcalKcalEdittext;

  /**
   * Private, so an instance exists only after bind has found the input.
   */
  private CreateExerciseTypeKcalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceKcalKcalEdittext) {
    this.rootView = rootView;
    this.ceKcalKcalEdittext = ceKcalKcalEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeKcalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.create_exercise_type_kcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeKcalBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block, so a missing input throws right here.
    int id = R.id.ce_kcal_kcal_edittext;
    EditText ceKcalKcalEdittext = ViewBindings.findChildViewById(rootView, id);
    if (ceKcalKcalEdittext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new CreateExerciseTypeKcalBinding((LinearLayout) rootView, ceKcalKcalEdittext);
  }
}
