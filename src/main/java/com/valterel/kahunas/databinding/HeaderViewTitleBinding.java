/*
 * Turns the header_view_title layout into one object that exposes its ConstraintLayout root and
 * twenty-three views, four of them ConstraintLayout containers. The inflate overloads build the
 * tree and pass its root to bind. bind resolves twenty-two descendants by id in a fixed order and
 * takes headerParentContainer as the root itself. An absent id, or a view of the wrong class,
 * stops bind with an exception, so a returned binding never holds a null field and callers need no
 * checks before using any of them.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Immutable: every field is assigned once in the constructor, and the class is final, so a binding
 * cannot be subclassed or pointed at other views.
 */
public final class HeaderViewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlanButton;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Found by id as a descendant of the root, unlike headerParentContainer, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ImageButton changeWorkoutPlanBtn;

  @NonNull
  public final ImageButton circuitEditButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageView editButton;

  /**
   * Declared as TextView even though the name ends in Btn, so the view with this id must be a
   * TextView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView headerCancelBtn;

  @NonNull
  public final ImageButton headerDownloadListBtn;

  @NonNull
  public final TextView headerMainTitle;

  @NonNull
  public final ImageButton headerMenuBtn;

  @NonNull
  public final TextView headerNextBtn;

  /**
   * Holds the same object as rootView, so anything done through it is done to getRoot().
   */
  @NonNull
  public final ConstraintLayout headerParentContainer;

  @NonNull
  public final ProgressBar headerProgressBar;

  @NonNull
  public final ImageButton headerRestTimerBtn;

  @NonNull
  public final ConstraintLayout leftButtonsContainer;

  @NonNull
  public final ImageButton logWorkoutPauseBtn;

  @NonNull
  public final ImageButton logWorkoutPlayBtn;

  @NonNull
  public final TextView logWorkoutTimerTextview;

  @NonNull
  public final ConstraintLayout rightButtonsContainer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout stopWatchTimerView;

  @NonNull
  public final ImageButton workoutLogbookBtn;

  /**
   * Private, so only bind creates instances, and only once every lookup has passed.
   */
  private HeaderViewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPlanButton, @NonNull ImageButton backBtn,
      @NonNull ConstraintLayout centerContainer, @NonNull ImageButton changeWorkoutPlanBtn,
      @NonNull ImageButton circuitEditButton, @NonNull ImageButton downloadButton,
      @NonNull ImageView editButton, @NonNull TextView headerCancelBtn,
      @NonNull ImageButton headerDownloadListBtn, @NonNull TextView headerMainTitle,
      @NonNull ImageButton headerMenuBtn, @NonNull TextView headerNextBtn,
      @NonNull ConstraintLayout headerParentContainer, @NonNull ProgressBar headerProgressBar,
      @NonNull ImageButton headerRestTimerBtn, @NonNull ConstraintLayout leftButtonsContainer,
      @NonNull ImageButton logWorkoutPauseBtn, @NonNull ImageButton logWorkoutPlayBtn,
      @NonNull TextView logWorkoutTimerTextview, @NonNull ConstraintLayout rightButtonsContainer,
      @NonNull Spinner spinner, @NonNull LinearLayout stopWatchTimerView,
      @NonNull ImageButton workoutLogbookBtn) {
    this.rootView = rootView;
    this.addPlanButton = addPlanButton;
    this.backBtn = backBtn;
    this.centerContainer = centerContainer;
    this.changeWorkoutPlanBtn = changeWorkoutPlanBtn;
    this.circuitEditButton = circuitEditButton;
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.headerCancelBtn = headerCancelBtn;
    this.headerDownloadListBtn = headerDownloadListBtn;
    this.headerMainTitle = headerMainTitle;
    this.headerMenuBtn = headerMenuBtn;
    this.headerNextBtn = headerNextBtn;
    this.headerParentContainer = headerParentContainer;
    this.headerProgressBar = headerProgressBar;
    this.headerRestTimerBtn = headerRestTimerBtn;
    this.leftButtonsContainer = leftButtonsContainer;
    this.logWorkoutPauseBtn = logWorkoutPauseBtn;
    this.logWorkoutPlayBtn = logWorkoutPlayBtn;
    this.logWorkoutTimerTextview = logWorkoutTimerTextview;
    this.rightButtonsContainer = rightButtonsContainer;
    this.spinner = spinner;
    this.stopWatchTimerView = stopWatchTimerView;
    this.workoutLogbookBtn = workoutLogbookBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that headerParentContainer holds.
    return rootView;
  }

  @NonNull
  public static HeaderViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params without adding the
    // view. The addView below does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Lookups stop at the first absence, so with edit_button and spinner both absent, only
    // edit_button is reported.
    missingId: {
      id = R.id.add_plan_button;
      // findChildViewById returns whatever type the local asks for. A view with the right id but
      // another class therefore fails with ClassCastException at the assignment, not with the
      // missing-id message.
      ImageView addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.change_workout_plan_btn;
      ImageButton changeWorkoutPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeWorkoutPlanBtn == null) {
        break missingId;
      }

      id = R.id.circuit_edit_button;
      ImageButton circuitEditButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitEditButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.header_cancel_btn;
      TextView headerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerCancelBtn == null) {
        break missingId;
      }

      id = R.id.header_download_list_btn;
      ImageButton headerDownloadListBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerDownloadListBtn == null) {
        break missingId;
      }

      id = R.id.header_main_title;
      TextView headerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitle == null) {
        break missingId;
      }

      id = R.id.header_menu_btn;
      ImageButton headerMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerMenuBtn == null) {
        break missingId;
      }

      id = R.id.header_next_btn;
      TextView headerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerNextBtn == null) {
        break missingId;
      }

      // The root itself is taken as headerParentContainer rather than searched for. This cast runs
      // after the first twelve lookups, so a non-ConstraintLayout root with those twelve present
      // throws ClassCastException here, while a root missing any of them reports the missing id
      // first.
      ConstraintLayout headerParentContainer = (ConstraintLayout) rootView;

      id = R.id.header_progress_bar;
      ProgressBar headerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressBar == null) {
        break missingId;
      }

      id = R.id.header_rest_timer_btn;
      ImageButton headerRestTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerRestTimerBtn == null) {
        break missingId;
      }

      id = R.id.left_buttons_container;
      ConstraintLayout leftButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonsContainer == null) {
        break missingId;
      }

      id = R.id.log_workout_pause_btn;
      ImageButton logWorkoutPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPauseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_play_btn;
      ImageButton logWorkoutPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPlayBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_timer_textview;
      TextView logWorkoutTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutTimerTextview == null) {
        break missingId;
      }

      id = R.id.right_buttons_container;
      ConstraintLayout rightButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonsContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stop_watch_timer_view;
      LinearLayout stopWatchTimerView = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchTimerView == null) {
        break missingId;
      }

      id = R.id.workout_logbook_btn;
      ImageButton workoutLogbookBtn = ViewBindings.findChildViewById(rootView, id);
      if (workoutLogbookBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It already passed the cast above, so this one
      // cannot fail, and the root and headerParentContainer end up as the same object.
      return new HeaderViewTitleBinding((ConstraintLayout) rootView, addPlanButton, backBtn,
          centerContainer, changeWorkoutPlanBtn, circuitEditButton, downloadButton, editButton,
          headerCancelBtn, headerDownloadListBtn, headerMainTitle, headerMenuBtn, headerNextBtn,
          headerParentContainer, headerProgressBar, headerRestTimerBtn, leftButtonsContainer,
          logWorkoutPauseBtn, logWorkoutPlayBtn, logWorkoutTimerTextview, rightButtonsContainer,
          spinner, stopWatchTimerView, workoutLogbookBtn);
    }
    // Only reached by break; getResourceName gives the resource name of the id that failed, which
    // is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
