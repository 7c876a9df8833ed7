/*
 * Binds the item_exercise_history_new layout, rooted in a LinearLayout, to eleven typed view
 * references. These are the same seven ids ItemExerciseHistoryBinding uses, plus a separate title
 * TextView for reps, sets, weight and weight unit. inflate creates the view tree and hands the
 * root to bind. bind looks up all eleven in a fixed order and throws on the first that is absent,
 * so a constructed object holds no null field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Can only be obtained through bind, called directly or through an inflate overload, because the
 * constructor is private.
 */
public final class ItemExerciseHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView repsTextView;

  /**
   * Each title view is looked up by its own id, separate from its value view's id, so the layout
   * must define both ids.
   */
  @NonNull
  public final TextView repsTextViewTitle;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final LinearLayout titlesView;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final TextView weightTextViewTitle;

  @NonNull
  public final TextView weightUnitTextView;

  @NonNull
  public final TextView weightUnitTextViewTitle;

  @NonNull
  public final TextView workoutTextView;

  /**
   * The root is followed by eleven views, ten of them TextViews, in the order bind passes them;
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  private ItemExerciseHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView repsTextView,
      @NonNull TextView repsTextViewTitle, @NonNull TextView setsTextView,
      @NonNull TextView setsTextViewTitle, @NonNull LinearLayout titlesView,
      @NonNull TextView weightTextView, @NonNull TextView weightTextViewTitle,
      @NonNull TextView weightUnitTextView, @NonNull TextView weightUnitTextViewTitle,
      @NonNull TextView workoutTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.repsTextView = repsTextView;
    this.repsTextViewTitle = repsTextViewTitle;
    this.setsTextView = setsTextView;
    this.setsTextViewTitle = setsTextViewTitle;
    this.titlesView = titlesView;
    this.weightTextView = weightTextView;
    this.weightTextViewTitle = weightTextViewTitle;
    this.weightUnitTextView = weightUnitTextView;
    this.weightUnitTextViewTitle = weightUnitTextViewTitle;
    this.workoutTextView = workoutTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the call returns the layout root for bind; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_exercise_history_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException;
      // a later failure in bind leaves the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseHistoryNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each title is checked right after its value view, so if reps_text_view_title and
    // sets_text_view are both missing, the error names reps_text_view_title.
    missingId: {
      id = R.id.date_text_view;
      // Only descendants of rootView are searched, and a view with this id whose class is not a
      // TextView throws ClassCastException at this assignment.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.reps_text_view;
      TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTextView == null) {
        break missingId;
      }

      id = R.id.reps_text_view_title;
      TextView repsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.sets_text_view;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      id = R.id.sets_text_view_title;
      TextView setsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.titles_view;
      LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      id = R.id.weight_text_view;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      id = R.id.weight_text_view_title;
      TextView weightTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTextViewTitle == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view;
      TextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextView == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view_title;
      TextView weightUnitTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextViewTitle == null) {
        break missingId;
      }

      id = R.id.workout_text_view;
      TextView workoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemExerciseHistoryNewBinding((LinearLayout) rootView, dateTextView, repsTextView,
          repsTextViewTitle, setsTextView, setsTextViewTitle, titlesView, weightTextView,
          weightTextViewTitle, weightUnitTextView, weightUnitTextViewTitle, workoutTextView);
    }
    // id holds whichever lookup broke out, and getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
