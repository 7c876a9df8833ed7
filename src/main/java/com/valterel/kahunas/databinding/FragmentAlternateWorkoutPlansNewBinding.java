/*
 * Gives typed access to the fragment_alternate_workout_plans_new layout: a RecyclerView and an
 * included header under a LinearLayout root. The header is wrapped in HeaderViewTitleBinding.
 * inflate creates the layout and hands its root to bind. bind finds both ids in order, builds the
 * header binding, then the outer one; otherwise it throws naming the first id it could not find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentAlternateWorkoutPlansNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alternateWorkoutPlansRecyclerview;

  /**
   * It uses the same header_view id as the other alternate plans layout, but this field wraps it
   * with HeaderViewTitleBinding. The view found under that id must therefore suit that class's
   * bind.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  private FragmentAlternateWorkoutPlansNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alternateWorkoutPlansRecyclerview,
      @NonNull HeaderViewTitleBinding headerView) {
    this.rootView = rootView;
    this.alternateWorkoutPlansRecyclerview = alternateWorkoutPlansRecyclerview;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that bind receives the layout root rather than parent. A true
    // attachToParent then needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.fragment_alternate_workout_plans_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The recycler is checked before the header; if both are missing, only the recycler's id is
    // reported.
    missingId: {
      id = R.id.alternate_workout_plans_recyclerview;
      RecyclerView alternateWorkoutPlansRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlansRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Exceptions from HeaderViewTitleBinding.bind propagate, and this binding is then never
      // created.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      return new FragmentAlternateWorkoutPlansNewBinding((LinearLayout) rootView,
          alternateWorkoutPlansRecyclerview, binding_headerView);
    }
    // id still holds the id whose lookup failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
