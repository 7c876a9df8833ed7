/*
 * Gives typed references to the views of the fragment_edit_workout_day_new layout, so callers read
 * fields instead of looking views up by id. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or hands an already inflated root straight to
 * bind. bind resolves seventeen child ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Every field is final and set once in
 * the private constructor, so an instance never changes after bind returns it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Warnings are silenced because a given caller may never read many of the public view fields.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentEditWorkoutDayNewBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it is given to LinearLayout only after every
   * id lookup succeeds, so a root of another type fails there with a ClassCastException rather
   * than a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCooldownExerciseBtn;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final TextView addWarmUpExerciseBtn;

  @NonNull
  public final TextView addWorkoutExerciseBtn;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final EditText dayTitleInputText;

  @NonNull
  public final EditText instructionsInputText;

  @NonNull
  public final LinearLayout mainDayContainer;

  @NonNull
  public final ImageButton newMenuBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView volumeRecyclerView;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Private, so bind is the only way to build an instance. Each argument has already passed a null
   * check there, which is what makes the NonNull markers on the fields hold.
   */
  private FragmentEditWorkoutDayNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCooldownExerciseBtn, @NonNull Button addItemButton,
      @NonNull TextView addWarmUpExerciseBtn, @NonNull TextView addWorkoutExerciseBtn,
      @NonNull RecyclerView cooldownRecyclerView, @NonNull TextView cooldownTitle,
      @NonNull EditText dayTitleInputText, @NonNull EditText instructionsInputText,
      @NonNull LinearLayout mainDayContainer, @NonNull ImageButton newMenuBtn,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView volumeRecyclerView,
      @NonNull TextView volumeTitle, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecyclerView,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.addCooldownExerciseBtn = addCooldownExerciseBtn;
    this.addItemButton = addItemButton;
    this.addWarmUpExerciseBtn = addWarmUpExerciseBtn;
    this.addWorkoutExerciseBtn = addWorkoutExerciseBtn;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.dayTitleInputText = dayTitleInputText;
    this.instructionsInputText = instructionsInputText;
    this.mainDayContainer = mainDayContainer;
    this.newMenuBtn = newMenuBtn;
    this.recyclerView = recyclerView;
    this.volumeRecyclerView = volumeRecyclerView;
    this.volumeTitle = volumeTitle;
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
   * Inflates with no parent and no attaching. Without a parent, the root's own layout_ attributes
   * from the XML are not turned into layout params.
   */
  @NonNull
  public static FragmentEditWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflate with attach set returns the
    // parent rather than the layout root, and bind needs the layout root. Attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_edit_workout_day_new, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWorkoutDayNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id holding exactly the id that was not found, and the code after the block reports it. For
    // example, if main_day_container is absent, the first eight lookups succeed, id equals
    // R.id.main_day_container at the break, and the exception names that resource.
    missingId: {
      id = R.id.add_cooldown_exercise_btn;
      // findChildViewById returns null when no view under rootView has this id. The returned view
      // is cast to the variable's type on assignment, so a view of another class under this id
      // throws a ClassCastException instead of reaching the null check.
      TextView addCooldownExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCooldownExerciseBtn == null) {
        break missingId;
      }

      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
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

      id = R.id.day_title_input_text;
      EditText dayTitleInputText = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleInputText == null) {
        break missingId;
      }

      id = R.id.instructions_input_text;
      EditText instructionsInputText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsInputText == null) {
        break missingId;
      }

      id = R.id.main_day_container;
      LinearLayout mainDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainDayContainer == null) {
        break missingId;
      }

      id = R.id.new_menu_btn;
      ImageButton newMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMenuBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.volume_recycler_view;
      RecyclerView volumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecyclerView == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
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

      // Reached only when all seventeen lookups found a view, so every argument is non-null here.
      return new FragmentEditWorkoutDayNewBinding((LinearLayout) rootView, addCooldownExerciseBtn,
          addItemButton, addWarmUpExerciseBtn, addWorkoutExerciseBtn, cooldownRecyclerView,
          cooldownTitle, dayTitleInputText, instructionsInputText, mainDayContainer, newMenuBtn,
          recyclerView, volumeRecyclerView, volumeTitle, warmupRecyclerView, warmupTitle,
          workoutRecyclerView, workoutTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it would itself throw
    // Resources.NotFoundException if the id had no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
