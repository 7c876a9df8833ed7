/*
 * Binds the views of the fragment_log_workout_new layout to typed, final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child ID in a fixed order and wraps the included header in its own
 * HeaderViewTitleBinding. It builds the object only once every lookup has succeeded; the first
 * missing ID aborts with a NullPointerException that names it. Besides these references the
 * instance keeps no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot.
 * Every public field is final and is set once by the private constructor, so no field changes
 * after bind returns.
 */
public final class FragmentLogWorkoutNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot. bind casts the
   * incoming view to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addExercsieButton;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  /**
   * Declared as a plain View, so only the generic View methods are available on it without a cast.
   */
  @NonNull
  public final View attachmentsSeparator;

  @NonNull
  public final ImageView calendarLogo;

  /**
   * Typed as the Material library's ExtendedFloatingActionButton rather than a platform Button, so
   * callers get that class's API directly.
   */
  @NonNull
  public final ExtendedFloatingActionButton changeWeightUnitButton;

  @NonNull
  public final Button completeWorkoutBtn;

  @NonNull
  public final EditText dateInputText;

  @NonNull
  public final LinearLayout dateTimeView;

  @NonNull
  public final TextView dateTitleText;

  /**
   * This is not a view but the nested binding of the included header layout. bind finds the
   * header's root by R.id.header_view and hands it to HeaderViewTitleBinding.bind, so the header's
   * own children are reached through this field.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final RecyclerView logworkoutCooldownRecyclerView;

  @NonNull
  public final TextView logworkoutCooldownTitle;

  @NonNull
  public final LinearLayout logworkoutInstructionsContainer;

  @NonNull
  public final TextView logworkoutInstructionsDescription;

  @NonNull
  public final TextView logworkoutInstructionsTitle;

  @NonNull
  public final RecyclerView logworkoutWarmupRecyclerView;

  @NonNull
  public final TextView logworkoutWarmupTitle;

  @NonNull
  public final RecyclerView logworkoutWorkoutRecyclerView;

  @NonNull
  public final TextView logworkoutWorkoutTitle;

  @NonNull
  public final ImageButton restTimerCloseBtn;

  @NonNull
  public final ImageButton restTimerPauseIcon;

  @NonNull
  public final ImageButton restTimerPlayIcon;

  @NonNull
  public final TextView restTimerRestTitle;

  @NonNull
  public final TextView restTimerValue;

  @NonNull
  public final ConstraintLayout restTimerView;

  @NonNull
  public final EditText timeInputText;

  @NonNull
  public final ImageView timeLogo;

  @NonNull
  public final TextView timeTitleText;

  @NonNull
  public final LinearLayout workoutContentContainer;

  @NonNull
  public final TextView workoutContentDescription;

  @NonNull
  public final TextView workoutContentTitle;

  @NonNull
  public final LinearLayout workoutSummaryContainer;

  @NonNull
  public final LinearLayout workoutSummaryContentContainer;

  @NonNull
  public final TextView workoutSummaryDescription;

  @NonNull
  public final TextView workoutSummaryTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already found; the
   * constructor itself checks nothing. The argument order must match the call in bind exactly,
   * because many parameters share a type. Swapping two TextView arguments would still compile but
   * would wire the wrong view to a field.
   */
  private FragmentLogWorkoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button addExercsieButton, @NonNull LinearLayout attachmentsContainer,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull View attachmentsSeparator,
      @NonNull ImageView calendarLogo, @NonNull ExtendedFloatingActionButton changeWeightUnitButton,
      @NonNull Button completeWorkoutBtn, @NonNull EditText dateInputText,
      @NonNull LinearLayout dateTimeView, @NonNull TextView dateTitleText,
      @NonNull HeaderViewTitleBinding headerView,
      @NonNull RecyclerView logworkoutCooldownRecyclerView,
      @NonNull TextView logworkoutCooldownTitle,
      @NonNull LinearLayout logworkoutInstructionsContainer,
      @NonNull TextView logworkoutInstructionsDescription,
      @NonNull TextView logworkoutInstructionsTitle,
      @NonNull RecyclerView logworkoutWarmupRecyclerView, @NonNull TextView logworkoutWarmupTitle,
      @NonNull RecyclerView logworkoutWorkoutRecyclerView,
      @NonNull TextView logworkoutWorkoutTitle, @NonNull ImageButton restTimerCloseBtn,
      @NonNull ImageButton restTimerPauseIcon, @NonNull ImageButton restTimerPlayIcon,
      @NonNull TextView restTimerRestTitle, @NonNull TextView restTimerValue,
      @NonNull ConstraintLayout restTimerView, @NonNull EditText timeInputText,
      @NonNull ImageView timeLogo, @NonNull TextView timeTitleText,
      @NonNull LinearLayout workoutContentContainer,
      @NonNull TextView workoutContentDescription, @NonNull TextView workoutContentTitle,
      @NonNull LinearLayout workoutSummaryContainer,
      @NonNull LinearLayout workoutSummaryContentContainer,
      @NonNull TextView workoutSummaryDescription, @NonNull TextView workoutSummaryTitle) {
    this.rootView = rootView;
    this.addExercsieButton = addExercsieButton;
    this.attachmentsContainer = attachmentsContainer;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsSeparator = attachmentsSeparator;
    this.calendarLogo = calendarLogo;
    this.changeWeightUnitButton = changeWeightUnitButton;
    this.completeWorkoutBtn = completeWorkoutBtn;
    this.dateInputText = dateInputText;
    this.dateTimeView = dateTimeView;
    this.dateTitleText = dateTitleText;
    this.headerView = headerView;
    this.logworkoutCooldownRecyclerView = logworkoutCooldownRecyclerView;
    this.logworkoutCooldownTitle = logworkoutCooldownTitle;
    this.logworkoutInstructionsContainer = logworkoutInstructionsContainer;
    this.logworkoutInstructionsDescription = logworkoutInstructionsDescription;
    this.logworkoutInstructionsTitle = logworkoutInstructionsTitle;
    this.logworkoutWarmupRecyclerView = logworkoutWarmupRecyclerView;
    this.logworkoutWarmupTitle = logworkoutWarmupTitle;
    this.logworkoutWorkoutRecyclerView = logworkoutWorkoutRecyclerView;
    this.logworkoutWorkoutTitle = logworkoutWorkoutTitle;
    this.restTimerCloseBtn = restTimerCloseBtn;
    this.restTimerPauseIcon = restTimerPauseIcon;
    this.restTimerPlayIcon = restTimerPlayIcon;
    this.restTimerRestTitle = restTimerRestTitle;
    this.restTimerValue = restTimerValue;
    this.restTimerView = restTimerView;
    this.timeInputText = timeInputText;
    this.timeLogo = timeLogo;
    this.timeTitleText = timeTitleText;
    this.workoutContentContainer = workoutContentContainer;
    this.workoutContentDescription = workoutContentDescription;
    this.workoutContentTitle = workoutContentTitle;
    this.workoutSummaryContainer = workoutSummaryContainer;
    this.workoutSummaryContentContainer = workoutSummaryContentContainer;
    this.workoutSummaryDescription = workoutSummaryDescription;
    this.workoutSummaryTitle = workoutSummaryTitle;
  }

  /**
   * Returns the LinearLayout that bind received. The return type is narrowed from ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater has no container
   * from which to build layout parameters for the root element, so a caller that adds the root
   * somewhere must supply them.
   */
  @NonNull
  public static FragmentLogWorkoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches by hand afterwards, so the root passed
   * to bind is the layout's own root rather than the parent that LayoutInflater returns when it
   * attaches. parent is still passed so that its layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentLogWorkoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_workout_new, parent, false);
    // Attaching requires a non-null parent; when attachToParent is true and parent is null, this
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any inflated root of this layout, including one inflated elsewhere. Success returns
   * from inside the labelled block, and only a failed lookup ever reaches the code after it.
   */
  @NonNull
  public static FragmentLogWorkoutNewBinding bind(@NonNull View rootView) {
    // Shared by every lookup and by the failure path. Each step assigns its ID here before looking
    // it up, so after a break this holds exactly the ID that was missing. Dropping an assignment
    // would make the error name the previous view.
    int id;
    // Labelled block that gives all the null checks one shared exit. For example, if the layout
    // lacked date_input_text, the first seven lookups would succeed, id would be set to
    // R.id.date_input_text, the null check would break, and the message would name that entry.
    missingId: {
      id = R.id.add_exercsie_button;
      // ViewBindings.findChildViewById searches the children of rootView and returns null instead
      // of throwing when the ID is absent. That is what lets every check below branch on null.
      Button addExercsieButton = ViewBindings.findChildViewById(rootView, id);
      if (addExercsieButton == null) {
        break missingId;
      }

      id = R.id.attachments_container;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachments_separator;
      View attachmentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSeparator == null) {
        break missingId;
      }

      id = R.id.calendar_logo;
      ImageView calendarLogo = ViewBindings.findChildViewById(rootView, id);
      if (calendarLogo == null) {
        break missingId;
      }

      id = R.id.change_weight_unit_button;
      ExtendedFloatingActionButton changeWeightUnitButton = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightUnitButton == null) {
        break missingId;
      }

      id = R.id.complete_workout_btn;
      Button completeWorkoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutBtn == null) {
        break missingId;
      }

      id = R.id.date_input_text;
      EditText dateInputText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputText == null) {
        break missingId;
      }

      id = R.id.date_time_view;
      LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.date_title_text;
      TextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because it is the root of an included layout. The header's own
      // children are resolved by HeaderViewTitleBinding.bind, not here.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built in place, between the lookups, so the work follows the field
      // order; only the binding, not the raw view, is kept for the constructor.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.logworkout_cooldown_recycler_view;
      RecyclerView logworkoutCooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutCooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.logworkout_cooldown_title;
      TextView logworkoutCooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutCooldownTitle == null) {
        break missingId;
      }

      id = R.id.logworkout_instructions_container;
      LinearLayout logworkoutInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.logworkout_instructions_description;
      TextView logworkoutInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutInstructionsDescription == null) {
        break missingId;
      }

      id = R.id.logworkout_instructions_title;
      TextView logworkoutInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.logworkout_warmup_recycler_view;
      RecyclerView logworkoutWarmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutWarmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.logworkout_warmup_title;
      TextView logworkoutWarmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutWarmupTitle == null) {
        break missingId;
      }

      id = R.id.logworkout_workout_recycler_view;
      RecyclerView logworkoutWorkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutWorkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.logworkout_workout_title;
      TextView logworkoutWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logworkoutWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.rest_timer_close_btn;
      ImageButton restTimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restTimerCloseBtn == null) {
        break missingId;
      }

      id = R.id.rest_timer_pause_icon;
      ImageButton restTimerPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (restTimerPauseIcon == null) {
        break missingId;
      }

      id = R.id.rest_timer_play_icon;
      ImageButton restTimerPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (restTimerPlayIcon == null) {
        break missingId;
      }

      id = R.id.rest_timer_rest_title;
      TextView restTimerRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTimerRestTitle == null) {
        break missingId;
      }

      id = R.id.rest_timer_value;
      TextView restTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (restTimerValue == null) {
        break missingId;
      }

      id = R.id.rest_timer_view;
      ConstraintLayout restTimerView = ViewBindings.findChildViewById(rootView, id);
      if (restTimerView == null) {
        break missingId;
      }

      id = R.id.time_input_text;
      EditText timeInputText = ViewBindings.findChildViewById(rootView, id);
      if (timeInputText == null) {
        break missingId;
      }

      id = R.id.time_logo;
      ImageView timeLogo = ViewBindings.findChildViewById(rootView, id);
      if (timeLogo == null) {
        break missingId;
      }

      id = R.id.time_title_text;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.workout_content_container;
      LinearLayout workoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentContainer == null) {
        break missingId;
      }

      id = R.id.workout_content_description;
      TextView workoutContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentDescription == null) {
        break missingId;
      }

      id = R.id.workout_content_title;
      TextView workoutContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentTitle == null) {
        break missingId;
      }

      id = R.id.workout_summary_container;
      LinearLayout workoutSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryContainer == null) {
        break missingId;
      }

      id = R.id.workout_summary_content_container;
      LinearLayout workoutSummaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryContentContainer == null) {
        break missingId;
      }

      id = R.id.workout_summary_description;
      TextView workoutSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryDescription == null) {
        break missingId;
      }

      id = R.id.workout_summary_title;
      TextView workoutSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other root type would throw ClassCastException here, even after all the
      // children were found.
      return new FragmentLogWorkoutNewBinding((LinearLayout) rootView, addExercsieButton,
          attachmentsContainer, attachmentsRecyclerView, attachmentsSeparator, calendarLogo,
          changeWeightUnitButton, completeWorkoutBtn, dateInputText, dateTimeView, dateTitleText,
          binding_headerView, logworkoutCooldownRecyclerView, logworkoutCooldownTitle,
          logworkoutInstructionsContainer, logworkoutInstructionsDescription,
          logworkoutInstructionsTitle, logworkoutWarmupRecyclerView, logworkoutWarmupTitle,
          logworkoutWorkoutRecyclerView, logworkoutWorkoutTitle, restTimerCloseBtn,
          restTimerPauseIcon, restTimerPlayIcon, restTimerRestTitle, restTimerValue, restTimerView,
          timeInputText, timeLogo, timeTitleText, workoutContentContainer, workoutContentDescription,
          workoutContentTitle, workoutSummaryContainer, workoutSummaryContentContainer,
          workoutSummaryDescription, workoutSummaryTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID kept in id into its full
    // resource name, so the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout that lacks a required view fail at once, instead of
    // leaving a null field to fail wherever it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
