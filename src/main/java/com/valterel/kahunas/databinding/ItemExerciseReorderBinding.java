/*
 * Wraps one inflated item_exercise_reorder layout and exposes its ConstraintLayout root plus two
 * child views, a text view and an image. The inflate overloads create the tree and pass it to
 * bind, which checks both children and then builds the object. If either child is absent, bind
 * throws a NullPointerException naming it.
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

public final class ItemExerciseReorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Private; only bind creates instances, after both children have been found.
   */
  private ItemExerciseReorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseNameTextView, @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.exerciseNameTextView = exerciseNameTextView;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is handled by addView below, so layout parameters come from
    // the parent while the returned view stays the item root.
    View root = inflater.inflate(R.layout.item_exercise_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemExerciseReorderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      // Reached only if exercise_name_text_view was found; when both ids are absent, only
      // exercise_name_text_view is reported.
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      return new ItemExerciseReorderBinding((ConstraintLayout) rootView, exerciseNameTextView,
          menuIcon);
    }
    // Resolves the failing id to a name of the form package:id/menu_icon for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
