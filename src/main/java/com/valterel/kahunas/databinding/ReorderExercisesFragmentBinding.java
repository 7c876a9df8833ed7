/*
 * Binds the reorder_exercises_fragment layout: a LinearLayout root with cancel and save TextViews,
 * a title TextView and a RecyclerView. The inflate methods produce the root and pass it to bind.
 * Bind checks the ids in the order cancel_button, recycler_view, save_button, title_text_view.
 * Only when all are found does it return a binding whose fields are all non-null.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ReorderExercisesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The three TextView parameters are positional, so bind's call must keep cancelButton,
   * saveButton and titleTextView in this exact order.
   */
  private ReorderExercisesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only provides layout params, and attachment, if
    // requested, is done with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.reorder_exercises_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderExercisesFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The found view is cast to RecyclerView on assignment. A different view class under
      // recycler_view throws ClassCastException instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReorderExercisesFragmentBinding((LinearLayout) rootView, cancelButton,
          recyclerView, saveButton, titleTextView);
    }
    // For example, a layout lacking save_button gets past cancel_button and recycler_view, breaks
    // out at save_button, and reports that name. title_text_view is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
