/*
 * Binds the fragment_view_workout_template layout to typed fields, including an ExpandableTextView
 * and a nested HeaderViewTitleBinding for the header view. Both inflate overloads inflate the
 * layout detached, attach it only on request, and hand the root to bind. bind looks up each id in
 * turn and builds the header binding as soon as that view is found. It throws NullPointerException
 * naming the first missing id; otherwise every found view goes to the private constructor, and
 * getRoot returns the root as a LinearLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;

/**
 * Every field is final and set once in the private constructor, so only bind decides which views a
 * binding refers to.
 */
public final class FragmentViewWorkoutTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  /**
   * Holds a binding made from the header_view view rather than the raw view, so the header's
   * children are reached through it.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final ImageButton notesBtn;

  @NonNull
  public final LinearLayout templateInstrcutionsContainer;

  /**
   * ExpandableTextView comes from the at.blogc library; bind requires a view of this class under
   * its id.
   */
  @NonNull
  public final ExpandableTextView templateInstructionsTextview;

  @NonNull
  public final RecyclerView templateTagsRecyclerview;

  @NonNull
  public final LinearLayout templateTagsRecyclerviewContainer;

  @NonNull
  public final TextView totalVolumeTitle;

  @NonNull
  public final RecyclerView volumeRecyclerView;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Private, so bind is the only source of instances; it stores each argument as given and checks
   * nothing itself.
   */
  private FragmentViewWorkoutTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cooldownRecyclerView, @NonNull TextView cooldownTitle,
      @NonNull HeaderViewTitleBinding headerView, @NonNull ImageButton notesBtn,
      @NonNull LinearLayout templateInstrcutionsContainer,
      @NonNull ExpandableTextView templateInstructionsTextview,
      @NonNull RecyclerView templateTagsRecyclerview,
      @NonNull LinearLayout templateTagsRecyclerviewContainer, @NonNull TextView totalVolumeTitle,
      @NonNull RecyclerView volumeRecyclerView, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecyclerView,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.headerView = headerView;
    this.notesBtn = notesBtn;
    this.templateInstrcutionsContainer = templateInstrcutionsContainer;
    this.templateInstructionsTextview = templateInstructionsTextview;
    this.templateTagsRecyclerview = templateTagsRecyclerview;
    this.templateTagsRecyclerviewContainer = templateTagsRecyclerviewContainer;
    this.totalVolumeTitle = totalVolumeTitle;
    this.volumeRecyclerView = volumeRecyclerView;
    this.warmupRecyclerView = warmupRecyclerView;
    this.warmupTitle = warmupTitle;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutTitle = workoutTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root stays detached and its layout_ attributes produce no
   * LayoutParams, as LayoutInflater does without a root.
   */
  @NonNull
  public static FragmentViewWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies LayoutParams; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_workout_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing view throws only once the tree is already in parent.
    return bind(root);
  }

  /**
   * Accepts any view tree; the root must be a LinearLayout, but that cast happens only at the
   * final return, after every lookup has succeeded.
   */
  @NonNull
  public static FragmentViewWorkoutTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if notes_btn is absent, cooldown and header lookups succeed, id is left holding
    // R.id.notes_btn, and the message ends with its resource name in package:type/entry form.
    missingId: {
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

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Built before the remaining lookups; anything HeaderViewTitleBinding.bind throws is not
      // caught here, so it ends bind before any later missing id is reported.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.notes_btn;
      ImageButton notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.template_instrcutions_container;
      LinearLayout templateInstrcutionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateInstrcutionsContainer == null) {
        break missingId;
      }

      id = R.id.template_instructions_textview;
      // findChildViewById is generic, so the cast happens at this assignment; a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ExpandableTextView templateInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (templateInstructionsTextview == null) {
        break missingId;
      }

      id = R.id.template_tags_recyclerview;
      RecyclerView templateTagsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (templateTagsRecyclerview == null) {
        break missingId;
      }

      id = R.id.template_tags_recyclerview_container;
      LinearLayout templateTagsRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateTagsRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.total_volume_title;
      TextView totalVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeTitle == null) {
        break missingId;
      }

      id = R.id.volume_recycler_view;
      RecyclerView volumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecyclerView == null) {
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

      // The cast here is the only check of the root's type.
      return new FragmentViewWorkoutTemplateBinding((LinearLayout) rootView, cooldownRecyclerView,
          cooldownTitle, binding_headerView, notesBtn, templateInstrcutionsContainer,
          templateInstructionsTextview, templateTagsRecyclerview, templateTagsRecyclerviewContainer,
          totalVolumeTitle, volumeRecyclerView, warmupRecyclerView, warmupTitle, workoutRecyclerView,
          workoutTitle);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
