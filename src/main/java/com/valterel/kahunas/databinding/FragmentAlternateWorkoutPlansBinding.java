/*
 * Gives typed access to the fragment_alternate_workout_plans layout: a RecyclerView plus an
 * included header that is exposed through HeaderViewBinding. The layout root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind resolves both ids in order and wraps
 * the header view in its own binding before building this one.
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

public final class FragmentAlternateWorkoutPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alternateWorkoutPlansRecyclerview;

  /**
   * This is a nested binding, not a View; the header's views are reached through its fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  private FragmentAlternateWorkoutPlansBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alternateWorkoutPlansRecyclerview, @NonNull HeaderViewBinding headerView) {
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
  public static FragmentAlternateWorkoutPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. Attaching is manual, so parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alternate_workout_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alternate_workout_plans_recyclerview;
      RecyclerView alternateWorkoutPlansRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlansRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is fetched as a plain View, because HeaderViewBinding.bind is what works with
      // its contents.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method without building a binding.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      // The root cast runs only after both lookups and the nested bind succeed.
      return new FragmentAlternateWorkoutPlansBinding((LinearLayout) rootView,
          alternateWorkoutPlansRecyclerview, binding_headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
