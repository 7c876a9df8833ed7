/*
 * Wraps one inflated item_exercise_loggable layout and gives typed, final references to its
 * LinearLayout root and sixteen child views, so callers do not repeat findViewById calls. Both
 * inflate overloads create the view tree and then pass it to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind resolves every child by id and only then calls the
 * private constructor. If any child is absent, no object is built and a NullPointerException
 * naming the first absent id is thrown.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Instances never change after construction: every field is final and assigned once, and the only
 * state is these view references.
 */
public final class ItemExerciseLoggableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSetButton;

  @NonNull
  public final LinearLayout additionalView;

  @NonNull
  public final CheckBox bodyweightCheckbox;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout logSetsView;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final LinearLayout repsView;

  @NonNull
  public final RecyclerView setsRecycler;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final LinearLayout setsView;

  @NonNull
  public final EditText userNotesInputText;

  @NonNull
  public final LinearLayout userNotesView;

  @NonNull
  public final ImageButton videoButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor stores them without checking again.
   */
  private ItemExerciseLoggableBinding(@NonNull LinearLayout rootView, @NonNull Button addSetButton,
      @NonNull LinearLayout additionalView, @NonNull CheckBox bodyweightCheckbox,
      @NonNull View bottomSeparator, @NonNull TextView exerciseNameTextView,
      @NonNull LinearLayout logSetsView, @NonNull ImageView moreInfoButton,
      @NonNull ImageView optionButton, @NonNull TextView repsTextView,
      @NonNull LinearLayout repsView, @NonNull RecyclerView setsRecycler,
      @NonNull TextView setsTextView, @NonNull LinearLayout setsView,
      @NonNull EditText userNotesInputText, @NonNull LinearLayout userNotesView,
      @NonNull ImageButton videoButton) {
    this.rootView = rootView;
    this.addSetButton = addSetButton;
    this.additionalView = additionalView;
    this.bodyweightCheckbox = bodyweightCheckbox;
    this.bottomSeparator = bottomSeparator;
    this.exerciseNameTextView = exerciseNameTextView;
    this.logSetsView = logSetsView;
    this.moreInfoButton = moreInfoButton;
    this.optionButton = optionButton;
    this.repsTextView = repsTextView;
    this.repsView = repsView;
    this.setsRecycler = setsRecycler;
    this.setsTextView = setsTextView;
    this.setsView = setsView;
    this.userNotesInputText = userNotesInputText;
    this.userNotesView = userNotesView;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false even when attaching, so the parent is only used to
    // build layout parameters and the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_exercise_loggable, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation,
    // because addView is called on it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so if a child is absent the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout; any other root type fails the cast at construction
   * with ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static ItemExerciseLoggableBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // Labeled block: reaching its end without returning means a lookup failed, and control falls
    // through to the throw below.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one is
      // reported, for example add_set_button ahead of video_button.
      id = R.id.add_set_button;
      Button addSetButton = ViewBindings.findChildViewById(rootView, id);
      if (addSetButton == null) {
        break missingId;
      }

      id = R.id.additional_view;
      LinearLayout additionalView = ViewBindings.findChildViewById(rootView, id);
      if (additionalView == null) {
        break missingId;
      }

      id = R.id.bodyweight_checkbox;
      CheckBox bodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bodyweightCheckbox == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.log_sets_view;
      LinearLayout logSetsView = ViewBindings.findChildViewById(rootView, id);
      if (logSetsView == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.reps_text_view;
      TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTextView == null) {
        break missingId;
      }

      id = R.id.reps_view;
      LinearLayout repsView = ViewBindings.findChildViewById(rootView, id);
      if (repsView == null) {
        break missingId;
      }

      id = R.id.sets_recycler;
      RecyclerView setsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (setsRecycler == null) {
        break missingId;
      }

      id = R.id.sets_text_view;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      id = R.id.sets_view;
      LinearLayout setsView = ViewBindings.findChildViewById(rootView, id);
      if (setsView == null) {
        break missingId;
      }

      id = R.id.user_notes_input_text;
      EditText userNotesInputText = ViewBindings.findChildViewById(rootView, id);
      if (userNotesInputText == null) {
        break missingId;
      }

      id = R.id.user_notes_view;
      LinearLayout userNotesView = ViewBindings.findChildViewById(rootView, id);
      if (userNotesView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have returned non-null, which is what makes the
      // @NonNull field annotations hold.
      return new ItemExerciseLoggableBinding((LinearLayout) rootView, addSetButton, additionalView,
          bodyweightCheckbox, bottomSeparator, exerciseNameTextView, logSetsView, moreInfoButton,
          optionButton, repsTextView, repsView, setsRecycler, setsTextView, setsView,
          userNotesInputText, userNotesView, videoButton);
    }
    // Turns the numeric id into its resource name; if additional_view is the first absent view,
    // the message ends in a name of the form package:id/additional_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
