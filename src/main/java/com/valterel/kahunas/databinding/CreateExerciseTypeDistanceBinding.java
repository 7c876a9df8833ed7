/*
 * Holds typed references to the three text inputs of the create_exercise_type_distance layout, for
 * distance, RPE and unit. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks the inputs up in that order and throws with the resource
 * name of the first missing one. The object is built only after all three are found, and the root
 * must be a LinearLayout.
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

public final class CreateExerciseTypeDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceDistanceDistanceEdittext;

  @NonNull
  public final EditText ceDistanceRpeEdittext;

  @NonNull
  public final EditText ceDistanceUnitEdittext;

  /**
   * Private so that callers go through bind, which guarantees that none of the three inputs is
   * null.
   */
  private CreateExerciseTypeDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceDistanceDistanceEdittext, @NonNull EditText ceDistanceRpeEdittext,
      @NonNull EditText ceDistanceUnitEdittext) {
    this.rootView = rootView;
    this.ceDistanceDistanceEdittext = ceDistanceDistanceEdittext;
    this.ceDistanceRpeEdittext = ceDistanceRpeEdittext;
    this.ceDistanceUnitEdittext = ceDistanceUnitEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only provides layout params, and adding the view is
    // left to the flag below.
    View root = inflater.inflate(R.layout.create_exercise_type_distance, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching
    // is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeDistanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ce_distance_distance_edittext;
      EditText ceDistanceDistanceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceDistanceDistanceEdittext == null) {
        break missingId;
      }

      id = R.id.ce_distance_rpe_edittext;
      EditText ceDistanceRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceDistanceRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ce_distance_unit_edittext;
      EditText ceDistanceUnitEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceDistanceUnitEdittext == null) {
        break missingId;
      }

      // Reached only when all three inputs exist. The cast fails if the root is not a
      // LinearLayout.
      return new CreateExerciseTypeDistanceBinding((LinearLayout) rootView,
          ceDistanceDistanceEdittext, ceDistanceRpeEdittext, ceDistanceUnitEdittext);
    }
    // id names the first input that was not found. If the distance input exists but the RPE input
    // does not, the message names ce_distance_rpe_edittext and the unit input is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
