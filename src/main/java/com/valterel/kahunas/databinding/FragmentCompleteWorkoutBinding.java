/*
 * Gives typed access to the views of the fragment_complete_workout layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and callers can also pass a
 * root inflated elsewhere straight to bind. bind resolves every required child by id in one fixed
 * order and throws on the first one it cannot find. Only when all are found does it call the
 * private constructor, which stores each reference in a final field. The included header is held
 * as its own nested binding object rather than as a plain view.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is therefore
 * assigned exactly once, from a lookup that was checked for null.
 */
public final class FragmentCompleteWorkoutBinding implements ViewBinding {
  /**
   * Outside code reaches this only through getRoot. It is typed LinearLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout achievementsContainer;

  @NonNull
  public final RecyclerView achievementsRecyclerview;

  @NonNull
  public final TextView achievementsTitle;

  @NonNull
  public final ConstraintLayout coachNotesContainer;

  @NonNull
  public final TextView coachNotesDescription;

  @NonNull
  public final EditText coachNotesEdittext;

  @NonNull
  public final TextView coachNotesTitle;

  @NonNull
  public final MaterialButton completeWorkoutCancel;

  @NonNull
  public final MaterialButton completeWorkoutFinish;

  /**
   * This is a nested binding for an included layout, not a view. bind builds it by passing the
   * included root view to HeaderViewTitleDescriptionBinding.bind.
   */
  @NonNull
  public final HeaderViewTitleDescriptionBinding completeWorkoutMainHeader;

  @NonNull
  public final ProgressBar completeWorkoutProgressBar;

  @NonNull
  public final FrameLayout saveTemplateBackgroundView;

  @NonNull
  public final ConstraintLayout saveTemplateCompleteButton;

  @NonNull
  public final ImageView saveTemplateCompleteCheckmark;

  @NonNull
  public final ConstraintLayout saveTemplateContainer;

  @NonNull
  public final EditText saveTemplateEdittext;

  @NonNull
  public final TextView saveTemplateTitle;

  @NonNull
  public final LinearLayout screenshotContainer;

  @NonNull
  public final View screenshotView;

  @NonNull
  public final LinearLayout timeTextviewContainer;

  @NonNull
  public final ConstraintLayout workoutDifficultyContainer;

  /**
   * This is a slider class from the com.warkiz.widget library. bind casts the found view to it, so
   * the layout must declare this class or a subclass under this id.
   */
  @NonNull
  public final IndicatorSeekBar workoutDifficultyEmojiSlider;

  @NonNull
  public final TextView workoutDifficultyTitle;

  @NonNull
  public final TextView workoutDifficultyVeryEasyTitle;

  @NonNull
  public final TextView workoutDifficultyVeryHardTitle;

  @NonNull
  public final ConstraintLayout workoutTimeContainer;

  @NonNull
  public final ImageButton workoutTimeEdit;

  @NonNull
  public final ConstraintLayout workoutTimePickerContainer;

  @NonNull
  public final TextView workoutTimeTextview;

  @NonNull
  public final TextView workoutTimeTitle;

  @NonNull
  public final TextView workoutTitle;

