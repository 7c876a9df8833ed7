/*
 * Binds the fragment_view_workout_day layout, whose root is a NestedScrollView, to four typed
 * child fields. inflate creates the layout and hands its root to bind, and bind can also be called
 * on an existing root. bind looks up each child by id in a fixed order and returns a binding only
 * when all four exist, and otherwise throws with the first missing id's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewWorkoutDayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button logWorkoutButton;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentViewWorkoutDayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button logWorkoutButton, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.logWorkoutButton = logWorkoutButton;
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
  public static FragmentViewWorkoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the new root rather than the parent. The
    // parent, which must be non-null when attachToParent is true, still gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_view_workout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewWorkoutDayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only after a break. With several views
    // missing, the first in this order is reported.
    missingId: {
      id = R.id.log_workout_button;
      Button logWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutButton == null) {
        break missingId;
      }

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

      // The NestedScrollView cast happens only once all four lookups pass, and the arguments must
      // follow the constructor order.
      return new FragmentViewWorkoutDayBinding((NestedScrollView) rootView, logWorkoutButton,
          notesTextView, notesView, recyclerView);
    }
    // After a break, id is the failing id, so a missing log_workout_button yields a message ending
    // in id/log_workout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
