/*
 * Turns the header_view layout into a typed object. Both inflate overloads build the view tree and
 * pass its root to bind, which looks up seven descendants by id and hands them, with the root, to
 * the private constructor. bind either returns a binding with every field filled or throws, so
 * callers can use the public fields and getRoot without null checks.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlanButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView dotMenu;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgolddietplan;

  @NonNull
  public final ImageView otherPlansButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private HeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPlanButton,
      @NonNull ImageButton backButton, @NonNull ImageView dotMenu, @NonNull Guideline guideline,
      @NonNull ImageView imgolddietplan, @NonNull ImageView otherPlansButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addPlanButton = addPlanButton;
    this.backButton = backButton;
    this.dotMenu = dotMenu;
    this.guideline = guideline;
    this.imgolddietplan = imgolddietplan;
    this.otherPlansButton = otherPlansButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. The addView below does
    // the attaching, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id it tried. The order is fixed, so
    // if dot_menu and guideline are both absent, the error names dot_menu.
    missingId: {
      id = R.id.add_plan_button;
      ImageView addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dot_menu;
      ImageView dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (dotMenu == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgolddietplan;
      ImageView imgolddietplan = ViewBindings.findChildViewById(rootView, id);
      if (imgolddietplan == null) {
        break missingId;
      }

      id = R.id.other_plans_button;
      ImageView otherPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPlansButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all seven
      // lookups have succeeded.
      return new HeaderViewBinding((ConstraintLayout) rootView, addPlanButton, backButton, dotMenu,
          guideline, imgolddietplan, otherPlansButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
