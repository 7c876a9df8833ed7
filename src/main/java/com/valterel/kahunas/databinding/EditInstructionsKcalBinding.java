/*
 * Wraps the edit_instructions_kcal layout, whose LinearLayout root must contain one EditText, in a
 * typed holder. inflate creates the root and calls bind. bind returns an instance only if that
 * field is found, and throws NullPointerException naming its id otherwise.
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
 * Holds the views of edit_instructions_kcal: the kcal instruction of an exercise.
 */
public final class EditInstructionsKcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eeKcalKcalEdittext;

  private EditInstructionsKcalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eeKcalKcalEdittext) {
    this.rootView = rootView;
    this.eeKcalKcalEdittext = eeKcalKcalEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsKcalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the root itself. A given parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.edit_instructions_kcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInstructionsKcalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ee_kcal_kcal_edittext;
      // This is the only lookup, so a failed bind always names R.id.ee_kcal_kcal_edittext.
      EditText eeKcalKcalEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeKcalKcalEdittext == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is any other view class.
      return new EditInstructionsKcalBinding((LinearLayout) rootView, eeKcalKcalEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
