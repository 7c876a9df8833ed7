/*
 * Binds the dialog_achievements layout: a ConstraintLayout root with a close button, a container,
 * a text view, two images and an included achievement item wrapped in its own
 * ItemAchievementBinding. bind looks up the six children in a fixed order, stops at the first
 * missing one and throws with its resource name. Otherwise it builds the binding with the root
 * cast to ConstraintLayout. The nested binding is created as soon as its view is found, so that
 * work happens before the remaining five lookups.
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

public final class DialogAchievementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view found under achievement_item, not the view itself.
   */
  @NonNull
  public final ItemAchievementBinding achievementItem;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout exerciseAchievementContainer;

  @NonNull
  public final TextView recordBeatBy;

  @NonNull
  public final ImageView tropyBackgrond;

  @NonNull
  public final ImageView tropyIcon;

  /**
   * Takes the nested binding, not its view, for achievementItem; every argument has already passed
   * its lookup in bind.
   */
  private DialogAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAchievementBinding achievementItem, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout exerciseAchievementContainer, @NonNull TextView recordBeatBy,
      @NonNull ImageView tropyBackgrond, @NonNull ImageView tropyIcon) {
    this.rootView = rootView;
    this.achievementItem = achievementItem;
    this.closeBtn = closeBtn;
    this.exerciseAchievementContainer = exerciseAchievementContainer;
    this.recordBeatBy = recordBeatBy;
    this.tropyBackgrond = tropyBackgrond;
    this.tropyIcon = tropyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.achievement_item;
      // Looked up as a plain View because only its presence is checked before it is wrapped.
      View achievementItem = ViewBindings.findChildViewById(rootView, id);
      if (achievementItem == null) {
        break missingId;
      }
      // Wrapping here, ahead of close_btn, means anything ItemAchievementBinding.bind throws
      // surfaces before a later missing id could be reported.
      ItemAchievementBinding binding_achievementItem = ItemAchievementBinding.bind(achievementItem);

      // For example, if achievement_item exists but close_btn does not, id becomes R.id.close_btn,
      // the break skips the remaining four lookups, and the message names id/close_btn.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.exercise_achievement_container;
      LinearLayout exerciseAchievementContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAchievementContainer == null) {
        break missingId;
      }

      id = R.id.record_beat_by;
      TextView recordBeatBy = ViewBindings.findChildViewById(rootView, id);
      if (recordBeatBy == null) {
        break missingId;
      }

      id = R.id.tropy_backgrond;
      ImageView tropyBackgrond = ViewBindings.findChildViewById(rootView, id);
      if (tropyBackgrond == null) {
        break missingId;
      }

      id = R.id.tropy_icon;
      ImageView tropyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tropyIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the ConstraintLayout cast of the root is
      // applied last.
      return new DialogAchievementsBinding((ConstraintLayout) rootView, binding_achievementItem,
          closeBtn, exerciseAchievementContainer, recordBeatBy, tropyBackgrond, tropyIcon);
    }
    // Always resolves the id of the lookup that failed, because each assignment comes just before
    // its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
