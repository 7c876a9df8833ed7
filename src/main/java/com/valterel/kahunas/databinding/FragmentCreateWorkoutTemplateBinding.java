/*
 * Gives a fragment typed final fields for the views of the fragment_create_workout_template
 * layout, so it does not have to look views up again. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass a root they already inflated straight to bind. bind
 * finds each required child by id in a fixed order. It then either builds the object in one
 * constructor call or throws with the first id it could not find, so a returned instance never has
 * a null field. The header child is held as its own HeaderViewTitleBinding rather than as a plain
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Only bind creates instances, because the constructor is private. Each view field is final and is
 * set exactly once.
 */
public final class FragmentCreateWorkoutTemplateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCooldownExerciseBtn;

  @NonNull
  public final TextView addWarmUpExerciseBtn;

  @NonNull
  public final TextView addWorkoutExerciseBtn;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final EditText ctInstructionsEdittext;

  @NonNull
  public final MultiAutoCompleteTextView ctTagsAutoComplete;

  @NonNull
  public final EditText ctTitle;

  /**
   * Holds a nested binding for the header rather than the header view itself. The header's own
   * views are reached through this object.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView templateTagsRecyclerView;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Stores views that bind has already checked and does no checks itself. For that reason it is
   * private and called only after every lookup has succeeded.
   */
  private FragmentCreateWorkoutTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCooldownExerciseBtn, @NonNull TextView addWarmUpExerciseBtn,
      @NonNull TextView addWorkoutExerciseBtn, @NonNull RecyclerView cooldownRecyclerView,
      @NonNull TextView cooldownTitle, @NonNull EditText ctInstructionsEdittext,
      @NonNull MultiAutoCompleteTextView ctTagsAutoComplete, @NonNull EditText ctTitle,
      @NonNull HeaderViewTitleBinding headerView, @NonNull Button saveButton,
      @NonNull RecyclerView templateTagsRecyclerView, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecyclerView,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.addCooldownExerciseBtn = addCooldownExerciseBtn;
    this.addWarmUpExerciseBtn = addWarmUpExerciseBtn;
    this.addWorkoutExerciseBtn = addWorkoutExerciseBtn;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.ctInstructionsEdittext = ctInstructionsEdittext;
    this.ctTagsAutoComplete = ctTagsAutoComplete;
    this.ctTitle = ctTitle;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.templateTagsRecyclerView = templateTagsRecyclerView;
    this.warmupRecyclerView = warmupRecyclerView;
    this.warmupTitle = warmupTitle;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutTitle = workoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentCreateWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the inflater returns the layout's own LinearLayout root
    // instead of the parent. That way bind always receives the layout root, and attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_create_workout_template, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to LinearLayout only at the end, so a
   * root of another type passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static FragmentCreateWorkoutTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed. The block ends in a return, so the throw runs only
    // after a break.
    missingId: {
      id = R.id.add_cooldown_exercise_btn;
      TextView addCooldownExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCooldownExerciseBtn == null) {
        break missingId;
      }

      id = R.id.add_warm_up_exercise_btn;
      TextView addWarmUpExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWarmUpExerciseBtn == null) {
        break missingId;
      }

      id = R.id.add_workout_exercise_btn;
      TextView addWorkoutExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWorkoutExerciseBtn == null) {
        break missingId;
      }

      id = R.id.cooldown_recycler_view;
      RecyclerView cooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.cooldown_title;
      TextView cooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (cooldownTitle == null) {
        break missingId;
      }

      id = R.id.ct_instructions_edittext;
      EditText ctInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ctInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.ct_tags_auto_complete;
      MultiAutoCompleteTextView ctTagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (ctTagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.ct_title;
      EditText ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs only once the header view has been found. Any exception from the nested bind
      // call propagates out of this method unchanged instead of producing the missing-id message.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.template_tags_recycler_view;
      RecyclerView templateTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_recycler_view;
      RecyclerView warmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_title;
      TextView warmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmupTitle == null) {
        break missingId;
      }

      id = R.id.workout_recycler_view;
      RecyclerView workoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // The cast is needed because the constructor takes a LinearLayout, which matches what
      // getRoot returns.
      return new FragmentCreateWorkoutTemplateBinding((LinearLayout) rootView, addCooldownExerciseBtn,
          addWarmUpExerciseBtn, addWorkoutExerciseBtn, cooldownRecyclerView, cooldownTitle,
          ctInstructionsEdittext, ctTagsAutoComplete, ctTitle, binding_headerView, saveButton,
          templateTagsRecyclerView, warmupRecyclerView, warmupTitle, workoutRecyclerView,
          workoutTitle);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if only
    // cooldown_recycler_view is absent, the first three lookups pass and id is left at
    // R.id.cooldown_recycler_view. The message then ends in the form
    // package:id/cooldown_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
