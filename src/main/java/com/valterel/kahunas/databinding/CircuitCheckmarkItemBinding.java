/*
 * Holds typed references to the views of the circuit_checkmark_item layout: a background frame, a
 * completion checkmark image and the container. bind finds the two children by id in order and
 * throws with the name of the first missing one. The container is not looked up, because the root
 * view itself serves as the container, so the root must be a ConstraintLayout. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and then go through bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CircuitCheckmarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout checkmarkItemBackgroundView;

  @NonNull
  public final ImageView checkmarkItemCompleteCheckmark;

  /**
   * The same object that getRoot returns, since bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout checkmarkItemContainer;

  /**
   * Private, so every instance comes from bind with its two looked-up children already checked for
   * null.
   */
  private CircuitCheckmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkmarkItemBackgroundView,
      @NonNull ImageView checkmarkItemCompleteCheckmark,
      @NonNull ConstraintLayout checkmarkItemContainer) {
    this.rootView = rootView;
    this.checkmarkItemBackgroundView = checkmarkItemBackgroundView;
    this.checkmarkItemCompleteCheckmark = checkmarkItemCompleteCheckmark;
    this.checkmarkItemContainer = checkmarkItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircuitCheckmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircuitCheckmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. attachToParent decides
    // below whether the view is added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.circuit_checkmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircuitCheckmarkItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.checkmark_item_background_view;
      FrameLayout checkmarkItemBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkItemBackgroundView == null) {
        break missingId;
      }

      id = R.id.checkmark_item_complete_checkmark;
      ImageView checkmarkItemCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkItemCompleteCheckmark == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check, and
      // checkmarkItemContainer and getRoot refer to one object.
      ConstraintLayout checkmarkItemContainer = (ConstraintLayout) rootView;

      return new CircuitCheckmarkItemBinding((ConstraintLayout) rootView,
          checkmarkItemBackgroundView, checkmarkItemCompleteCheckmark, checkmarkItemContainer);
    }
    // Only the two child lookups can break out, so id is one of those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
