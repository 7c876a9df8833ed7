/*
 * Wraps the views of the item_exercise layout as typed, final fields, so callers can reach each
 * child without repeated lookups. Control enters through either inflate overload, which builds the
 * layout and hands its root to bind, or through bind directly when a view tree already exists.
 * bind looks up each of the twenty-nine child ids in a fixed order. Only if every one is found
 * does it pass them, with the root, to the private constructor; otherwise it throws, naming the
 * first id it could not find. The object holds no state beyond these references, and getRoot
 * returns the outer LinearLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemExerciseBinding implements ViewBinding {
  /**
   * Outer view of the layout. It is bind's argument after a cast, so it is the same object that
   * inflate produced or the caller passed in, and it is what getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. The constructor runs only after
   * bind has found every child, so none of these fields is null on a built instance.
   */
  @NonNull
  public final Button addSetButton;

  @NonNull
  public final LinearLayout additionalView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final TextView intensityTextView;

  @NonNull
  public final TextView intensityTextViewSecond;

  @NonNull
  public final LinearLayout intensityView;

  @NonNull
  public final LinearLayout logSetsView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final TextView restTextView;

  @NonNull
  public final TextView restTextViewSecond;

  @NonNull
  public final LinearLayout restView;

  @NonNull
  public final TextView rirTextView;

  @NonNull
  public final TextView rirTextViewSecond;

  @NonNull
  public final LinearLayout rirView;

  @NonNull
  public final TextView rpeTextView;

  @NonNull
  public final TextView rpeTextViewSecond;

  @NonNull
  public final LinearLayout rpeView;

  @NonNull
  public final RecyclerView setsRecycler;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final TextView tempoTextView;

  @NonNull
  public final TextView tempoTextViewSecond;

  @NonNull
  public final LinearLayout tempoView;

  @NonNull
  public final EditText userNotesInputText;

  @NonNull
  public final LinearLayout userNotesView;

  @NonNull
  public final ImageButton videoButton;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate.
   * It stores its arguments as given and checks nothing itself.
   */
  private ItemExerciseBinding(@NonNull LinearLayout rootView, @NonNull Button addSetButton,
      @NonNull LinearLayout additionalView, @NonNull View bottomSeparator,
      @NonNull TextView exerciseNameTextView, @NonNull TextView intensityTextView,
      @NonNull TextView intensityTextViewSecond, @NonNull LinearLayout intensityView,
      @NonNull LinearLayout logSetsView, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull ImageView optionButton,
      @NonNull TextView repsTextView, @NonNull TextView restTextView,
      @NonNull TextView restTextViewSecond, @NonNull LinearLayout restView,
      @NonNull TextView rirTextView, @NonNull TextView rirTextViewSecond,
      @NonNull LinearLayout rirView, @NonNull TextView rpeTextView,
      @NonNull TextView rpeTextViewSecond, @NonNull LinearLayout rpeView,
      @NonNull RecyclerView setsRecycler, @NonNull TextView setsTextView,
      @NonNull TextView tempoTextView, @NonNull TextView tempoTextViewSecond,
      @NonNull LinearLayout tempoView, @NonNull EditText userNotesInputText,
      @NonNull LinearLayout userNotesView, @NonNull ImageButton videoButton) {
    this.rootView = rootView;
    this.addSetButton = addSetButton;
    this.additionalView = additionalView;
    this.bottomSeparator = bottomSeparator;
    this.exerciseNameTextView = exerciseNameTextView;
    this.intensityTextView = intensityTextView;
    this.intensityTextViewSecond = intensityTextViewSecond;
    this.intensityView = intensityView;
    this.logSetsView = logSetsView;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.optionButton = optionButton;
    this.repsTextView = repsTextView;
    this.restTextView = restTextView;
    this.restTextViewSecond = restTextViewSecond;
    this.restView = restView;
    this.rirTextView = rirTextView;
    this.rirTextViewSecond = rirTextViewSecond;
    this.rirView = rirView;
    this.rpeTextView = rpeTextView;
    this.rpeTextViewSecond = rpeTextViewSecond;
    this.rpeView = rpeView;
    this.setsRecycler = setsRecycler;
    this.setsTextView = setsTextView;
    this.tempoTextView = tempoTextView;
    this.tempoTextViewSecond = tempoTextViewSecond;
    this.tempoView = tempoView;
    this.userNotesInputText = userNotesInputText;
    this.userNotesView = userNotesView;
    this.videoButton = videoButton;
  }

  /**
   * Returns the narrower LinearLayout type instead of the View that the ViewBinding interface
   * declares, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then gets no layout params
   * from a container, and the caller must add it to a view tree for it to be shown.
   */
  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root. When attachToParent is false, parent may be null and is used only during
   * inflation.
   */
  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view, so attaching stays under this method's control in the next step.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    // Adding the view here rather than through the inflater keeps the value passed to bind equal
    // to the inflated layout itself. With attach set in the inflater, inflate would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the freshly inflated layout lacks any required child, it surfaces here as the exception
    // that bind throws.
    return bind(root);
  }

  /**
   * Works on any existing view tree built from this layout, not only one that inflate just made.
   * rootView must itself be a LinearLayout, or the cast before construction fails with
   * ClassCastException. Lookups run in field order and stop at the first miss, so no partially
   * filled binding is ever returned.
   */
  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks out to the throw below with
    // id still holding the failing id. The success path returns from inside the block and never
    // reaches that code.
    missingId: {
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

      id = R.id.intensity_text_view;
      TextView intensityTextView = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextView == null) {
        break missingId;
      }

      id = R.id.intensity_text_view_second;
      TextView intensityTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewSecond == null) {
        break missingId;
      }

      id = R.id.intensity_view;
      LinearLayout intensityView = ViewBindings.findChildViewById(rootView, id);
      if (intensityView == null) {
        break missingId;
      }

      id = R.id.log_sets_view;
      LinearLayout logSetsView = ViewBindings.findChildViewById(rootView, id);
      if (logSetsView == null) {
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

      id = R.id.rest_text_view;
      TextView restTextView = ViewBindings.findChildViewById(rootView, id);
      if (restTextView == null) {
        break missingId;
      }

      id = R.id.rest_text_view_second;
      TextView restTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewSecond == null) {
        break missingId;
      }

      id = R.id.rest_view;
      LinearLayout restView = ViewBindings.findChildViewById(rootView, id);
      if (restView == null) {
        break missingId;
      }

      id = R.id.rir_text_view;
      TextView rirTextView = ViewBindings.findChildViewById(rootView, id);
      if (rirTextView == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second;
      TextView rirTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecond == null) {
        break missingId;
      }

      id = R.id.rir_view;
      LinearLayout rirView = ViewBindings.findChildViewById(rootView, id);
      if (rirView == null) {
        break missingId;
      }

      id = R.id.rpe_text_view;
      TextView rpeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextView == null) {
        break missingId;
      }

      id = R.id.rpe_text_view_second;
      TextView rpeTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewSecond == null) {
        break missingId;
      }

      id = R.id.rpe_view;
      LinearLayout rpeView = ViewBindings.findChildViewById(rootView, id);
      if (rpeView == null) {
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

      id = R.id.tempo_text_view;
      TextView tempoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextView == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_second;
      TextView tempoTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewSecond == null) {
        break missingId;
      }

      id = R.id.tempo_view;
      LinearLayout tempoView = ViewBindings.findChildViewById(rootView, id);
      if (tempoView == null) {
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

      // Last lookup. The order matters only for reporting: if both option_button and video_button
      // were absent, option_button is checked earlier, so it is the one named in the message.
      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, and it runs after all children are found. A
      // root of the wrong type with all children present therefore ends in ClassCastException
      // rather than the message below.
      return new ItemExerciseBinding((LinearLayout) rootView, addSetButton, additionalView,
          bottomSeparator, exerciseNameTextView, intensityTextView, intensityTextViewSecond,
          intensityView, logSetsView, notesTextView, notesView, optionButton, repsTextView,
          restTextView, restTextViewSecond, restView, rirTextView, rirTextViewSecond, rirView,
          rpeTextView, rpeTextViewSecond, rpeView, setsRecycler, setsTextView, tempoTextView,
          tempoTextViewSecond, tempoView, userNotesInputText, userNotesView, videoButton);
    }
    // getResourceName gives the full name in package:type/entry form. A missing video_button is
    // therefore reported with a name ending in :id/video_button rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when a view that the bindings require as non-null is absent. Callers get it from bind
    // and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
