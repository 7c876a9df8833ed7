/*
 * Wraps one inflated new_item_exercise_loggable_redesigned layout so callers reach its views
 * through typed fields instead of repeated id lookups. The public inflate methods build the view
 * tree with a LayoutInflater and hand its root to bind. bind looks up each required child by id
 * under that root, wraps the five included sub-layouts in their own binding classes, and passes
 * everything to the private constructor in one call. If any lookup returns null, bind throws
 * before an object exists, so a caller never receives a partly filled binding. The binding holds
 * references into the live view tree and keeps no state of its own beyond them.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.SquareLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Because the constructor is private, the only ways to get an instance are bind or inflate (which
 * ends in bind). Each instance belongs to exactly one inflated tree, so a recycled or re-inflated
 * row needs a new binding rather than reusing an old one.
 */
public final class NewItemExerciseLoggableRedesignedBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout additionalViewsBox;

  /**
   * A convenience wrapper around {@link R.id.bodyweight_checkbox}.
   */
  @NonNull
  public final AppCompatCheckBox bodyweightCheckbox;

  @NonNull
  public final TextView dataTextView;

  /**
   * The distance group has a SecondNew text, a Title text, a separate unit Title text and a
   * ViewNew LinearLayout. bind looks each one up on its own, so the layout must keep all four ids
   * or the whole bind fails.
   */
  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final TextView distanceTextViewTitle;

  @NonNull
  public final TextView distanceUnitTextViewTitle;

  @NonNull
  public final LinearLayout distanceViewNew;

  /**
   * The drag handle, menuBtn, newMenuBtn, notesBtn and stopWatchBtn are typed as ImageButton. The
   * layout must declare a compatible class at these ids, because the generic lookup in bind casts
   * on assignment and would throw ClassCastException otherwise.
   */
  @NonNull
  public final ImageButton dragHandle;

  /**
   * A convenience wrapper around {@link R.id.exercise_alpha_tag}.
   */
  @NonNull
  public final TextView exerciseAlphaTag;

  /**
   * SquareLayout comes from the app's own supportingFiles package. Like every other field, it is
   * fetched by id and typed by the variable it is assigned to in bind.
   */
  @NonNull
  public final SquareLayout exerciseAlphaTagContainer;

  /**
   * The container fields (exercise body, details header, properties, sets, tag menu, timer) may
   * sit at any depth of the tree. The lookup in bind searches below the root rather than only
   * among its direct children.
   */
  @NonNull
  public final ConstraintLayout exerciseBody;

  @NonNull
  public final LinearLayout exerciseDetailsHeader;

  @NonNull
  public final TextView exerciseNameDetailsTextView;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final ConstraintLayout exercisePropertiesContainer;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final LinearLayout exerciseTagMenuContainer;

  @NonNull
  public final ConstraintLayout exerciseTimerContainer;

  /**
   * Heart rate follows the SecondNew / Title / ViewNew triple pattern. The same pattern repeats
   * for intensity, kcal, reps, rest, rir, rpe and tempo.
   */
  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final TextView heartRateTextViewTitle;

  @NonNull
  public final LinearLayout heartRateViewNew;

  /**
   * A convenience wrapper around {@link
   * R.id.included_type_distance}.
   */
  @NonNull
  public final NewItemLogDistanceBinding includedTypeDistance;

  /**
   * A convenience wrapper around {@link
   * R.id.included_type_kcal}.
   */
  @NonNull
  public final NewItemLogKcalBinding includedTypeKcal;

  /**
   * A convenience wrapper around {@link
   * R.id.included_type_reps}.
   */
  @NonNull
  public final NewItemLogRepsBinding includedTypeReps;

  /**
   * A convenience wrapper around {@link
   * R.id.included_type_sets_reps}.
   */
  @NonNull
  public final NewItemLogSetsRepsBinding includedTypeSetsReps;

  /**
   * A convenience wrapper around {@link
   * R.id.included_type_time}.
   */
  @NonNull
  public final NewItemLogTimeBinding includedTypeTime;

  /**
   * The intensity triple comes from three independent lookups. Renaming one of its ids in the
   * layout without regenerating this class makes bind throw at that id.
   */
  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final TextView intensityTextViewTitle;

  @NonNull
  public final LinearLayout intensityViewNew;

  /**
   * The timer's pause and play controls are typed as plain ImageView, unlike the ImageButton
   * fields. Code that assigns them elsewhere must use the ImageView type.
   */
  @NonNull
  public final ImageView itemTimerPauseBtn;

  @NonNull
  public final ImageView itemTimerPlayBtn;

  /**
   * This timer text view and the two buttons above it are looked up separately from itemTimerView,
   * even if they are its children.
   */
  @NonNull
  public final TextView itemTimerTextview;

  @NonNull
  public final LinearLayout itemTimerView;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final TextView kcalTextViewTitle;

  /**
   * The kcal LinearLayout is separate from includedTypeKcal, which is a whole child binding, not a
   * view.
   */
  @NonNull
  public final LinearLayout kcalViewNew;

  /**
   * A convenience wrapper around {@link R.id.loggable_workout_container}.
   */
  @NonNull
  public final LinearLayout loggableWorkoutContainer;

  /**
   * mainContainer, rightContainer and topContainer are all required lookups. None of them is the
   * root: the root is the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * menuBtn and newMenuBtn are distinct ids and both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final LinearLayout myNotesContainer;

  /**
   * This is the only EditText in the binding. myNotesContainer above is looked up on its own, so
   * it must exist even when the field is unused.
   */
  @NonNull
  public final EditText myNotesEdittext;

  @NonNull
  public final ImageButton newMenuBtn;

  /**
   * The video button and its container are ConstraintLayouts, not Button subclasses. Any click
   * handling attaches to a layout view.
   */
  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ConstraintLayout newVideoButtonContainer;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final ImageButton notesBtn;

  @NonNull
  public final ConstraintLayout notesBwContainer;

  /**
   * ExpandableTextView comes from the at.blogc library imported above. bind assigns it the same
   * way as the platform TextView fields.
   */
  @NonNull
  public final ExpandableTextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final TextView repsTextViewSecondNew;

  @NonNull
  public final TextView repsTextViewTitle;

  @NonNull
  public final LinearLayout repsViewNew;

  @NonNull
  public final TextView restTextViewSecondNew;

  @NonNull
  public final TextView restTextViewTitle;

  @NonNull
  public final LinearLayout restViewNew;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final TextView rirTextViewSecondNew;

  @NonNull
  public final TextView rirTextViewTitle;

  @NonNull
  public final LinearLayout rirViewNew;

  @NonNull
  public final TextView rpeTextViewSecondNew;

  @NonNull
  public final TextView rpeTextViewTitle;

  @NonNull
  public final LinearLayout rpeViewNew;

  /**
   * Sets has only SecondNew and Title fields; there is no sets ViewNew field here.
   * exerciseSetsViewNew is the LinearLayout that bind finds under the exercise_sets_view_new id.
   */
  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final ImageButton stopWatchBtn;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewTitle;

  @NonNull
  public final LinearLayout tempoViewNew;

  /**
   * Time has SecondNew and ViewNew but no Title field, unlike most other groups.
   */
  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The warmup/cooldown background is a FrameLayout. The complete button below is a
   * ConstraintLayout and the checkmark is an ImageView, each with its own required id.
   */
  @NonNull
  public final FrameLayout warmupCooldownBackgroundView;

  /**
   * A convenience wrapper around {@link R.id.warmup_cooldown_complete_button}.
   */
  @NonNull
  public final ConstraintLayout warmupCooldownCompleteButton;

  @NonNull
  public final ImageView warmupCooldownCompleteCheckmark;

  /**
   * The constructor takes every view positionally, and many parameters share a type (TextView,
   * LinearLayout, ConstraintLayout). Swapping two arguments in the call inside bind would still
   * compile but would point fields at the wrong views, so the argument order there must match this
   * parameter list exactly.
   */
  private NewItemExerciseLoggableRedesignedBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull AppCompatCheckBox bodyweightCheckbox,
      @NonNull TextView dataTextView, @NonNull TextView distanceTextViewSecondNew,
      @NonNull TextView distanceTextViewTitle, @NonNull TextView distanceUnitTextViewTitle,
      @NonNull LinearLayout distanceViewNew, @NonNull ImageButton dragHandle,
      @NonNull TextView exerciseAlphaTag, @NonNull SquareLayout exerciseAlphaTagContainer,
      @NonNull ConstraintLayout exerciseBody, @NonNull LinearLayout exerciseDetailsHeader,
      @NonNull TextView exerciseNameDetailsTextView, @NonNull TextView exerciseNameTextView,
      @NonNull ConstraintLayout exercisePropertiesContainer,
      @NonNull LinearLayout exerciseSetsViewNew,
      @NonNull LinearLayout exerciseTagMenuContainer,
      @NonNull ConstraintLayout exerciseTimerContainer,
      @NonNull TextView heartRateTextViewSecondNew, @NonNull TextView heartRateTextViewTitle,
      @NonNull LinearLayout heartRateViewNew, @NonNull NewItemLogDistanceBinding includedTypeDistance,
      @NonNull NewItemLogKcalBinding includedTypeKcal,
      @NonNull NewItemLogRepsBinding includedTypeReps,
      @NonNull NewItemLogSetsRepsBinding includedTypeSetsReps,
      @NonNull NewItemLogTimeBinding includedTypeTime,
      @NonNull TextView intensityTextViewSecondNew, @NonNull TextView intensityTextViewTitle,
      @NonNull LinearLayout intensityViewNew, @NonNull ImageView itemTimerPauseBtn,
      @NonNull ImageView itemTimerPlayBtn, @NonNull TextView itemTimerTextview,
      @NonNull LinearLayout itemTimerView, @NonNull TextView kcalTextViewSecondNew,
      @NonNull TextView kcalTextViewTitle, @NonNull LinearLayout kcalViewNew,
      @NonNull LinearLayout loggableWorkoutContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageButton menuBtn, @NonNull LinearLayout myNotesContainer,
      @NonNull EditText myNotesEdittext, @NonNull ImageButton newMenuBtn,
      @NonNull ConstraintLayout newVideoButton, @NonNull ConstraintLayout newVideoButtonContainer,
      @NonNull ImageView newVideoPlayButton, @NonNull ImageView newVideoThumbnail,
      @NonNull ImageButton notesBtn, @NonNull ConstraintLayout notesBwContainer,
      @NonNull ExpandableTextView notesTextView, @NonNull LinearLayout notesView,
      @NonNull TextView repsTextViewSecondNew, @NonNull TextView repsTextViewTitle,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull TextView restTextViewTitle, @NonNull LinearLayout restViewNew,
      @NonNull ConstraintLayout rightContainer, @NonNull TextView rirTextViewSecondNew,
      @NonNull TextView rirTextViewTitle, @NonNull LinearLayout rirViewNew,
      @NonNull TextView rpeTextViewSecondNew, @NonNull TextView rpeTextViewTitle,
      @NonNull LinearLayout rpeViewNew, @NonNull TextView setsTextViewSecondNew,
      @NonNull TextView setsTextViewTitle, @NonNull ImageButton stopWatchBtn,
      @NonNull TextView tempoTextViewSecondNew, @NonNull TextView tempoTextViewTitle,
      @NonNull LinearLayout tempoViewNew, @NonNull TextView timeTextViewSecondNew,
      @NonNull LinearLayout timeViewNew, @NonNull LinearLayout topContainer,
      @NonNull FrameLayout warmupCooldownBackgroundView,
      @NonNull ConstraintLayout warmupCooldownCompleteButton,
      @NonNull ImageView warmupCooldownCompleteCheckmark) {
    // rootView keeps the LinearLayout that bind cast, and getRoot hands out this same reference.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.bodyweightCheckbox = bodyweightCheckbox;
    this.dataTextView = dataTextView;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceTextViewTitle = distanceTextViewTitle;
    this.distanceUnitTextViewTitle = distanceUnitTextViewTitle;
    this.distanceViewNew = distanceViewNew;
    this.dragHandle = dragHandle;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseAlphaTagContainer = exerciseAlphaTagContainer;
    this.exerciseBody = exerciseBody;
    this.exerciseDetailsHeader = exerciseDetailsHeader;
    this.exerciseNameDetailsTextView = exerciseNameDetailsTextView;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exercisePropertiesContainer = exercisePropertiesContainer;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.exerciseTagMenuContainer = exerciseTagMenuContainer;
    this.exerciseTimerContainer = exerciseTimerContainer;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateTextViewTitle = heartRateTextViewTitle;
    this.heartRateViewNew = heartRateViewNew;
    // The included fields store child binding objects built in bind, not the include views
    // themselves. Code reaches the sub-layouts' views through these objects.
    this.includedTypeDistance = includedTypeDistance;
    this.includedTypeKcal = includedTypeKcal;
    this.includedTypeReps = includedTypeReps;
    this.includedTypeSetsReps = includedTypeSetsReps;
    this.includedTypeTime = includedTypeTime;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityTextViewTitle = intensityTextViewTitle;
    this.intensityViewNew = intensityViewNew;
    this.itemTimerPauseBtn = itemTimerPauseBtn;
    this.itemTimerPlayBtn = itemTimerPlayBtn;
    this.itemTimerTextview = itemTimerTextview;
    this.itemTimerView = itemTimerView;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalTextViewTitle = kcalTextViewTitle;
    this.kcalViewNew = kcalViewNew;
    this.loggableWorkoutContainer = loggableWorkoutContainer;
    this.mainContainer = mainContainer;
    this.menuBtn = menuBtn;
    this.myNotesContainer = myNotesContainer;
    this.myNotesEdittext = myNotesEdittext;
    this.newMenuBtn = newMenuBtn;
    this.newVideoButton = newVideoButton;
    this.newVideoButtonContainer = newVideoButtonContainer;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesBtn = notesBtn;
    this.notesBwContainer = notesBwContainer;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsTextViewTitle = repsTextViewTitle;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restTextViewTitle = restTextViewTitle;
    this.restViewNew = restViewNew;
    this.rightContainer = rightContainer;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirTextViewTitle = rirTextViewTitle;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeTextViewTitle = rpeTextViewTitle;
    this.rpeViewNew = rpeViewNew;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.setsTextViewTitle = setsTextViewTitle;
    this.stopWatchBtn = stopWatchBtn;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoTextViewTitle = tempoTextViewTitle;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
    this.topContainer = topContainer;
    this.warmupCooldownBackgroundView = warmupCooldownBackgroundView;
    this.warmupCooldownCompleteButton = warmupCooldownCompleteButton;
    this.warmupCooldownCompleteCheckmark = warmupCooldownCompleteCheckmark;
  }

  /**
   * This satisfies the ViewBinding contract. The return type narrows to LinearLayout, matching the
   * cast performed in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same object that inflate created or that the caller passed to bind, not a
    // copy.
    return rootView;
  }

  /**
   * This convenience overload inflates with no parent and no attach. The root's layout params
   * therefore come from no parent, and the caller must add the view somewhere itself.
   */
  @NonNull
  public static NewItemExerciseLoggableRedesignedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the three-argument path from calling addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent must be non-null,
   * because it is dereferenced for addView.
   */
  @NonNull
  public static NewItemExerciseLoggableRedesignedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the inflated root itself rather
    // than the parent. A non-null parent is still passed so the inflater can build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.new_item_exercise_loggable_redesigned, parent, false);
    // Attaching is done here, after inflation, so that root stays the layout's own top view and
    // can be handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception can leave root already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout (a LinearLayout), as produced by inflate or an
   * equivalent inflation. The returned object is either fully populated or not created at all.
   */
  @NonNull
  public static NewItemExerciseLoggableRedesignedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code after the block. The label shares the name missingId with the String local below;
    // Java keeps labels and variables in separate namespaces, so the two do not clash.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order. If several ids are
      // missing, the one reported is the alphabetically first. For example, if only drag_handle
      // and top_container were absent, the eighth lookup fails first and the error names
      // drag_handle.
      id = R.id.additional_views_box;
      // findChildViewById returns null when nothing with that id exists below rootView. If the
      // found view's class does not fit FlexboxLayout, the assignment throws ClassCastException
      // instead, which the labeled block does not catch.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      // A null here breaks out with id still holding additional_views_box, and that id is what the
      // final exception reports.
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.bodyweight_checkbox;
      AppCompatCheckBox bodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bodyweightCheckbox == null) {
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

      id = R.id.distance_text_view_title;
      TextView distanceTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextViewTitle == null) {
        break missingId;
      }

      id = R.id.distance_unit_text_view_title;
      TextView distanceUnitTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTextViewTitle == null) {
        break missingId;
      }

      id = R.id.distance_view_new;
      LinearLayout distanceViewNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceViewNew == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag_container;
      SquareLayout exerciseAlphaTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTagContainer == null) {
        break missingId;
      }

      id = R.id.exercise_body;
      ConstraintLayout exerciseBody = ViewBindings.findChildViewById(rootView, id);
      if (exerciseBody == null) {
        break missingId;
      }

      id = R.id.exercise_details_header;
      LinearLayout exerciseDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailsHeader == null) {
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

      id = R.id.exercise_properties_container;
      ConstraintLayout exercisePropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisePropertiesContainer == null) {
        break missingId;
      }

      id = R.id.exercise_sets_view_new;
      LinearLayout exerciseSetsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetsViewNew == null) {
        break missingId;
      }

      id = R.id.exercise_tag_menu_container;
      LinearLayout exerciseTagMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTagMenuContainer == null) {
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

      id = R.id.heart_rate_text_view_title;
      TextView heartRateTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTextViewTitle == null) {
        break missingId;
      }

      id = R.id.heart_rate_view_new;
      LinearLayout heartRateViewNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateViewNew == null) {
        break missingId;
      }

      // The include is fetched as a plain View, because its concrete class is whatever the
      // included layout's root is. The typed access comes from the child binding built next.
      id = R.id.included_type_distance;
      View includedTypeDistance = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeDistance == null) {
        break missingId;
      }
      // The child binding's bind is called only after the null check, so the error for a missing
      // include names included_type_distance itself. Anything it throws propagates out of this
      // method unchanged.
      NewItemLogDistanceBinding binding_includedTypeDistance = NewItemLogDistanceBinding.bind(includedTypeDistance);

      id = R.id.included_type_kcal;
      View includedTypeKcal = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeKcal == null) {
        break missingId;
      }
      // The kcal include follows the same two-step pattern: null check on the include view, then
      // its own binding.
      NewItemLogKcalBinding binding_includedTypeKcal = NewItemLogKcalBinding.bind(includedTypeKcal);

      id = R.id.included_type_reps;
      View includedTypeReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeReps == null) {
        break missingId;
      }
      // The reps include is bound separately from the repsTextView fields, which are top-level
      // lookups outside the include.
      NewItemLogRepsBinding binding_includedTypeReps = NewItemLogRepsBinding.bind(includedTypeReps);

      id = R.id.included_type_sets_reps;
      View includedTypeSetsReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeSetsReps == null) {
        break missingId;
      }
      // The sets-reps include gets its own binding type, distinct from the reps include above.
      NewItemLogSetsRepsBinding binding_includedTypeSetsReps = NewItemLogSetsRepsBinding.bind(includedTypeSetsReps);

      id = R.id.included_type_time;
      View includedTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeTime == null) {
        break missingId;
      }
      // The time include is the last include. After this, the lookups return to plain typed views.
      NewItemLogTimeBinding binding_includedTypeTime = NewItemLogTimeBinding.bind(includedTypeTime);

      // The remaining lookups follow the same id-then-null-check pattern. Each assigns id before
      // the call so a failure is attributed correctly.
      id = R.id.intensity_text_view_second_new;
      TextView intensityTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.intensity_text_view_title;
      TextView intensityTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewTitle == null) {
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

      id = R.id.kcal_text_view_title;
      TextView kcalTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (kcalTextViewTitle == null) {
        break missingId;
      }

      id = R.id.kcal_view_new;
      LinearLayout kcalViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalViewNew == null) {
        break missingId;
      }

      // loggable_workout_container is looked up under the root like the others. Even if it is the
      // outermost child, it is a separate field from rootView.
      id = R.id.loggable_workout_container;
      LinearLayout loggableWorkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggableWorkoutContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.menu_btn;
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
      EditText myNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (myNotesEdittext == null) {
        break missingId;
      }

      id = R.id.new_menu_btn;
      ImageButton newMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMenuBtn == null) {
        break missingId;
      }

      id = R.id.new_video_button;
      ConstraintLayout newVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButton == null) {
        break missingId;
      }

      id = R.id.new_video_button_container;
      ConstraintLayout newVideoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButtonContainer == null) {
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

      id = R.id.notes_btn;
      ImageButton notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.notes_bw_container;
      ConstraintLayout notesBwContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesBwContainer == null) {
        break missingId;
      }

      // ExpandableTextView is checked for null exactly like platform views; the library type
      // changes only the cast.
      id = R.id.notes_text_view;
      ExpandableTextView notesTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.reps_text_view_title;
      TextView repsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewTitle == null) {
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

      id = R.id.rest_text_view_title;
      TextView restTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewTitle == null) {
        break missingId;
      }

      id = R.id.rest_view_new;
      LinearLayout restViewNew = ViewBindings.findChildViewById(rootView, id);
      if (restViewNew == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second_new;
      TextView rirTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rir_text_view_title;
      TextView rirTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewTitle == null) {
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

      id = R.id.rpe_text_view_title;
      TextView rpeTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewTitle == null) {
        break missingId;
      }

      id = R.id.rpe_view_new;
      LinearLayout rpeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeViewNew == null) {
        break missingId;
      }

      id = R.id.sets_text_view_second_new;
      TextView setsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.sets_text_view_title;
      TextView setsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewTitle == null) {
        break missingId;
      }

      // stop_watch_btn is one of the ImageButton lookups; a layout change to a plain ImageView at
      // this id would throw ClassCastException here.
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

      id = R.id.tempo_text_view_title;
      TextView tempoTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewTitle == null) {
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

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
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

      // This is the last required lookup. Reaching the constructor below means every earlier check
      // found a non-null view.
      id = R.id.warmup_cooldown_complete_checkmark;
      ImageView warmupCooldownCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteCheckmark == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have already succeeded. The argument list
      // mirrors the constructor's parameter order.
      return new NewItemExerciseLoggableRedesignedBinding((LinearLayout) rootView,
          additionalViewsBox, bodyweightCheckbox, dataTextView, distanceTextViewSecondNew,
          distanceTextViewTitle, distanceUnitTextViewTitle, distanceViewNew, dragHandle,
          exerciseAlphaTag, exerciseAlphaTagContainer, exerciseBody, exerciseDetailsHeader,
          exerciseNameDetailsTextView, exerciseNameTextView, exercisePropertiesContainer,
          exerciseSetsViewNew, exerciseTagMenuContainer, exerciseTimerContainer,
          heartRateTextViewSecondNew, heartRateTextViewTitle, heartRateViewNew,
          binding_includedTypeDistance, binding_includedTypeKcal, binding_includedTypeReps,
          binding_includedTypeSetsReps, binding_includedTypeTime, intensityTextViewSecondNew,
          intensityTextViewTitle, intensityViewNew, itemTimerPauseBtn, itemTimerPlayBtn,
          itemTimerTextview, itemTimerView, kcalTextViewSecondNew, kcalTextViewTitle, kcalViewNew,
          loggableWorkoutContainer, mainContainer, menuBtn, myNotesContainer, myNotesEdittext,
          newMenuBtn, newVideoButton, newVideoButtonContainer, newVideoPlayButton, newVideoThumbnail,
          notesBtn, notesBwContainer, notesTextView, notesView, repsTextViewSecondNew,
          repsTextViewTitle, repsViewNew, restTextViewSecondNew, restTextViewTitle, restViewNew,
          rightContainer, rirTextViewSecondNew, rirTextViewTitle, rirViewNew, rpeTextViewSecondNew,
          rpeTextViewTitle, rpeViewNew, setsTextViewSecondNew, setsTextViewTitle, stopWatchBtn,
          tempoTextViewSecondNew, tempoTextViewTitle, tempoViewNew, timeTextViewSecondNew,
          timeViewNew, topContainer, warmupCooldownBackgroundView, warmupCooldownCompleteButton,
          warmupCooldownCompleteCheckmark);
    }
    // This line is reached only through a break, so id holds the first missing view's id.
    // getResourceName turns it into the package:type/entry form, for example
    // com.valterel.kahunas:id/drag_handle, so the message names the id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id name, not as a null
    // return. Callers of bind and inflate never have to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
