/*
 * Turns the header_view_title_circuit layout, whose root is a RelativeLayout, into an object that
 * exposes the root and seven views. The inflate overloads build the tree and hand the root to
 * bind. bind finds six descendants by id, takes headerParentContainer as the root itself, and
 * throws on the first id it cannot find, so a returned binding has no null field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewTitleCircuitBinding implements ViewBinding {
  /**
   * The same object as headerParentContainer; bind casts the root to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout centerContainer;

  @NonNull
  public final ImageButton circuitEditButton;

  @NonNull
  public final TextView headerMainTitle;

  @NonNull
  public final RelativeLayout headerParentContainer;

  /**
   * These two are ConstraintLayout children inside the RelativeLayout root, so they are typed
   * differently from centerContainer.
   */
  @NonNull
  public final ConstraintLayout leftButtonsContainer;

  @NonNull
  public final ConstraintLayout rightButtonsContainer;

  private HeaderViewTitleCircuitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout centerContainer,
      @NonNull ImageButton circuitEditButton, @NonNull TextView headerMainTitle,
      @NonNull RelativeLayout headerParentContainer, @NonNull ConstraintLayout leftButtonsContainer,
      @NonNull ConstraintLayout rightButtonsContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerContainer = centerContainer;
    this.circuitEditButton = circuitEditButton;
    this.headerMainTitle = headerMainTitle;
    this.headerParentContainer = headerParentContainer;
    this.leftButtonsContainer = leftButtonsContainer;
    this.rightButtonsContainer = rightButtonsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewTitleCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTitleCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_title_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTitleCircuitBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. The order is fixed, so with
    // circuit_edit_button and right_buttons_container both absent, the message names
    // circuit_edit_button.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.center_container;
      RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.circuit_edit_button;
      ImageButton circuitEditButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitEditButton == null) {
        break missingId;
      }

      id = R.id.header_main_title;
      TextView headerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitle == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after back_btn, center_container, circuit_edit_button
      // and header_main_title have all been found.
      RelativeLayout headerParentContainer = (RelativeLayout) rootView;

      id = R.id.left_buttons_container;
      ConstraintLayout leftButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonsContainer == null) {
        break missingId;
      }

      id = R.id.right_buttons_container;
      ConstraintLayout rightButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonsContainer == null) {
        break missingId;
      }

      return new HeaderViewTitleCircuitBinding((RelativeLayout) rootView, backBtn, centerContainer,
          circuitEditButton, headerMainTitle, headerParentContainer, leftButtonsContainer,
          rightButtonsContainer);
    }
    // Only reached by break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
