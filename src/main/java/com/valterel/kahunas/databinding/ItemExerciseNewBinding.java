/*
 * Wraps one inflated item_exercise_new layout and gives typed references to its ConstraintLayout
 * root and nine child views. The inflate overloads build the tree and hand it to bind. bind finds
 * each child by id in a fixed order and builds the object only when all of them are present;
 * otherwise it throws a NullPointerException naming the first absent id. The object holds only
 * these final view references and no other state.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Immutable holder: all fields are final and set once by the private constructor.
 */
public final class ItemExerciseNewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers do not need to cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exerciseActionsContainer;

  @NonNull
  public final ImageButton exerciseAddIcon;

  @NonNull
  public final ImageButton exerciseCheckmarkIcon;

  @NonNull
  public final LinearLayout exerciseTitleContainer;

  /**
   * Typed as ConstraintLayout, not as a button widget, so listeners for it are set on this
   * container view.
   */
  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that construction goes only through bind, which guarantees every argument is
   * non-null.
   */
  private ItemExerciseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exerciseActionsContainer, @NonNull ImageButton exerciseAddIcon,
      @NonNull ImageButton exerciseCheckmarkIcon, @NonNull LinearLayout exerciseTitleContainer,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.exerciseActionsContainer = exerciseActionsContainer;
    this.exerciseAddIcon = exerciseAddIcon;
    this.exerciseCheckmarkIcon = exerciseCheckmarkIcon;
    this.exerciseTitleContainer = exerciseTitleContainer;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied from any container, and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view manually below, so the returned
    // view is the item root and never the parent.
    View root = inflater.inflate(R.layout.item_exercise_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed root must be a ConstraintLayout; any other type fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static ItemExerciseNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.exercise_actions_container;
      LinearLayout exerciseActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseActionsContainer == null) {
        break missingId;
      }

      id = R.id.exercise_add_icon;
      ImageButton exerciseAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAddIcon == null) {
        break missingId;
      }

      id = R.id.exercise_checkmark_icon;
      ImageButton exerciseCheckmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCheckmarkIcon == null) {
        break missingId;
      }

      id = R.id.exercise_title_container;
      LinearLayout exerciseTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleContainer == null) {
        break missingId;
      }

      // Looked up with the ConstraintLayout type; a view of another class under this id would fail
      // at this assignment with ClassCastException.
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

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new ItemExerciseNewBinding((ConstraintLayout) rootView, exerciseActionsContainer,
          exerciseAddIcon, exerciseCheckmarkIcon, exerciseTitleContainer, newVideoButton,
          newVideoPlayButton, newVideoThumbnail, statusTextView, titleTextView);
    }
    // Produces a readable name such as package:id/title_text_view for the first absent id, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
