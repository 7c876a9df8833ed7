/*
 * Gives typed access to the views of the new_item_exercise layout, whose root must be a
 * LinearLayout. Control runs from either inflate overload through LayoutInflater to bind, which
 * looks up each required child by its id and passes the found views to the private constructor.
 * The only state is the final view references, fixed when the binding is built and never changed.
 * A binding exists only when every one of the 31 child lookups succeeds; otherwise bind throws, so
 * a caller never gets a partly filled binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, directly or through inflate, so every public field holds a view
 * that was found under the root when the binding was made.
 */
public final class NewItemExerciseBinding implements ViewBinding {
  /**
   * The root the binding was built on; bind casts it to LinearLayout, so a layout with a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout child looked up by id like the others; the binding only exposes it and adds or
   * removes nothing.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  /**
   * Most fields come in pairs, a LinearLayout named *ViewNew and a TextView named
   * *TextViewSecondNew; each is found separately by its own id, so the binding does not check that
   * the text view sits inside its row.
   */
  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final TextView exerciseAlphaTag;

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
   * Found by id like the rest; no LinearLayout field pairs with setsTextViewSecondNew, unlike most
   * other text views here.
   */
  @NonNull
  public final ConstraintLayout setsRepsContainer;

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  /**
   * Parameter order must match the argument list in bind exactly; since many neighbouring
   * parameters share a type (TextView, LinearLayout), swapping two of them still compiles but
   * silently binds the wrong view to a field.
   */
  private NewItemExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView distanceTextViewSecondNew,
      @NonNull LinearLayout distanceViewNew, @NonNull TextView exerciseAlphaTag,
      @NonNull TextView exerciseNameTextView, @NonNull LinearLayout exerciseSetsViewNew,
      @NonNull TextView heartRateTextViewSecondNew, @NonNull LinearLayout heartRateViewNew,
      @NonNull TextView intensityTextViewSecondNew, @NonNull LinearLayout intensityViewNew,
      @NonNull TextView kcalTextViewSecondNew, @NonNull LinearLayout kcalViewNew,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView repsTextViewSecondNew,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull LinearLayout restViewNew, @NonNull TextView rirTextViewSecondNew,
      @NonNull LinearLayout rirViewNew, @NonNull TextView rpeTextViewSecondNew,
      @NonNull LinearLayout rpeViewNew,

      @NonNull ConstraintLayout setsRepsContainer, @NonNull TextView setsTextViewSecondNew,
      @NonNull TextView tempoTextViewSecondNew, @NonNull LinearLayout tempoViewNew,
      @NonNull TextView timeTextViewSecondNew, @NonNull LinearLayout timeViewNew) {
    // No null checks here; the non-null contract rests entirely on bind having rejected any
    // missing view before calling this constructor.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceViewNew = distanceViewNew;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityViewNew = intensityViewNew;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalViewNew = kcalViewNew;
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
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
  }

  /**
   * Returns the same view that was passed to bind, so its type matches the layout's root element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML have no parent to be
   * resolved against; use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static NewItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach; the parent
    // still lets the inflater build the root's layout parameters, and attaching is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.new_item_exercise, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view makes bind throw while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Needs a view already inflated from new_item_exercise; the lookup goes through the children of
   * rootView, and the generic result of findChildViewById is cast on assignment, so a view with
   * the right id but the wrong class fails with a ClassCastException.
   */
  @NonNull
  public static NewItemExerciseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Every null check breaks out of this labeled block, skipping the return at its end; control
    // then falls through to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.additional_views_box;
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      if (additionalViewsBox == null) {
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


      // Lookup continues in the same order as the constructor parameters, so the final argument
      // list can use each local directly.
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

      // All 31 lookups succeeded, so every argument is non-null; the cast is where a root that is
      // not a LinearLayout fails.
      return new NewItemExerciseBinding((LinearLayout) rootView, additionalViewsBox,
          distanceTextViewSecondNew, distanceViewNew, exerciseAlphaTag, exerciseNameTextView,
          exerciseSetsViewNew, heartRateTextViewSecondNew, heartRateViewNew,
          intensityTextViewSecondNew, intensityViewNew, kcalTextViewSecondNew, kcalViewNew,
          newVideoButton, newVideoPlayButton, newVideoThumbnail, notesTextView, notesView,
          repsTextViewSecondNew, repsViewNew, restTextViewSecondNew, restViewNew,
          rirTextViewSecondNew, rirViewNew, rpeTextViewSecondNew, rpeViewNew,  setsRepsContainer, setsTextViewSecondNew,
          tempoTextViewSecondNew, tempoViewNew, timeTextViewSecondNew, timeViewNew);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never need to check for a
    // null binding but must expect this exception when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
