/*
 * Binds one row of the reorder_days_single_item layout: a ConstraintLayout root holding a
 * separator, a content container, title and exercise-count TextViews, the count's LinearLayout
 * container and an ImageButton drag handle. The inflate overloads create the root and pass it to
 * bind. Bind looks up the six ids in the order bottom_separator, content_container,
 * day_no_of_exercises, day_no_of_exercises_container, day_title, drag_handle. It constructs the
 * binding only when all six are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ReorderDaysSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class satisfies this id, and only View methods are available
   * without a cast.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView dayNoOfExercises;

  @NonNull
  public final LinearLayout dayNoOfExercisesContainer;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final ImageButton dragHandle;

  /**
   * bind is the only caller. The two TextView parameters and the two LinearLayout parameters sit
   * next to each other, so a swapped pair would compile and bind the wrong view.
   */
  private ReorderDaysSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull LinearLayout contentContainer,
      @NonNull TextView dayNoOfExercises, @NonNull LinearLayout dayNoOfExercisesContainer,
      @NonNull TextView dayTitle, @NonNull ImageButton dragHandle) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.contentContainer = contentContainer;
    this.dayNoOfExercises = dayNoOfExercises;
    this.dayNoOfExercisesContainer = dayNoOfExercisesContainer;
    this.dayTitle = dayTitle;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root then gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root take layout params from that
    // parent, while leaving attachment to whoever owns it. Passing true instead triggers addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.reorder_days_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderDaysSingleItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.day_no_of_exercises;
      // findChildViewById searches the whole subtree under rootView. This text view is therefore
      // found whether or not it sits inside day_no_of_exercises_container, which is looked up
      // separately next.
      TextView dayNoOfExercises = ViewBindings.findChildViewById(rootView, id);
      if (dayNoOfExercises == null) {
        break missingId;
      }

      id = R.id.day_no_of_exercises_container;
      LinearLayout dayNoOfExercisesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayNoOfExercisesContainer == null) {
        break missingId;
      }

      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      // A view under drag_handle that is not an ImageButton throws ClassCastException on this
      // assignment, not a missing-view error.
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ReorderDaysSingleItemBinding((ConstraintLayout) rootView, bottomSeparator,
          contentContainer, dayNoOfExercises, dayNoOfExercisesContainer, dayTitle, dragHandle);
    }
    // getResourceName converts the id saved before the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
