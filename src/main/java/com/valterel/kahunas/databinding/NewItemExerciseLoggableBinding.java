/*
 * Wraps one inflated row layout and gives typed access to each of its required child views and to
 * five nested bindings for included sub-layouts. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by resource id in a fixed order, binds each included sub-layout
 * through its own binding class, and only then calls the private constructor. If any id cannot be
 * found, bind throws before an instance exists, so a returned binding never holds a null
 * reference. After construction the instance just holds the found references in final fields.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Immutable holder of view references: every field is final and set once in the private
 * constructor, so the only way to get an instance is through bind, directly or via inflate.
 */
public final class NewItemExerciseLoggableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout; bind
   * casts the passed root to this type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so the layout must declare a view of that class
   * under additional_views_box or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  @NonNull
  public final TextView dataTextView;

  /**
   * Each of these *TextViewSecondNew fields and its matching *ViewNew LinearLayout are found by
   * two separate id lookups in bind, so both ids must exist in the layout independently.
   */
  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final TextView exerciseAlphaTag;

  @NonNull
  public final TextView exerciseNameDetailsTextView;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final ConstraintLayout exerciseTimerContainer;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final LinearLayout heartRateViewNew;

  /**
   * Unlike the plain view fields, the five includedType* fields hold nested binding objects; bind
   * finds each included root as a plain View and hands it to that binding's own bind method.
   */
  @NonNull
  public final NewItemLogDistanceBinding includedTypeDistance;

  @NonNull
  public final NewItemLogKcalBinding includedTypeKcal;

  @NonNull
  public final NewItemLogRepsBinding includedTypeReps;

  @NonNull
  public final NewItemLogSetsRepsBinding includedTypeSetsReps;

  /**
   * Last of the nested bindings; like the other four it is non-null, so the included time
   * sub-layout must be present even when a row does not show it.
   */
  @NonNull
  public final NewItemLogTimeBinding includedTypeTime;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final LinearLayout intensityViewNew;

  /**
   * Typed as ImageView although used with a button-like name; any click handling must be attached
   * by callers, since this class sets no listeners.
   */
  @NonNull
  public final ImageView itemTimerPauseBtn;

  @NonNull
  public final ImageView itemTimerPlayBtn;

  @NonNull
  public final TextView itemTimerTextview;

  @NonNull
  public final LinearLayout itemTimerView;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final LinearLayout kcalViewNew;

  /**
   * Found anywhere below the root, not only among its direct children, because the lookup in bind
   * searches each child's subtree.
   */
  @NonNull
  public final LinearLayout loggableWorkoutContainer;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final LinearLayout myNotesContainer;

  /**
   * EditText reference; this class reads no text from it and registers no watchers, so any input
   * handling belongs to the code that owns the binding.
   */
  @NonNull
  public final EditText myNotesEdittext;

  /**
   * Declared as a ConstraintLayout rather than a Button, so the layout element under
   * new_video_button must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final TextView repsTextViewSecondNew;

  @NonNull
  public final LinearLayout repsViewNew;

  @NonNull
  public final TextView restTextViewSecondNew;

  @NonNull
  public final LinearLayout restViewNew;

  @NonNull
  public final TextView rirTextViewSecondNew;

  @NonNull
  public final LinearLayout rirViewNew;

  @NonNull
  public final TextView rpeTextViewSecondNew;

  @NonNull
  public final LinearLayout rpeViewNew;

  /**
   * ConstraintLayout container; its children such as setsRepsMenuBtn are still stored as separate
   * fields because each is looked up on its own id.
   */
  @NonNull
  public final ConstraintLayout setsRepsContainer;

  @NonNull
  public final ImageButton setsRepsMenuBtn;

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final ImageButton stopWatchBtn;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  /**
   * The two background FrameLayouts and their complete button and checkmark fields come in
   * parallel warmup/cooldown and workout sets, each found by its own id.
   */
  @NonNull
  public final FrameLayout warmupCooldownBackgroundView;

  @NonNull
  public final ConstraintLayout warmupCooldownCompleteButton;

  @NonNull
  public final ImageView warmupCooldownCompleteCheckmark;

  @NonNull
  public final FrameLayout workoutBackgroundView;

  @NonNull
  public final ConstraintLayout workoutCompleteButton;

  @NonNull
  public final ImageView workoutCompleteCheckmark;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it performs
   * no checks of its own and trusts the non-null arguments bind passes.
   */
  private NewItemExerciseLoggableBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView dataTextView,
      @NonNull TextView distanceTextViewSecondNew, @NonNull LinearLayout distanceViewNew,
      @NonNull TextView exerciseAlphaTag, @NonNull TextView exerciseNameDetailsTextView,
      @NonNull TextView exerciseNameTextView, @NonNull LinearLayout exerciseSetsViewNew,
      @NonNull ConstraintLayout exerciseTimerContainer,
      @NonNull TextView heartRateTextViewSecondNew, @NonNull LinearLayout heartRateViewNew,
      @NonNull NewItemLogDistanceBinding includedTypeDistance,
      @NonNull NewItemLogKcalBinding includedTypeKcal,
      @NonNull NewItemLogRepsBinding includedTypeReps,
      @NonNull NewItemLogSetsRepsBinding includedTypeSetsReps,
      @NonNull NewItemLogTimeBinding includedTypeTime,
      @NonNull TextView intensityTextViewSecondNew, @NonNull LinearLayout intensityViewNew,
      @NonNull ImageView itemTimerPauseBtn, @NonNull ImageView itemTimerPlayBtn,
      @NonNull TextView itemTimerTextview, @NonNull LinearLayout itemTimerView,
      @NonNull TextView kcalTextViewSecondNew, @NonNull LinearLayout kcalViewNew,
      @NonNull LinearLayout loggableWorkoutContainer, @NonNull ImageButton menuBtn,
      @NonNull LinearLayout myNotesContainer, @NonNull EditText myNotesEdittext,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView repsTextViewSecondNew,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull LinearLayout restViewNew, @NonNull TextView rirTextViewSecondNew,
      @NonNull LinearLayout rirViewNew, @NonNull TextView rpeTextViewSecondNew,
      @NonNull LinearLayout rpeViewNew, @NonNull ConstraintLayout setsRepsContainer,
      @NonNull ImageButton setsRepsMenuBtn, @NonNull TextView setsTextViewSecondNew,
      @NonNull ImageButton stopWatchBtn, @NonNull TextView tempoTextViewSecondNew,
      @NonNull LinearLayout tempoViewNew, @NonNull TextView timeTextViewSecondNew,
      @NonNull LinearLayout timeViewNew, @NonNull FrameLayout warmupCooldownBackgroundView,
      @NonNull ConstraintLayout warmupCooldownCompleteButton,
      @NonNull ImageView warmupCooldownCompleteCheckmark,
      @NonNull FrameLayout workoutBackgroundView, @NonNull ConstraintLayout workoutCompleteButton,
      @NonNull ImageView workoutCompleteCheckmark) {
    // Plain field assignments with no side effects, so their order does not matter; the argument
    // order, however, must match the call at the end of bind exactly, since many parameters share
    // a type.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.dataTextView = dataTextView;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceViewNew = distanceViewNew;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseNameDetailsTextView = exerciseNameDetailsTextView;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.exerciseTimerContainer = exerciseTimerContainer;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateViewNew = heartRateViewNew;
    this.includedTypeDistance = includedTypeDistance;
    this.includedTypeKcal = includedTypeKcal;
    this.includedTypeReps = includedTypeReps;
    this.includedTypeSetsReps = includedTypeSetsReps;
    this.includedTypeTime = includedTypeTime;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityViewNew = intensityViewNew;
    this.itemTimerPauseBtn = itemTimerPauseBtn;
    this.itemTimerPlayBtn = itemTimerPlayBtn;
    this.itemTimerTextview = itemTimerTextview;
    this.itemTimerView = itemTimerView;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalViewNew = kcalViewNew;
    this.loggableWorkoutContainer = loggableWorkoutContainer;
    this.menuBtn = menuBtn;
    this.myNotesContainer = myNotesContainer;
    this.myNotesEdittext = myNotesEdittext;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restViewNew = restViewNew;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeViewNew = rpeViewNew;
    this.setsRepsContainer = setsRepsContainer;
    this.setsRepsMenuBtn = setsRepsMenuBtn;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.stopWatchBtn = stopWatchBtn;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
    this.warmupCooldownBackgroundView = warmupCooldownBackgroundView;
    this.warmupCooldownCompleteButton = warmupCooldownCompleteButton;
    this.warmupCooldownCompleteCheckmark = warmupCooldownCompleteCheckmark;
    this.workoutBackgroundView = workoutBackgroundView;
    this.workoutCompleteButton = workoutCompleteButton;
    this.workoutCompleteCheckmark = workoutCompleteCheckmark;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the row root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; with a null parent the root's
   * layout_* attributes have no parent to produce layout params from, so they are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static NewItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used during inflation to build layout params for the root;
   * attachToParent decides whether the new root is then added to it.
   */
  @NonNull
  public static NewItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so that inflate returns the layout's own root; with true
    // it would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.new_item_exercise_loggable, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the caller must pass
    // a non-null parent, otherwise addView is called on null and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks any required id fails in bind with
    // the same error as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of new_item_exercise_loggable; a root that is not a
   * LinearLayout passes every lookup and then fails with a ClassCastException at the final cast.
   */
  @NonNull
  public static NewItemExerciseLoggableBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails it still holds the missing id,
    // which the code after the labeled block turns into the error message.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break jumps past the
    // return, straight to the throw at the end of the method.
    missingId: {
      id = R.id.additional_views_box;
      // ViewBindings.findChildViewById calls findViewById on each direct child of rootView in
      // turn, so it searches below the root but never matches the root's own id, and returns null
      // if rootView is not a ViewGroup.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the fixed order of the fields, so when several ids are missing only the
      // first one in this order is reported; for example, if both menu_btn and notes_view were
      // absent, the error would name menu_btn.
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.data_text_view;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.distance_text_view_second_new;
      TextView distanceTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.distance_view_new;
      LinearLayout distanceViewNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceViewNew == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      id = R.id.exercise_name_details_text_view;
      TextView exerciseNameDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameDetailsTextView == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.exercise_sets_view_new;
      LinearLayout exerciseSetsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetsViewNew == null) {
        break missingId;
      }

      id = R.id.exercise_timer_container;
      ConstraintLayout exerciseTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimerContainer == null) {
        break missingId;
      }

      id = R.id.heart_rate_text_view_second_new;
      TextView heartRateTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.heart_rate_view_new;
      LinearLayout heartRateViewNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateViewNew == null) {
        break missingId;
      }

      // Included sub-layouts are fetched as plain View, since their type is not checked here; the
      // nested binding's bind receives that view as its own root.
      id = R.id.included_type_distance;
      View includedTypeDistance = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeDistance == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw its own missing-view error for ids
      // inside the included layout, before any later id in this method is checked.
      NewItemLogDistanceBinding binding_includedTypeDistance = NewItemLogDistanceBinding.bind(includedTypeDistance);

      id = R.id.included_type_kcal;
      View includedTypeKcal = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeKcal == null) {
        break missingId;
      }
      // Same pattern as the distance include: the kcal include must exist under included_type_kcal
      // and its own required children must all be present.
      NewItemLogKcalBinding binding_includedTypeKcal = NewItemLogKcalBinding.bind(includedTypeKcal);

      id = R.id.included_type_reps;
      View includedTypeReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeReps == null) {
        break missingId;
      }
      NewItemLogRepsBinding binding_includedTypeReps = NewItemLogRepsBinding.bind(includedTypeReps);

      id = R.id.included_type_sets_reps;
      View includedTypeSetsReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeSetsReps == null) {
        break missingId;
      }
      // The sets/reps include is bound in the same way; a failure inside it surfaces with that
      // nested layout's id in the message, not one from this layout.
      NewItemLogSetsRepsBinding binding_includedTypeSetsReps = NewItemLogSetsRepsBinding.bind(includedTypeSetsReps);

      id = R.id.included_type_time;
      View includedTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeTime == null) {
        break missingId;
      }
      NewItemLogTimeBinding binding_includedTypeTime = NewItemLogTimeBinding.bind(includedTypeTime);

      id = R.id.intensity_text_view_second_new;
      TextView intensityTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.intensity_view_new;
      LinearLayout intensityViewNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityViewNew == null) {
        break missingId;
      }

      id = R.id.item_timer_pause_btn;
      ImageView itemTimerPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerPauseBtn == null) {
        break missingId;
      }

      id = R.id.item_timer_play_btn;
      ImageView itemTimerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerPlayBtn == null) {
        break missingId;
      }

      id = R.id.item_timer_textview;
      TextView itemTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerTextview == null) {
        break missingId;
      }

      id = R.id.item_timer_view;
      LinearLayout itemTimerView = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerView == null) {
        break missingId;
      }

      id = R.id.kcal_text_view_second_new;
      TextView kcalTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.kcal_view_new;
      LinearLayout kcalViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalViewNew == null) {
        break missingId;
      }

      id = R.id.loggable_workout_container;
      LinearLayout loggableWorkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggableWorkoutContainer == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      // The generic lookup returns whatever type the variable declares, so a view found under
      // menu_btn that is not an ImageButton throws a ClassCastException here instead of returning
      // null.
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.my_notes_container;
      LinearLayout myNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (myNotesContainer == null) {
        break missingId;
      }

      id = R.id.my_notes_edittext;
      // A missing notes field stops binding the same way as any other id; there is no optional
      // view in this layout, since every lookup ends in a break on null.
      EditText myNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (myNotesEdittext == null) {
        break missingId;
      }

      id = R.id.new_video_button;
      ConstraintLayout newVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButton == null) {
        break missingId;
      }

      id = R.id.new_video_play_button;
      ImageView newVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.new_video_thumbnail;
      ImageView newVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.reps_text_view_second_new;
      TextView repsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.reps_view_new;
      LinearLayout repsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (repsViewNew == null) {
        break missingId;
      }

      id = R.id.rest_text_view_second_new;
      TextView restTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rest_view_new;
      LinearLayout restViewNew = ViewBindings.findChildViewById(rootView, id);
      if (restViewNew == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second_new;
      TextView rirTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rir_view_new;
      LinearLayout rirViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rirViewNew == null) {
        break missingId;
      }

      id = R.id.rpe_text_view_second_new;
      TextView rpeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rpe_view_new;
      LinearLayout rpeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeViewNew == null) {
        break missingId;
      }

      id = R.id.sets_reps_container;
      ConstraintLayout setsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsContainer == null) {
        break missingId;
      }

      id = R.id.sets_reps_menu_btn;
      ImageButton setsRepsMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsMenuBtn == null) {
        break missingId;
      }

      id = R.id.sets_text_view_second_new;
      TextView setsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.stop_watch_btn;
      ImageButton stopWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchBtn == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_second_new;
      TextView tempoTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.tempo_view_new;
      LinearLayout tempoViewNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoViewNew == null) {
        break missingId;
      }

      id = R.id.time_text_view_second_new;
      TextView timeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (timeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.time_view_new;
      LinearLayout timeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (timeViewNew == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_background_view;
      FrameLayout warmupCooldownBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownBackgroundView == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_complete_button;
      ConstraintLayout warmupCooldownCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteButton == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_complete_checkmark;
      ImageView warmupCooldownCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.workout_background_view;
      FrameLayout workoutBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (workoutBackgroundView == null) {
        break missingId;
      }

      id = R.id.workout_complete_button;
      ConstraintLayout workoutCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteButton == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all fifty-one child views and all five
      // nested bindings were found and cast successfully.
      id = R.id.workout_complete_checkmark;
      ImageView workoutCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteCheckmark == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; swapping two views of the
      // same type here would compile but bind each field to the wrong view.
      return new NewItemExerciseLoggableBinding((LinearLayout) rootView, additionalViewsBox,
          dataTextView, distanceTextViewSecondNew, distanceViewNew, exerciseAlphaTag,
          exerciseNameDetailsTextView, exerciseNameTextView, exerciseSetsViewNew,
          exerciseTimerContainer, heartRateTextViewSecondNew, heartRateViewNew,
          binding_includedTypeDistance, binding_includedTypeKcal, binding_includedTypeReps,
          binding_includedTypeSetsReps, binding_includedTypeTime, intensityTextViewSecondNew,
          intensityViewNew, itemTimerPauseBtn, itemTimerPlayBtn, itemTimerTextview, itemTimerView,
          kcalTextViewSecondNew, kcalViewNew, loggableWorkoutContainer, menuBtn, myNotesContainer,
          myNotesEdittext, newVideoButton, newVideoPlayButton, newVideoThumbnail, notesTextView,
          notesView, repsTextViewSecondNew, repsViewNew, restTextViewSecondNew, restViewNew,
          rirTextViewSecondNew, rirViewNew, rpeTextViewSecondNew, rpeViewNew, setsRepsContainer,
          setsRepsMenuBtn, setsTextViewSecondNew, stopWatchBtn, tempoTextViewSecondNew,
          tempoViewNew, timeTextViewSecondNew, timeViewNew, warmupCooldownBackgroundView,
          warmupCooldownCompleteButton, warmupCooldownCompleteCheckmark, workoutBackgroundView,
          workoutCompleteButton, workoutCompleteCheckmark);
    }
    // Reached only through a break, with id still set to the failing lookup; getResourceName gives
    // the full name in package:type/entry form, for example com.valterel.kahunas:id/menu_btn when
    // menu_btn was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view error is reported as a NullPointerException whose message carries that
    // resource name, so the failing id can be read straight from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
