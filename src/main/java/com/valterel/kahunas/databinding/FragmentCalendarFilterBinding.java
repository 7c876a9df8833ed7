/*
 * Binds the fragment_calendar_filter layout: a ConstraintLayout root holding a CheckBox, a close
 * ImageView and a RecyclerView, all required. inflate builds the tree and hands its root to bind.
 * bind finds each child by id and either returns the binding or throws, naming the first child
 * that is missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckboxButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Only the view is held here. The caller must still set its adapter and layout manager before
   * the list shows anything.
   */
  @NonNull
  public final RecyclerView requestsRecycler;

  private FragmentCalendarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckboxButton, @NonNull ImageView closeButton,
      @NonNull RecyclerView requestsRecycler) {
    this.rootView = rootView;
    this.allCheckboxButton = allCheckboxButton;
    this.closeButton = closeButton;
    this.requestsRecycler = requestsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment is deferred so that bind receives
    // the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing child so its id can be reported.
    int id;
    // Stops at the first null with id naming that child. For example, with close_button absent, id
    // stays R.id.close_button and requests_recycler is not searched.
    missingId: {
      id = R.id.all_checkbox_button;
      CheckBox allCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (allCheckboxButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.requests_recycler;
      RecyclerView requestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecycler == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children have been found.
      return new FragmentCalendarFilterBinding((ConstraintLayout) rootView, allCheckboxButton,
          closeButton, requestsRecycler);
    }
    // Expands the failing id into its full resource name, such as <package>:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
