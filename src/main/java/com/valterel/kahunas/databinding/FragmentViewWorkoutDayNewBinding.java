/*
 * Binds the fragment_view_workout_day_new layout to typed fields, one for each view the code
 * requires the layout to contain. Callers either inflate the layout through an inflate overload,
 * both of which end in bind, or call bind on a view tree they already hold. bind looks up each
 * required id under the root and throws at the first one that is absent. Otherwise it hands every
 * found view to the private constructor, so an instance exists only when all of them were present.
 * The root is a RelativeLayout, and getRoot returns it with that type.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Every field is final and set once in the private constructor, so the references a binding holds
 * never change after bind returns it.
 */
public final class FragmentViewWorkoutDayNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the same object it stores in
   * viewDayRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final LinearLayout attachmentsRecyclerViewContainer;

  /**
   * Typed as a plain View because bind requests this id as View, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View attachmentsSeparator;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final TextView restDayView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewDayRootLayout;

  @NonNull
  public final RecyclerView volumeRecyclerView;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final LinearLayout workoutInstructionsContainer;

  @NonNull
  public final TextView workoutInstructionsDescription;

  @NonNull
  public final TextView workoutInstructionsTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing, relying on bind having already rejected every null lookup.
   */
  private FragmentViewWorkoutDayNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull LinearLayout attachmentsRecyclerViewContainer,
      @NonNull View attachmentsSeparator, @NonNull RecyclerView cooldownRecyclerView,
      @NonNull TextView cooldownTitle, @NonNull TextView restDayView,
      @NonNull RelativeLayout viewDayRootLayout, @NonNull RecyclerView volumeRecyclerView,
      @NonNull TextView volumeTitle, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull LinearLayout workoutInstructionsContainer,
      @NonNull TextView workoutInstructionsDescription, @NonNull TextView workoutInstructionsTitle,
      @NonNull RecyclerView workoutRecyclerView, @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsRecyclerViewContainer = attachmentsRecyclerViewContainer;
    this.attachmentsSeparator = attachmentsSeparator;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.restDayView = restDayView;
    this.viewDayRootLayout = viewDayRootLayout;
    this.volumeRecyclerView = volumeRecyclerView;
    this.volumeTitle = volumeTitle;
    this.warmupRecyclerView = warmupRecyclerView;
    this.warmupTitle = warmupTitle;
    this.workoutInstructionsContainer = workoutInstructionsContainer;
    this.workoutInstructionsDescription = workoutInstructionsDescription;
    this.workoutInstructionsTitle = workoutInstructionsTitle;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutTitle = workoutTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached; as LayoutInflater does with a null root,
   * the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentViewWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies LayoutParams, and
    // attaching happens in the step below; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_workout_day_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // inflated tree has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. The root must be a RelativeLayout, but that
   * cast only comes after the first six lookups, so an earlier missing id is reported before a
   * wrong root type.
   */
  @NonNull
  public static FragmentViewWorkoutDayNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if cooldown_title is absent, id still holds R.id.cooldown_title when the break
    // runs, the return is skipped, and the message ends with that id's full resource name in
    // package:type/entry form.
    missingId: {
      id = R.id.attachments_recycler_view;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another class under this id throws ClassCastException instead of breaking out.
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view_container;
      LinearLayout attachmentsRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.attachments_separator;
      View attachmentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSeparator == null) {
        break missingId;
      }

      id = R.id.cooldown_recycler_view;
      RecyclerView cooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.cooldown_title;
      TextView cooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (cooldownTitle == null) {
        break missingId;
      }

      id = R.id.rest_day_view;
      TextView restDayView = ViewBindings.findChildViewById(rootView, id);
      if (restDayView == null) {
        break missingId;
      }

      // Cast with no lookup or null check because this field is the root itself; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout viewDayRootLayout = (RelativeLayout) rootView;

      id = R.id.volume_recycler_view;
      RecyclerView volumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecyclerView == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      id = R.id.warmup_recycler_view;
      RecyclerView warmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_title;
      TextView warmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmupTitle == null) {
        break missingId;
      }

      id = R.id.workout_instructions_container;
      LinearLayout workoutInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.workout_instructions_description;
      TextView workoutInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutInstructionsDescription == null) {
        break missingId;
      }

      id = R.id.workout_instructions_title;
      TextView workoutInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.workout_recycler_view;
      RecyclerView workoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      return new FragmentViewWorkoutDayNewBinding((RelativeLayout) rootView,
          attachmentsRecyclerView, attachmentsRecyclerViewContainer, attachmentsSeparator,
          cooldownRecyclerView, cooldownTitle, restDayView, viewDayRootLayout, volumeRecyclerView,
          volumeTitle, warmupRecyclerView, warmupTitle, workoutInstructionsContainer,
          workoutInstructionsDescription, workoutInstructionsTitle, workoutRecyclerView,
          workoutTitle);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the bare integer id, so it names
    // the missing view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
