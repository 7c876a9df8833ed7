/*
 * Gives typed access to a plan-editing layout rooted in a LinearLayout, with three text inputs, a
 * multi-token tags field, a RecyclerView, two buttons and an included header. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by ID and
 * builds the object only if all eight are found. The header is not kept as a plain View: bind
 * wraps it in a HeaderViewBinding. A missing child makes bind throw, naming the first absent ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditSimplePlanNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final EditText contentInputText;

  /**
   * Holds the binding built from the included header view, not the header View itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final EditText workoutSummaryInputText;

  /**
   * Receives the header already wrapped, so its type differs from what findChildViewById returned
   * for it.
   */
  private FragmentEditSimplePlanNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button addItemButton, @NonNull EditText contentInputText,
      @NonNull HeaderViewBinding headerView, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButton, @NonNull MultiAutoCompleteTextView tagsAutoComplete,
      @NonNull EditText titleInputText, @NonNull EditText workoutSummaryInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.contentInputText = contentInputText;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.tagsAutoComplete = tagsAutoComplete;
    this.titleInputText = titleInputText;
    this.workoutSummaryInputText = workoutSummaryInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached and without parent layout params; the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentEditSimplePlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSimplePlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the next step so that the
    // returned view is the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_simple_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentEditSimplePlanNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.content_input_text;
      EditText contentInputText = ViewBindings.findChildViewById(rootView, id);
      if (contentInputText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is looked up as a plain View and is handed to HeaderViewBinding.bind only after
      // the null check.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binding the header here, partway through the sequence, means any exception from
      // HeaderViewBinding.bind surfaces before the remaining five lookups run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tags_auto_complete;
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.workout_summary_input_text;
      EditText workoutSummaryInputText = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryInputText == null) {
        break missingId;
      }

      // binding_headerView, not the raw header View, goes in the header position.
      return new FragmentEditSimplePlanNewBinding((LinearLayout) rootView, addItemButton,
          contentInputText, binding_headerView, recyclerView, saveButton, tagsAutoComplete,
          titleInputText, workoutSummaryInputText);
    }
    // id still holds the ID whose lookup broke out of the block; for example, it is
    // R.id.save_button if only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
