/*
 * Wraps the R.layout.item_achievement layout in typed fields for an icon, a details container and
 * three text views. inflate builds the view tree and hands it to bind, which finds each required
 * child by id and passes them all to the private constructor. A binding is created only when all
 * five children are found, so callers can read the fields without null checks; otherwise bind
 * throws and no object is made. getRoot returns the top ConstraintLayout, which is the view to
 * place on screen.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final ConstraintLayout exerciseAchievementDetailsContainer;

  @NonNull
  public final TextView exerciseNewRecord;

  @NonNull
  public final TextView exerciseOldRecord;

  @NonNull
  public final TextView exerciseTitle;

  private ItemAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleIcon,
      @NonNull ConstraintLayout exerciseAchievementDetailsContainer,
      @NonNull TextView exerciseNewRecord, @NonNull TextView exerciseOldRecord,
      @NonNull TextView exerciseTitle) {
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.exerciseAchievementDetailsContainer = exerciseAchievementDetailsContainer;
    this.exerciseNewRecord = exerciseNewRecord;
    this.exerciseOldRecord = exerciseOldRecord;
    this.exerciseTitle = exerciseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply the root's
    // layout params, and the call still returns the inflated root rather than the parent;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // view that was missing. For example, if exercise_new_record is absent, the two later lookups
    // are skipped and the message names exercise_new_record.
    missingId: {
      id = R.id.circle_icon;
      ImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.exercise_achievement_details_container;
      ConstraintLayout exerciseAchievementDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAchievementDetailsContainer == null) {
        break missingId;
      }

      id = R.id.exercise_new_record;
      TextView exerciseNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNewRecord == null) {
        break missingId;
      }

      id = R.id.exercise_old_record;
      TextView exerciseOldRecord = ViewBindings.findChildViewById(rootView, id);
      if (exerciseOldRecord == null) {
        break missingId;
      }

      id = R.id.exercise_title;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException when it is given
      // a view that is not a ConstraintLayout.
      return new ItemAchievementBinding((ConstraintLayout) rootView, circleIcon,
          exerciseAchievementDetailsContainer, exerciseNewRecord, exerciseOldRecord, exerciseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
