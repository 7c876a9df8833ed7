/*
 * Gives typed, non-null access to the views of the item_loged_exercise layout. These are a
 * LinearLayout root, a FlexboxLayout, a video area with two ImageViews, a stopwatch ImageButton,
 * and many LinearLayout and TextView pairs whose ids end in view_new and text_view_second_new.
 * Control enters through inflate, which inflates R.layout.item_loged_exercise and passes the new
 * tree to bind, or through bind directly when the tree already exists. bind resolves each id in a
 * fixed order and aborts on the first missing one, so a constructed binding never holds a null
 * field. The binding stores only view references, and filling in text, visibility or listeners is
 * left to its holder.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The private constructor makes bind the only way to create an instance, so every instance has
 * passed the id checks in bind. All fields are final, so a binding always points at the one view
 * tree it was bound to, and binding a different tree needs a new instance.
 */
public final class ItemLogedExerciseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FlexboxLayout from the Google flexbox library, so the layout must declare that class
   * under this id for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  /**
   * The view_new and text_view_second_new ids come in pairs, one LinearLayout and one TextView per
   * name, and bind requires both members of every pair.
   */
  @NonNull
  public final TextView bodyWeightTextViewSecondNew;

  @NonNull
  public final LinearLayout bodyWeightViewNew;

  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final LinearLayout heartRateViewNew;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final LinearLayout kcalViewNew;

  /**
   * kg, reps and sets are TextViews bound by their bare ids. They are distinct from
   * kgTextViewSecondNew, repsTextViewSecondNew and setsTextViewSecondNew, so writing to one does
   * not change the other.
   */
  @NonNull
  public final TextView kg;

  @NonNull
  public final TextView kgTextViewSecondNew;

  @NonNull
  public final TextView kgUnitTextViewSecondNew;

  /**
   * The field name follows the id kg_unut_view_new, and renaming the field alone would not change
   * the id that bind looks up.
   */
  @NonNull
  public final LinearLayout kgUnutViewNew;

  @NonNull
  public final LinearLayout kgViewNew;

  @NonNull
  public final TextView logTimeTextViewSecondNew;

  @NonNull
  public final LinearLayout logTimeViewNew;

  /**
   * A ConstraintLayout rather than a Button, so it offers only ViewGroup behaviour.
   * newVideoPlayButton and newVideoThumbnail are ImageViews bound by their own ids, not reached
   * through this field.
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
  public final TextView reps;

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

  @NonNull
  public final TextView sets;

  /**
   * A ConstraintLayout bound alongside the sets and reps TextViews; bind does not check whether
   * those views sit inside it.
   */
  @NonNull
  public final ConstraintLayout setsRepsContainer;

  @NonNull
  public final TextView setsTextViewSecondNew;

  /**
   * An ImageButton, so it takes drawables through the ImageView API rather than text.
   */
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
   * Many parameters share the types TextView and LinearLayout, so the argument order in bind must
   * match this list exactly. Swapping two of them still compiles but wires fields to the wrong
   * views. Both lists follow the alphabetical order of the field names.
   */
  private ItemLogedExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView bodyWeightTextViewSecondNew,
      @NonNull LinearLayout bodyWeightViewNew, @NonNull TextView distanceTextViewSecondNew,
      @NonNull LinearLayout distanceViewNew, @NonNull TextView exerciseNameTextView,
      @NonNull LinearLayout exerciseSetsViewNew, @NonNull TextView heartRateTextViewSecondNew,
      @NonNull LinearLayout heartRateViewNew, @NonNull TextView intensityTextViewSecondNew,
      @NonNull LinearLayout intensityViewNew, @NonNull TextView kcalTextViewSecondNew,
      @NonNull LinearLayout kcalViewNew, @NonNull TextView kg,
      @NonNull TextView kgTextViewSecondNew, @NonNull TextView kgUnitTextViewSecondNew,
      @NonNull LinearLayout kgUnutViewNew, @NonNull LinearLayout kgViewNew,
      @NonNull TextView logTimeTextViewSecondNew, @NonNull LinearLayout logTimeViewNew,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView reps,
      @NonNull TextView repsTextViewSecondNew, @NonNull LinearLayout repsViewNew,
      @NonNull TextView restTextViewSecondNew, @NonNull LinearLayout restViewNew,
      @NonNull TextView rirTextViewSecondNew, @NonNull LinearLayout rirViewNew,
      @NonNull TextView rpeTextViewSecondNew, @NonNull LinearLayout rpeViewNew,
      @NonNull TextView sets, @NonNull ConstraintLayout setsRepsContainer,
      @NonNull TextView setsTextViewSecondNew, @NonNull ImageButton stopWatchBtn,
      @NonNull TextView tempoTextViewSecondNew, @NonNull LinearLayout tempoViewNew,
      @NonNull TextView timeTextViewSecondNew, @NonNull LinearLayout timeViewNew) {
    // Each argument is stored as the same reference, so later changes through a field act on the
    // live view in the tree.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.bodyWeightTextViewSecondNew = bodyWeightTextViewSecondNew;
    this.bodyWeightViewNew = bodyWeightViewNew;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceViewNew = distanceViewNew;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityViewNew = intensityViewNew;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalViewNew = kcalViewNew;
    this.kg = kg;
    this.kgTextViewSecondNew = kgTextViewSecondNew;
    this.kgUnitTextViewSecondNew = kgUnitTextViewSecondNew;
    this.kgUnutViewNew = kgUnutViewNew;
    this.kgViewNew = kgViewNew;
    this.logTimeTextViewSecondNew = logTimeTextViewSecondNew;
    this.logTimeViewNew = logTimeViewNew;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.reps = reps;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restViewNew = restViewNew;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeViewNew = rpeViewNew;
    this.sets = sets;
    this.setsRepsContainer = setsRepsContainer;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.stopWatchBtn = stopWatchBtn;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from and are dropped. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemLogedExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogedExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while leaving the actual add to the next step.
    View root = inflater.inflate(R.layout.item_loged_exercise, parent, false);
    // parent is dereferenced only on this path: a null parent is allowed when attachToParent is
    // false and causes a NullPointerException when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id fails only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Expects the root of an item_loged_exercise tree. The root itself must be a LinearLayout and
   * each required id must be found among its descendants, otherwise this method throws instead of
   * returning.
   */
  @NonNull
  public static ItemLogedExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if only R.id.kg is absent, the thirteen earlier lookups succeed and the block exits
    // with id equal to R.id.kg.
    missingId: {
      id = R.id.additional_views_box;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // FlexboxLayout fails here with ClassCastException instead of taking the missing-id path.
      // The same holds for every typed lookup below.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.body_weight_text_view_second_new;
      TextView bodyWeightTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.body_weight_view_new;
      LinearLayout bodyWeightViewNew = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightViewNew == null) {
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

      id = R.id.kg;
      TextView kg = ViewBindings.findChildViewById(rootView, id);
      if (kg == null) {
        break missingId;
      }

      id = R.id.kg_text_view_second_new;
      TextView kgTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kgTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.kg_unit_text_view_second_new;
      TextView kgUnitTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kgUnitTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.kg_unut_view_new;
      LinearLayout kgUnutViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kgUnutViewNew == null) {
        break missingId;
      }

      id = R.id.kg_view_new;
      LinearLayout kgViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kgViewNew == null) {
        break missingId;
      }

      id = R.id.log_time_text_view_second_new;
      TextView logTimeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (logTimeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.log_time_view_new;
      LinearLayout logTimeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (logTimeViewNew == null) {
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

      id = R.id.reps;
      TextView reps = ViewBindings.findChildViewById(rootView, id);
      if (reps == null) {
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

      id = R.id.sets;
      TextView sets = ViewBindings.findChildViewById(rootView, id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets_reps_container;
      ConstraintLayout setsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsContainer == null) {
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

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ItemLogedExerciseBinding((LinearLayout) rootView, additionalViewsBox,
          bodyWeightTextViewSecondNew, bodyWeightViewNew, distanceTextViewSecondNew,
          distanceViewNew, exerciseNameTextView, exerciseSetsViewNew, heartRateTextViewSecondNew,
          heartRateViewNew, intensityTextViewSecondNew, intensityViewNew, kcalTextViewSecondNew,
          kcalViewNew, kg, kgTextViewSecondNew, kgUnitTextViewSecondNew, kgUnutViewNew, kgViewNew,
          logTimeTextViewSecondNew, logTimeViewNew, newVideoButton, newVideoPlayButton,
          newVideoThumbnail, notesTextView, notesView, reps, repsTextViewSecondNew, repsViewNew,
          restTextViewSecondNew, restViewNew, rirTextViewSecondNew, rirViewNew,
          rpeTextViewSecondNew, rpeViewNew, sets, setsRepsContainer, setsTextViewSecondNew,
          stopWatchBtn, tempoTextViewSecondNew, tempoViewNew, timeTextViewSecondNew, timeViewNew);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name such
    // as package:id/kg, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so the message
    // tells which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
