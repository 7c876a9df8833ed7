/*
 * Holds the root of edit_instructions_reps and its single EditText. inflate builds the layout,
 * adds it to the parent only on request, and passes the root to bind. bind either finds the field
 * and constructs the binding, or throws NullPointerException with the field's resource name.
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

/**
 * Holds the views of edit_instructions_reps: the reps instruction of an exercise.
 */
public final class EditInstructionsRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eeRepsRepsEdittext;

  private EditInstructionsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eeRepsRepsEdittext) {
    this.rootView = rootView;
    this.eeRepsRepsEdittext = eeRepsRepsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a root with no parent and no parent-derived layout params. The caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_instructions_reps, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs a non-null parent or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInstructionsRepsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ee_reps_reps_edittext;
      // Only views below rootView are searched. A view with this id but another class fails the
      // cast to EditText instead of returning null.
      EditText eeRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeRepsRepsEdittext == null) {
        break missingId;
      }

      // Reached only when the field exists. The root must be a LinearLayout or the cast throws.
      return new EditInstructionsRepsBinding((LinearLayout) rootView, eeRepsRepsEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
