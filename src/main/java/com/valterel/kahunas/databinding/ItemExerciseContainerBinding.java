/*
 * Wraps the four child views of the item_exercise_container layout as final fields: a container
 * layout, a RecyclerView, an ImageView and a TextView under a LinearLayout root. inflate builds
 * the layout and passes its root to bind. bind finds each child by id in turn and constructs the
 * binding only if all four are present; otherwise it throws with the first missing id's resource
 * name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemExerciseContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exercisesContainer;

  @NonNull
  public final RecyclerView exercisesRecycler;

  @NonNull
  public final ImageView reorderIcon;

  @NonNull
  public final TextView supersetTextView;

  private ItemExerciseContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exercisesContainer, @NonNull RecyclerView exercisesRecycler,
      @NonNull ImageView reorderIcon, @NonNull TextView supersetTextView) {
    this.rootView = rootView;
    this.exercisesContainer = exercisesContainer;
    this.exercisesRecycler = exercisesRecycler;
    this.reorderIcon = reorderIcon;
    this.supersetTextView = supersetTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the single-argument form, plus attaching. attachToParent true needs a
   * non-null parent, which receives the root through addView after inflation.
   */
  @NonNull
  public static ItemExerciseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is exercises_container, exercises_recycler, reorder_icon, superset_text_view. If
   * the first and last were both missing, the message would name only exercises_container.
   */
  @NonNull
  public static ItemExerciseContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.exercises_container;
      LinearLayout exercisesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisesContainer == null) {
        break missingId;
      }

      id = R.id.exercises_recycler;
      RecyclerView exercisesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exercisesRecycler == null) {
        break missingId;
      }

      id = R.id.reorder_icon;
      ImageView reorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reorderIcon == null) {
        break missingId;
      }

      id = R.id.superset_text_view;
      TextView supersetTextView = ViewBindings.findChildViewById(rootView, id);
      if (supersetTextView == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a LinearLayout. Reaching this
      // line guarantees that all four child fields are non-null.
      return new ItemExerciseContainerBinding((LinearLayout) rootView, exercisesContainer,
          exercisesRecycler, reorderIcon, supersetTextView);
    }
    // Resolves the failing id to its package:type/entry name, so the error points at a layout
    // entry such as :id/reorder_icon instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
