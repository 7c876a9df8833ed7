/*
 * Binds the views of the fragment_loged_workout layout to typed, final fields. Both inflate
 * methods end in bind, which looks up each required child ID in order and wraps the included
 * header in a HeaderViewTitleBinding. It builds the object only if every lookup succeeds;
 * otherwise the first missing ID is reported in a NullPointerException. Besides those references
 * the instance keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Follows the same pattern as FragmentLogWorkoutNewBinding: final fields set once by the private
 * constructor, with the root reached through getRoot.
 */
public final class FragmentLogedWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cooldownRecycler;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final LinearLayout difficultyLevelContainer;

  @NonNull
  public final ImageView difficultyLevelImage;

  @NonNull
  public final TextView difficultyLevelText;

  /**
   * The nested binding of the included header, built from the view found under R.id.header_view,
   * so the header's children are reached through it.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalVolume;

  @NonNull
  public final RecyclerView warmupRecycler;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecycler;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Called only from bind with views already found. Several parameters are TextViews, so the
   * argument order in bind has to match this list exactly; a swap would compile but would bind the
   * wrong view.
   */
  private FragmentLogedWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cooldownRecycler, @NonNull TextView cooldownTitle,
      @NonNull LinearLayout difficultyLevelContainer, @NonNull ImageView difficultyLevelImage,
      @NonNull TextView difficultyLevelText, @NonNull HeaderViewTitleBinding headerView,
      @NonNull LinearLayout notesContainer, @NonNull TextView notesText, @NonNull TextView time,
      @NonNull TextView totalVolume, @NonNull RecyclerView warmupRecycler,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecycler,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.cooldownRecycler = cooldownRecycler;
    this.cooldownTitle = cooldownTitle;
    this.difficultyLevelContainer = difficultyLevelContainer;
    this.difficultyLevelImage = difficultyLevelImage;
    this.difficultyLevelText = difficultyLevelText;
    this.headerView = headerView;
    this.notesContainer = notesContainer;
    this.notesText = notesText;
    this.time = time;
    this.totalVolume = totalVolume;
    this.warmupRecycler = warmupRecycler;
    this.warmupTitle = warmupTitle;
    this.workoutRecycler = workoutRecycler;
    this.workoutTitle = workoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogedWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand, so bind always gets the layout's own
   * root; a true attachToParent with a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentLogedWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loged_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before the lookup, so a break leaves id holding the missing one.
   * For example, if notes_text were absent, the six lookups before it would succeed, id would end
   * as R.id.notes_text, the break would skip the return, and the message would name that resource.
   */
  @NonNull
  public static FragmentLogedWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cooldown_recycler;
      RecyclerView cooldownRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cooldownRecycler == null) {
        break missingId;
      }

      id = R.id.cooldown_title;
      TextView cooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (cooldownTitle == null) {
        break missingId;
      }

      id = R.id.difficulty_level_container;
      LinearLayout difficultyLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelContainer == null) {
        break missingId;
      }

      id = R.id.difficulty_level_image;
      ImageView difficultyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelImage == null) {
        break missingId;
      }

      id = R.id.difficulty_level_text;
      TextView difficultyLevelText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelText == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's own children are checked by HeaderViewTitleBinding.bind, before the remaining
      // lookups here run.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_volume;
      TextView totalVolume = ViewBindings.findChildViewById(rootView, id);
      if (totalVolume == null) {
        break missingId;
      }

      id = R.id.warmup_recycler;
      RecyclerView warmupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (warmupRecycler == null) {
        break missingId;
      }

      id = R.id.warmup_title;
      TextView warmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmupTitle == null) {
        break missingId;
      }

      id = R.id.workout_recycler;
      RecyclerView workoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecycler == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentLogedWorkoutBinding((LinearLayout) rootView, cooldownRecycler,
          cooldownTitle, difficultyLevelContainer, difficultyLevelImage, difficultyLevelText,
          binding_headerView, notesContainer, notesText, time, totalVolume, warmupRecycler,
          warmupTitle, workoutRecycler, workoutTitle);
    }
    // Reached only through a break; the resource name makes the error readable instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
