/*
 * Binds the fragment_view_supplement_plan layout, whose root is a NestedScrollView, to three typed
 * child fields. inflate creates the layout and passes its root to bind. bind looks up each child
 * by id in order and returns a binding only when all three exist, and otherwise throws with the
 * first missing id's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Only bind creates instances, so all three child fields are non-null.
 */
public final class FragmentViewSupplementPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentViewSupplementPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView notesTextView, @NonNull LinearLayout notesView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewSupplementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSupplementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind, not the parent;
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_supplement_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSupplementPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block always returns on success, so the code after it runs only when a lookup breaks.
    missingId: {
      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, after the lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentViewSupplementPlanBinding((NestedScrollView) rootView, notesTextView,
          notesView, recyclerView);
    }
    // For example, a missing recycler_view gives a message whose resource name ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
