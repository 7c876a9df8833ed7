/*
 * Exposes the fragment_view_check_in layout as a ConstraintLayout root with a list and a
 * LinearLayout container. The inflate overloads create the root and pass it to bind, which
 * resolves both children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Must be a LinearLayout under view_check_in_container, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout viewCheckInContainer;

  private FragmentViewCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewCheckInContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewCheckInContainer = viewCheckInContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, when given, only shapes layout params, and the addView
    // below does any attaching, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCheckInBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Only a break reaches the code after this block, with id naming the lookup that returned
    // null; if both views are absent, recycler_view is reported because it is checked first.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_check_in_container;
      LinearLayout viewCheckInContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckInContainer == null) {
        break missingId;
      }

      // Casting needs the root to be a ConstraintLayout, or this throws ClassCastException.
      return new FragmentViewCheckInBinding((ConstraintLayout) rootView, recyclerView,
          viewCheckInContainer);
    }
    // For a missing container this gives a name such as
    // "com.valterel.kahunas:id/view_check_in_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
