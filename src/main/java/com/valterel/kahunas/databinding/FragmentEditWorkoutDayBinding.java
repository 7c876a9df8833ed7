/*
 * Gives typed access to a workout-day editing layout rooted in a NestedScrollView, with title and
 * notes inputs, a RecyclerView, and add-item and delete-day buttons. There is no included header,
 * so every field is a plain view found directly by ID. inflate hands the root to bind, which
 * either builds the binding with all five children or throws naming the first missing ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditWorkoutDayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final Button deleteDayButton;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText titleInputText;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private FragmentEditWorkoutDayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull Button deleteDayButton,
      @NonNull EditText notesInputText, @NonNull RecyclerView recyclerView,
      @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.deleteDayButton = deleteDayButton;
    this.notesInputText = notesInputText;
    this.recyclerView = recyclerView;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so adding the root to a hierarchy is left to
   * the caller.
   */
  @NonNull
  public static FragmentEditWorkoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWorkoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the view passed to bind is always the inflated
    // NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_workout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any type other than NestedScrollView makes the cast at the return throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentEditWorkoutDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out with id naming it. For example, a missing delete_day_button
    // skips the notes, recycler and title lookups.
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.delete_day_button;
      Button deleteDayButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDayButton == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      return new FragmentEditWorkoutDayBinding((NestedScrollView) rootView, addItemButton,
          deleteDayButton, notesInputText, recyclerView, titleInputText);
    }
    // getResourceName gives the readable name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
