/*
 * Binds the fragment_calendar_requests layout, a ConstraintLayout root with a close ImageView and
 * a RecyclerView, both required. It follows the same path as the filter binding, without the
 * checkbox. inflate builds the tree, and bind returns the binding or throws with the resource name
 * of the first missing child.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCalendarRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView requestsRecycler;

  private FragmentCalendarRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView requestsRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.requestsRecycler = requestsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment keeps the inflated root as the value given to bind. When attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarRequestsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing child so its id can be reported.
    int id;
    // Two lookups run in order. If only requests_recycler is missing, id holds
    // R.id.requests_recycler when the block is left.
    missingId: {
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

      // The root is cast after both children are found, so a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentCalendarRequestsBinding((ConstraintLayout) rootView, closeButton,
          requestsRecycler);
    }
    // Turns the id into its full name, such as <package>:id/close_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
