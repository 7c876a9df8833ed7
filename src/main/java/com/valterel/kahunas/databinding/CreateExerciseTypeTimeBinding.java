/*
 * Binds the root of the create_exercise_type_time layout and five of its text fields into one
 * object. inflate builds the layout and hands the root to bind. bind fetches the fields by id in a
 * fixed order and builds the instance through the private constructor only if all five exist.
 * Otherwise it throws, naming the first absent id.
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
 * Holds the views of create_exercise_type_time: the time fields of a new exercise.
 */
public final class CreateExerciseTypeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceTimeHeartRateEdittext;

  @NonNull
  public final EditText ceTimeMinsEdittext;

  @NonNull
  public final EditText ceTimeRepsEdittext;

  @NonNull
  public final EditText ceTimeRpeEdittext;

  @NonNull
  public final EditText ceTimeSecsEdittext;

  private CreateExerciseTypeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceTimeHeartRateEdittext, @NonNull EditText ceTimeMinsEdittext,
      @NonNull EditText ceTimeRepsEdittext, @NonNull EditText ceTimeRpeEdittext,
      @NonNull EditText ceTimeSecsEdittext) {
    this.rootView = rootView;
    this.ceTimeHeartRateEdittext = ceTimeHeartRateEdittext;
    this.ceTimeMinsEdittext = ceTimeMinsEdittext;
    this.ceTimeRepsEdittext = ceTimeRepsEdittext;
    this.ceTimeRpeEdittext = ceTimeRpeEdittext;
    this.ceTimeSecsEdittext = ceTimeSecsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value equal to the new root even when a
    // parent is given. The parent, if non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.create_exercise_type_time, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent with true fails with
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeTimeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Suppose only ce_time_rpe_edittext is absent. The first three lookups succeed, id then holds
    // R.id.ce_time_rpe_edittext, and the break skips the secs lookup and the constructor. The
    // exception names the rpe id.
    missingId: {
      id = R.id.ce_time_heart_rate_edittext;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. The result is cast to EditText on assignment.
      EditText ceTimeHeartRateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeHeartRateEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_mins_edittext;
      EditText ceTimeMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_reps_edittext;
      EditText ceTimeRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_rpe_edittext;
      EditText ceTimeRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_secs_edittext;
      EditText ceTimeSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeSecsEdittext == null) {
        break missingId;
      }

      // This needs the root itself to be a LinearLayout; any other class throws ClassCastException
      // here even though all five children were found.
      return new CreateExerciseTypeTimeBinding((LinearLayout) rootView, ceTimeHeartRateEdittext,
          ceTimeMinsEdittext, ceTimeRepsEdittext, ceTimeRpeEdittext, ceTimeSecsEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
