/*
 * Binds the views of the exercise item layout to typed, final fields so callers can reach each
 * child without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up every required child by resource ID, stops at the first one it cannot find, and only then
 * builds the binding. The private constructor just stores the references. After construction the
 * binding holds no other state, so each field keeps pointing at the same view instance.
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

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.SquareLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements the AndroidX ViewBinding interface, so code written against ViewBinding can get the
 * layout root through getRoot without knowing this concrete class. It can only be created through
 * inflate or bind, because the constructor is private.
 */
public final class NewItemExerciseRedesignedBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It is kept private and typed as
   * ConstraintLayout because bind casts the view it is given to that type, so a root of any other
   * class fails with a ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null is a real guarantee for every public field: bind throws before calling the
   * constructor if any lookup returns null, so a binding whose fields are missing cannot be
   * created.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final TextView distanceTextViewTitle;

  @NonNull
  public final TextView distanceUnitTextViewTitle;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final ImageButton dragHandle;

  @NonNull
  public final ImageButton editPlanMenuBtn;

  @NonNull
  public final TextView exerciseAlphaTag;

  /**
   * Typed as the app's own SquareLayout, not a platform class, so the view with this ID must be
   * that class or a subclass of it. A layout that declares it as a plain ViewGroup makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final SquareLayout exerciseAlphaTagContainer;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final ConstraintLayout exercisePropertiesContainer;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final TextView heartRateTextViewTitle;

  @NonNull
  public final LinearLayout heartRateViewNew;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final TextView intensityTextViewTitle;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final TextView kcalTextViewTitle;

  @NonNull
  public final LinearLayout kcalViewNew;

  @NonNull
  public final ConstraintLayout mainExerciseContainer;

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

  /**
   * Declared with the ExpandableTextView type from the at.blogc library, so callers can use that
   * widget's own API without casting. This holds only while the layout keeps that widget class for
   * notes_text_view.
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
  public final LinearLayout rightContainer;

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

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewTitle;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Takes the root and every child already resolved and checked by bind, in the same order as the
   * field declarations. It does no lookups or checks of its own, so calling it with nulls would
   * break the non-null contract; that is why it is private.
   */
  private NewItemExerciseRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView distanceTextViewSecondNew,
      @NonNull TextView distanceTextViewTitle, @NonNull TextView distanceUnitTextViewTitle,
      @NonNull LinearLayout distanceViewNew, @NonNull ImageButton dragHandle,
      @NonNull ImageButton editPlanMenuBtn, @NonNull TextView exerciseAlphaTag,
      @NonNull SquareLayout exerciseAlphaTagContainer, @NonNull TextView exerciseNameTextView,
      @NonNull ConstraintLayout exercisePropertiesContainer,
      @NonNull LinearLayout exerciseSetsViewNew, @NonNull TextView heartRateTextViewSecondNew,
      @NonNull TextView heartRateTextViewTitle, @NonNull LinearLayout heartRateViewNew,
      @NonNull TextView intensityTextViewSecondNew, @NonNull TextView intensityTextViewTitle,
      @NonNull LinearLayout intensityViewNew, @NonNull TextView kcalTextViewSecondNew,
      @NonNull TextView kcalTextViewTitle, @NonNull LinearLayout kcalViewNew,
      @NonNull ConstraintLayout mainExerciseContainer, @NonNull ConstraintLayout newVideoButton,
      @NonNull ConstraintLayout newVideoButtonContainer, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull ImageButton notesBtn,
      @NonNull ExpandableTextView notesTextView, @NonNull LinearLayout notesView,
      @NonNull TextView repsTextViewSecondNew, @NonNull TextView repsTextViewTitle,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull TextView restTextViewTitle, @NonNull LinearLayout restViewNew,
      @NonNull LinearLayout rightContainer, @NonNull TextView rirTextViewSecondNew,
      @NonNull TextView rirTextViewTitle, @NonNull LinearLayout rirViewNew,
      @NonNull TextView rpeTextViewSecondNew, @NonNull TextView rpeTextViewTitle,
      @NonNull LinearLayout rpeViewNew, @NonNull TextView setsTextViewSecondNew,
      @NonNull TextView setsTextViewTitle, @NonNull TextView tempoTextViewSecondNew,
      @NonNull TextView tempoTextViewTitle, @NonNull LinearLayout tempoViewNew,
      @NonNull TextView timeTextViewSecondNew, @NonNull LinearLayout timeViewNew,
      @NonNull ConstraintLayout topContainer) {
    // Plain assignments only; the argument list and this list must stay in the same order as the
    // call in bind, because many arguments share a type and a swapped pair would compile but bind
    // the wrong views.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceTextViewTitle = distanceTextViewTitle;
    this.distanceUnitTextViewTitle = distanceUnitTextViewTitle;
    this.distanceViewNew = distanceViewNew;
    this.dragHandle = dragHandle;
    this.editPlanMenuBtn = editPlanMenuBtn;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseAlphaTagContainer = exerciseAlphaTagContainer;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exercisePropertiesContainer = exercisePropertiesContainer;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateTextViewTitle = heartRateTextViewTitle;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityTextViewTitle = intensityTextViewTitle;
    this.intensityViewNew = intensityViewNew;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalTextViewTitle = kcalTextViewTitle;
    this.kcalViewNew = kcalViewNew;
    this.mainExerciseContainer = mainExerciseContainer;
    this.newVideoButton = newVideoButton;
    this.newVideoButtonContainer = newVideoButtonContainer;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesBtn = notesBtn;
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
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoTextViewTitle = tempoTextViewTitle;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
    this.topContainer = topContainer;
  }

  /**
   * The returned root is the same object that was passed to bind or inflated by inflate, cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent, for example an activity that sets the root as
   * its content view.
   */
  @NonNull
  public static NewItemExerciseRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the inflater has no parent from which
    // to build layout params for the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. If attachToParent is true, parent must be non-null,
   * because parent.addView is called directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static NewItemExerciseRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach (false). When a parent is given it is used only to
    // create layout params for the root, so the returned view is the inflated root itself and not
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.new_item_exercise_redesigned, parent, false);
    // Attaching is done here by hand, after inflation, so that the view returned by inflate above
    // is always the layout root whatever the caller asks for.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater derived
      // from parent.
      parent.addView(root);
    }
    // Binding after attaching means a missing view still throws even though the root has already
    // been added to parent; the caller would then have to remove it.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and returns a binding, or throws a
   * NullPointerException naming the first ID it cannot find. Lookups run in the fixed order below,
   * so if several views are missing, only the first one in that order appears in the message.
   */
  @NonNull
  public static NewItemExerciseRedesignedBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. Each step writes it before the lookup, so after a
    // break it still names the view that was not found, and the error message can use it.
    int id;
    // Labeled block used as a single failure exit: any missing view breaks out to the throw at the
    // end, while success returns from inside the block. This avoids repeating the error code for
    // every lookup.
    missingId: {
      // Sets the ID first so that a break from the null check below reports this view.
      id = R.id.additional_views_box;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. The generic result is checked against the declared type on assignment, so a view
      // of another class with this ID fails with a ClassCastException, not through the null path.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no child with this ID. Breaking skips all later lookups
      // and goes straight to the error at the end of the method.
      if (additionalViewsBox == null) {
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

      id = R.id.edit_plan_menu_btn;
      ImageButton editPlanMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPlanMenuBtn == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag_container;
      // Custom layout class, so a matching view must be a SquareLayout for the assignment to
      // succeed. Leaving it out of the layout takes the same null exit as any platform view.
      SquareLayout exerciseAlphaTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTagContainer == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.exercise_properties_container;
      // Nested ConstraintLayout containers are looked up like any other child; the search finds
      // them at any depth under rootView, not only among its direct children.
      ConstraintLayout exercisePropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisePropertiesContainer == null) {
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

      id = R.id.main_exercise_container;
      ConstraintLayout mainExerciseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainExerciseContainer == null) {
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

      id = R.id.notes_text_view;
      // The third-party ExpandableTextView is held to the same rule as platform views: absent
      // means break, wrong class means a ClassCastException.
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

      // Checked like every other view: a required child missing from the layout ends the lookups
      // here and is reported by its resource name.
      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Last lookup. Once it succeeds, every local variable above is known to be non-null, which
      // is the precondition for the constructor call that follows.
      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup has passed,
      // so a root of the wrong class is reported only when all children were found. The argument
      // order must match the constructor's parameter list exactly.
      return new NewItemExerciseRedesignedBinding((ConstraintLayout) rootView, additionalViewsBox,
          distanceTextViewSecondNew, distanceTextViewTitle, distanceUnitTextViewTitle,
          distanceViewNew, dragHandle, editPlanMenuBtn, exerciseAlphaTag, exerciseAlphaTagContainer,
          exerciseNameTextView, exercisePropertiesContainer, exerciseSetsViewNew,
          heartRateTextViewSecondNew, heartRateTextViewTitle, heartRateViewNew,
          intensityTextViewSecondNew, intensityTextViewTitle, intensityViewNew,
          kcalTextViewSecondNew, kcalTextViewTitle, kcalViewNew, mainExerciseContainer,
          newVideoButton, newVideoButtonContainer, newVideoPlayButton, newVideoThumbnail, notesBtn,
          notesTextView, notesView, repsTextViewSecondNew, repsTextViewTitle, repsViewNew,
          restTextViewSecondNew, restTextViewTitle, restViewNew, rightContainer,
          rirTextViewSecondNew, rirTextViewTitle, rirViewNew, rpeTextViewSecondNew,
          rpeTextViewTitle, rpeViewNew, setsTextViewSecondNew, setsTextViewTitle,
          tempoTextViewSecondNew, tempoTextViewTitle, tempoViewNew, timeTextViewSecondNew,
          timeViewNew, topContainer);
    }
    // Reached only through a break, so id holds the view that was not found. getResourceName turns
    // the number into its package:type/entry resource name, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example "Missing required
    // view with ID: " followed by the name of notes_view if that child is absent. No binding
    // object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
