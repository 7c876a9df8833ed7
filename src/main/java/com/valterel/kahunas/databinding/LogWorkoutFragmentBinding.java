/*
 * Holds typed references to the views of the log-workout fragment layout, so callers reach them
 * through fields instead of repeated id lookups. Callers get an instance from inflate, which
 * builds the view tree and hands its root to bind, or they call bind directly on a tree that
 * already exists. bind checks the required ids in a fixed order and binds the nested header and
 * rest-timer layouts through their own binding classes. All views end up in final fields that the
 * constructor sets once.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LogWorkoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addExerciseButton;

  @NonNull
  public final Button completeButton;

  /**
   * Null when the layout has no date_input_text view, because bind does not treat it as required,
   * so callers must check it before use. The same holds for logWorkoutDateView, progressView and
   * timeInputText.
   */
  @Nullable
  public final EditText dateInputText;

  @Nullable
  public final LinearLayout logWorkoutDateView;

  /**
   * Nested binding for the included header layout, built by LogWorkoutHeaderViewBinding.bind on
   * the view found under log_workout_main_header.
   */
  @NonNull
  public final LogWorkoutHeaderViewBinding logWorkoutMainHeader;

  @NonNull
  public final LogWorkoutRestTimerViewBinding logWorkoutRestTimerView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @Nullable
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final EditText timeInputText;

  private LogWorkoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addExerciseButton,
      @NonNull Button completeButton, @Nullable EditText dateInputText,
      @Nullable LinearLayout logWorkoutDateView, @NonNull LogWorkoutHeaderViewBinding logWorkoutMainHeader,
      @NonNull LogWorkoutRestTimerViewBinding logWorkoutRestTimerView,
      @NonNull TextView notesTextView, @NonNull LinearLayout notesView,
      @Nullable ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @Nullable EditText timeInputText) {
    this.rootView = rootView;
    this.addExerciseButton = addExerciseButton;
    this.completeButton = completeButton;
    this.dateInputText = dateInputText;
    this.logWorkoutDateView = logWorkoutDateView;
    this.logWorkoutMainHeader = logWorkoutMainHeader;
    this.logWorkoutRestTimerView = logWorkoutRestTimerView;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.timeInputText = timeInputText;
  }

  /**
   * Returns the same view that bind was given, cast to LinearLayout during construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attaching is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.log_workout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    missingId: {
      // Each required lookup first writes its id into id, so when a break happens id still names
      // the missing view; the first missing view in this order is the one reported.
      id = R.id.add_exercise_button;
      Button addExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (addExerciseButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and never break, so the local stays null when the view
      // is absent and id keeps its last required value.
      EditText dateInputText = ViewBindings.findChildViewById(rootView, R.id.date_input_text);

      LinearLayout logWorkoutDateView = ViewBindings.findChildViewById(rootView, R.id.log_workout_date_view);

      id = R.id.log_workout_main_header;
      View logWorkoutMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutMainHeader == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if one of the header's required
      // children is missing, before the remaining fragment views are checked.
      LogWorkoutHeaderViewBinding binding_logWorkoutMainHeader = LogWorkoutHeaderViewBinding.bind(logWorkoutMainHeader);

      id = R.id.log_workout_rest_timer_view;
      View logWorkoutRestTimerView = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerView == null) {
        break missingId;
      }
      LogWorkoutRestTimerViewBinding binding_logWorkoutRestTimerView = LogWorkoutRestTimerViewBinding.bind(logWorkoutRestTimerView);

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

      ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      EditText timeInputText = ViewBindings.findChildViewById(rootView, R.id.time_input_text);

      // Reached only when every required view was found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LogWorkoutFragmentBinding((LinearLayout) rootView, addExerciseButton,
          completeButton, dateInputText, logWorkoutDateView, binding_logWorkoutMainHeader,
          binding_logWorkoutRestTimerView, notesTextView, notesView, progressView, recyclerView,
          timeInputText);
    }
    // Runs only after a break, since the block's normal path returns. getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