  /**
   * bind passes the arguments positionally, in this order. Many parameters share a type such as
   * TextView or ConstraintLayout, so swapping two of them would still compile but would point the
   * fields at the wrong views.
   */
  private FragmentCompleteWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout achievementsContainer,
      @NonNull RecyclerView achievementsRecyclerview, @NonNull TextView achievementsTitle,
      @NonNull ConstraintLayout coachNotesContainer, @NonNull TextView coachNotesDescription,
      @NonNull EditText coachNotesEdittext, @NonNull TextView coachNotesTitle,
      @NonNull MaterialButton completeWorkoutCancel, @NonNull MaterialButton completeWorkoutFinish,
      @NonNull HeaderViewTitleDescriptionBinding completeWorkoutMainHeader,
      @NonNull ProgressBar completeWorkoutProgressBar,
      @NonNull FrameLayout saveTemplateBackgroundView,
      @NonNull ConstraintLayout saveTemplateCompleteButton,
      @NonNull ImageView saveTemplateCompleteCheckmark,
      @NonNull ConstraintLayout saveTemplateContainer, @NonNull EditText saveTemplateEdittext,
      @NonNull TextView saveTemplateTitle, @NonNull LinearLayout screenshotContainer,
      @NonNull View screenshotView, @NonNull LinearLayout timeTextviewContainer,
      @NonNull ConstraintLayout workoutDifficultyContainer,
      @NonNull IndicatorSeekBar workoutDifficultyEmojiSlider,
      @NonNull TextView workoutDifficultyTitle, @NonNull TextView workoutDifficultyVeryEasyTitle,
      @NonNull TextView workoutDifficultyVeryHardTitle,
      @NonNull ConstraintLayout workoutTimeContainer, @NonNull ImageButton workoutTimeEdit,
      @NonNull ConstraintLayout workoutTimePickerContainer, @NonNull TextView workoutTimeTextview,
      @NonNull TextView workoutTimeTitle, @NonNull TextView workoutTitle) {
    // Only stores references; no view is looked up, inflated or changed here.
    this.rootView = rootView;
    this.achievementsContainer = achievementsContainer;
    this.achievementsRecyclerview = achievementsRecyclerview;
    this.achievementsTitle = achievementsTitle;
    this.coachNotesContainer = coachNotesContainer;
    this.coachNotesDescription = coachNotesDescription;
    this.coachNotesEdittext = coachNotesEdittext;
    this.coachNotesTitle = coachNotesTitle;
    this.completeWorkoutCancel = completeWorkoutCancel;
    this.completeWorkoutFinish = completeWorkoutFinish;
    this.completeWorkoutMainHeader = completeWorkoutMainHeader;
    this.completeWorkoutProgressBar = completeWorkoutProgressBar;
    this.saveTemplateBackgroundView = saveTemplateBackgroundView;
    this.saveTemplateCompleteButton = saveTemplateCompleteButton;
    this.saveTemplateCompleteCheckmark = saveTemplateCompleteCheckmark;
    this.saveTemplateContainer = saveTemplateContainer;
    this.saveTemplateEdittext = saveTemplateEdittext;
    this.saveTemplateTitle = saveTemplateTitle;
    this.screenshotContainer = screenshotContainer;
    this.screenshotView = screenshotView;
    this.timeTextviewContainer = timeTextviewContainer;
    this.workoutDifficultyContainer = workoutDifficultyContainer;
    this.workoutDifficultyEmojiSlider = workoutDifficultyEmojiSlider;
    this.workoutDifficultyTitle = workoutDifficultyTitle;
    this.workoutDifficultyVeryEasyTitle = workoutDifficultyVeryEasyTitle;
    this.workoutDifficultyVeryHardTitle = workoutDifficultyVeryHardTitle;
    this.workoutTimeContainer = workoutTimeContainer;
    this.workoutTimeEdit = workoutTimeEdit;
    this.workoutTimePickerContainer = workoutTimePickerContainer;
    this.workoutTimeTextview = workoutTimeTextview;
    this.workoutTimeTitle = workoutTimeTitle;
    this.workoutTitle = workoutTitle;
  }

  /**
   * Returns exactly the view that was handed to bind, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * they are not applied, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value as the layout's own root rather
    // than the parent, so bind always gets the view it expects; the parent is still used here to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_complete_workout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing view, the root is
      // already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required ids, whether it came from inflate or was
   * inflated elsewhere. The root itself must be a LinearLayout, or the cast in the final
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentCompleteWorkoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run top to bottom and stop at the first miss. For example, if both coach_notes_title
    // and workout_title are absent, the exception names coach_notes_title, and none of the lookups
    // after it are made.
    missingId: {
      id = R.id.achievements_container;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // local's declared type, so a view with the right id but the wrong class throws
      // ClassCastException rather than breaking out.
      ConstraintLayout achievementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementsContainer == null) {
        break missingId;
      }

      id = R.id.achievements_recyclerview;
      RecyclerView achievementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecyclerview == null) {
        break missingId;
      }

      id = R.id.achievements_title;
      TextView achievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementsTitle == null) {
        break missingId;
      }

      id = R.id.coach_notes_container;
      ConstraintLayout coachNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesContainer == null) {
        break missingId;
      }

      id = R.id.coach_notes_description;
      TextView coachNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesDescription == null) {
        break missingId;
      }

      id = R.id.coach_notes_edittext;
      EditText coachNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesEdittext == null) {
        break missingId;
      }

      id = R.id.coach_notes_title;
      TextView coachNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesTitle == null) {
        break missingId;
      }

      id = R.id.complete_workout_cancel;
      MaterialButton completeWorkoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutCancel == null) {
        break missingId;
      }

      id = R.id.complete_workout_finish;
      MaterialButton completeWorkoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutFinish == null) {
        break missingId;
      }

      id = R.id.complete_workout_main_header;
      // The included header's root is fetched as a plain View because it is wrapped in a binding
      // rather than stored directly.
      View completeWorkoutMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutMainHeader == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups run, so if a later view is
      // missing it is simply discarded along with everything else.
      HeaderViewTitleDescriptionBinding binding_completeWorkoutMainHeader = HeaderViewTitleDescriptionBinding.bind(completeWorkoutMainHeader);

      id = R.id.complete_workout_progress_bar;
      ProgressBar completeWorkoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutProgressBar == null) {
        break missingId;
      }

      id = R.id.save_template_background_view;
      FrameLayout saveTemplateBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateBackgroundView == null) {
        break missingId;
      }

      id = R.id.save_template_complete_button;
      ConstraintLayout saveTemplateCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateCompleteButton == null) {
        break missingId;
      }

      id = R.id.save_template_complete_checkmark;
      ImageView saveTemplateCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.save_template_container;
      ConstraintLayout saveTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateContainer == null) {
        break missingId;
      }

      id = R.id.save_template_edittext;
      EditText saveTemplateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateEdittext == null) {
        break missingId;
      }

      id = R.id.save_template_title;
      TextView saveTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateTitle == null) {
        break missingId;
      }

      id = R.id.screenshot_container;
      LinearLayout screenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContainer == null) {
        break missingId;
      }

      id = R.id.screenshot_view;
      View screenshotView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotView == null) {
        break missingId;
      }

      id = R.id.time_textview_container;
      LinearLayout timeTextviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeTextviewContainer == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_container;
      ConstraintLayout workoutDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyContainer == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_emoji_slider;
      // The slider is checked like any other required view. Removing it from the layout makes
      // every bind call throw, not just the ones that use the slider.
      IndicatorSeekBar workoutDifficultyEmojiSlider = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyEmojiSlider == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_title;
      TextView workoutDifficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyTitle == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_very_easy_title;
      TextView workoutDifficultyVeryEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyVeryEasyTitle == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_very_hard_title;
      TextView workoutDifficultyVeryHardTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyVeryHardTitle == null) {
        break missingId;
      }

      id = R.id.workout_time_container;
      ConstraintLayout workoutTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeContainer == null) {
        break missingId;
      }

      id = R.id.workout_time_edit;
      ImageButton workoutTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeEdit == null) {
        break missingId;
      }

      id = R.id.workout_time_picker_container;
      ConstraintLayout workoutTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.workout_time_textview;
      TextView workoutTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeTextview == null) {
        break missingId;
      }

      id = R.id.workout_time_title;
      TextView workoutTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeTitle == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have returned non-null. The argument order must match
      // the constructor's parameter list exactly, since the types alone do not tell equal-typed
      // views apart.
      return new FragmentCompleteWorkoutBinding((LinearLayout) rootView, achievementsContainer,
          achievementsRecyclerview, achievementsTitle, coachNotesContainer, coachNotesDescription,
          coachNotesEdittext, coachNotesTitle, completeWorkoutCancel, completeWorkoutFinish,
          binding_completeWorkoutMainHeader, completeWorkoutProgressBar, saveTemplateBackgroundView,
          saveTemplateCompleteButton, saveTemplateCompleteCheckmark, saveTemplateContainer,
          saveTemplateEdittext, saveTemplateTitle, screenshotContainer, screenshotView,
          timeTextviewContainer, workoutDifficultyContainer, workoutDifficultyEmojiSlider,
          workoutDifficultyTitle, workoutDifficultyVeryEasyTitle, workoutDifficultyVeryHardTitle,
          workoutTimeContainer, workoutTimeEdit, workoutTimePickerContainer, workoutTimeTextview,
          workoutTimeTitle, workoutTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry string, for example one ending in id/workout_title, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, which keeps the
    // NonNull annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
