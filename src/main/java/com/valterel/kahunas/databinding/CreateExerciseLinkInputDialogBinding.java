/*
 * Holds a typed reference to the single text input of the create_exercise_link_input_dialog
 * layout. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * ce_video_link and fails with its resource name if it is absent, and the root must be a
 * ConstraintLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CreateExerciseLinkInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ceVideoLink;

  /**
   * Private, so an instance exists only after bind has found the input.
   */
  private CreateExerciseLinkInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ceVideoLink) {
    this.rootView = rootView;
    this.ceVideoLink = ceVideoLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.create_exercise_link_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseLinkInputDialogBinding bind(@NonNull View rootView) {
    // With only one required view, bind throws right at the failed lookup rather than breaking out
    // of a labelled block.
    int id = R.id.ce_video_link;
    EditText ceVideoLink = ViewBindings.findChildViewById(rootView, id);
    if (ceVideoLink == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root of the given view is not a ConstraintLayout.
    return new CreateExerciseLinkInputDialogBinding((ConstraintLayout) rootView, ceVideoLink);
  }
}
