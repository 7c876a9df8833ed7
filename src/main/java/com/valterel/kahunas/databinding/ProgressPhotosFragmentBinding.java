/*
 * Gives typed access to the three views of the progress_photos_fragment layout under a
 * CoordinatorLayout root: an empty-state TextView, an ExtendedFloatingActionButton and a
 * RecyclerView. Either inflate overload funnels into bind. Bind looks up the children in the order
 * noPhotosView, photosCompareBtn, photosRecyclerView. It builds the binding only after all three
 * are found, and otherwise throws naming the first one missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ProgressPhotosFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView noPhotosView;

  @NonNull
  public final ExtendedFloatingActionButton photosCompareBtn;

  @NonNull
  public final RecyclerView photosRecyclerView;

  private ProgressPhotosFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView noPhotosView,
      @NonNull ExtendedFloatingActionButton photosCompareBtn,
      @NonNull RecyclerView photosRecyclerView) {
    this.rootView = rootView;
    this.noPhotosView = noPhotosView;
    this.photosCompareBtn = photosCompareBtn;
    this.photosRecyclerView = photosRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Layout params declared on the root in XML therefore
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment, when asked for, happens through
    // addView so that the same root reaches bind. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.progress_photos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPhotosFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.no_photos_view;
      // findChildViewById searches below rootView, not rootView itself. It returns null when no
      // descendant carries the id, which is what triggers the labeled break.
      TextView noPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (noPhotosView == null) {
        break missingId;
      }

      id = R.id.photos_compare_btn;
      // The assignment casts the found view to ExtendedFloatingActionButton. A view of another
      // class under this id therefore throws ClassCastException here rather than producing a null.
      ExtendedFloatingActionButton photosCompareBtn = ViewBindings.findChildViewById(rootView, id);
      if (photosCompareBtn == null) {
        break missingId;
      }

      id = R.id.photos_recycler_view;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ProgressPhotosFragmentBinding((CoordinatorLayout) rootView, noPhotosView,
          photosCompareBtn, photosRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
