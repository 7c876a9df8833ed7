/*
 * Gives typed access to the views of the fragment_create_circuit layout. Both inflate overloads
 * end in bind, which resolves each required child by id in a fixed order. Any missing id stops the
 * lookups, and bind throws a NullPointerException naming that id. Only when every view is found
 * does the private constructor store the references, with the header kept as a nested binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private. As a result, no field is ever
 * null once an instance exists.
 */
public final class FragmentCreateCircuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ccAddExerciseButton;

  @NonNull
  public final EditText ccCircuitTitle;

  @NonNull
  public final RecyclerView ccExerciseRecyclerview;

  @NonNull
  public final EditText ccInstructionsEdittext;

  @NonNull
  public final EditText ccMinEdittext;

  @NonNull
  public final TextView ccMinTitle;

  @NonNull
  public final EditText ccNumberOfRounds;

  @NonNull
  public final Button ccSaveButton;

  @NonNull
  public final EditText ccSecsEdittext;

  @NonNull
  public final TextView ccSecsTitle;

  /**
   * Typed MultiAutoCompleteTextView, so the layout must use that class or a subclass under this
   * id, or bind throws ClassCastException.
   */
  @NonNull
  public final MultiAutoCompleteTextView ccTagsAutoComplete;

  @NonNull
  public final TextView ccTagsTitle;

  @NonNull
  public final RecyclerView circuitTagsRecyclerView;

  /**
   * A Guideline is a View, so it is looked up and required like any visible widget; deleting it
   * from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A nested HeaderViewTitleBinding, built from the included header's root view rather than stored
   * as the view itself.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  /**
   * bind supplies these positionally. Several parameters share the types EditText, TextView or
   * RecyclerView, so a swapped pair would compile but bind the wrong views.
   */
  private FragmentCreateCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ccAddExerciseButton, @NonNull EditText ccCircuitTitle,
      @NonNull RecyclerView ccExerciseRecyclerview, @NonNull EditText ccInstructionsEdittext,
      @NonNull EditText ccMinEdittext, @NonNull TextView ccMinTitle,
      @NonNull EditText ccNumberOfRounds, @NonNull Button ccSaveButton,
      @NonNull EditText ccSecsEdittext, @NonNull TextView ccSecsTitle,
      @NonNull MultiAutoCompleteTextView ccTagsAutoComplete, @NonNull TextView ccTagsTitle,
      @NonNull RecyclerView circuitTagsRecyclerView, @NonNull Guideline guideline,
      @NonNull HeaderViewTitleBinding headerView) {
    this.rootView = rootView;
    this.ccAddExerciseButton = ccAddExerciseButton;
    this.ccCircuitTitle = ccCircuitTitle;
    this.ccExerciseRecyclerview = ccExerciseRecyclerview;
    this.ccInstructionsEdittext = ccInstructionsEdittext;
    this.ccMinEdittext = ccMinEdittext;
    this.ccMinTitle = ccMinTitle;
    this.ccNumberOfRounds = ccNumberOfRounds;
    this.ccSaveButton = ccSaveButton;
    this.ccSecsEdittext = ccSecsEdittext;
    this.ccSecsTitle = ccSecsTitle;
    this.ccTagsAutoComplete = ccTagsAutoComplete;
    this.ccTagsTitle = ccTagsTitle;
    this.circuitTagsRecyclerView = circuitTagsRecyclerView;
    this.guideline = guideline;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching. The root's layout_
    // attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root even when a parent is given.
    // Attaching is left to the addView call, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_create_circuit, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the inflated root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCircuitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups go in the order written and stop at the first miss. For example, if cc_min_title and
    // guideline are both absent, the message names cc_min_title.
    missingId: {
      id = R.id.cc_add_exercise_button;
      // The generic lookup result is cast to MaterialButton on assignment, so a wrong view class
      // under this id throws ClassCastException rather than being reported as missing.
      MaterialButton ccAddExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (ccAddExerciseButton == null) {
        break missingId;
      }

      id = R.id.cc_circuit_title;
      EditText ccCircuitTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccCircuitTitle == null) {
        break missingId;
      }

      id = R.id.cc_exercise_recyclerview;
      RecyclerView ccExerciseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ccExerciseRecyclerview == null) {
        break missingId;
      }

      id = R.id.cc_instructions_edittext;
      EditText ccInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.cc_min_edittext;
      EditText ccMinEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccMinEdittext == null) {
        break missingId;
      }

      id = R.id.cc_min_title;
      TextView ccMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccMinTitle == null) {
        break missingId;
      }

      id = R.id.cc_number_of_rounds;
      EditText ccNumberOfRounds = ViewBindings.findChildViewById(rootView, id);
      if (ccNumberOfRounds == null) {
        break missingId;
      }

      id = R.id.cc_save_button;
      Button ccSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ccSaveButton == null) {
        break missingId;
      }

      id = R.id.cc_secs_edittext;
      EditText ccSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccSecsEdittext == null) {
        break missingId;
      }

      id = R.id.cc_secs_title;
      TextView ccSecsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccSecsTitle == null) {
        break missingId;
      }

      id = R.id.cc_tags_auto_complete;
      MultiAutoCompleteTextView ccTagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (ccTagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.cc_tags_title;
      TextView ccTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccTagsTitle == null) {
        break missingId;
      }

      id = R.id.circuit_tags_recycler_view;
      RecyclerView circuitTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circuitTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is checked last. It is fetched as a plain View and then wrapped by
      // HeaderViewTitleBinding.bind before the constructor call.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      // Reached only after all 15 lookups succeed. The cast to LinearLayout throws
      // ClassCastException if rootView is of another class.
      return new FragmentCreateCircuitBinding((LinearLayout) rootView, ccAddExerciseButton,
          ccCircuitTitle, ccExerciseRecyclerview, ccInstructionsEdittext, ccMinEdittext,
          ccMinTitle, ccNumberOfRounds, ccSaveButton, ccSecsEdittext, ccSecsTitle,
          ccTagsAutoComplete, ccTagsTitle, circuitTagsRecyclerView, guideline, binding_headerView);
    }
    // id holds the failed lookup's id, which getResourceName expands into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
