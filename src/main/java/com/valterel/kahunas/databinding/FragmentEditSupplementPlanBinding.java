/*
 * Gives typed access to a supplement-plan editing layout rooted in a NestedScrollView, with title
 * and notes inputs, a RecyclerView, add and save buttons and an included header. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the six children by ID in
 * a fixed order, then either constructs the object with all of them or throws naming the first
 * missing ID. The header child is wrapped in its own HeaderViewBinding before it is stored.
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

public final class FragmentEditSupplementPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addItemButton;

  /**
   * Stores the header's binding, which is built inside bind, not the header View found by ID.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText titleInputText;

  private FragmentEditSupplementPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull HeaderViewBinding headerView,
      @NonNull EditText notesInputText, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButton, @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.headerView = headerView;
    this.notesInputText = notesInputText;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentEditSupplementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSupplementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the returned view; when a
    // parent is given, the root still gains that parent's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_supplement_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a NestedScrollView root; the final cast throws ClassCastException for any other type.
   */
  @NonNull
  public static FragmentEditSupplementPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves this block with id set to the lookup that failed. For example, a missing
    // notes_input_text sets id to R.id.notes_input_text and skips the recycler, save and title
    // lookups.
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs only once the header view is known to be non-null.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      return new FragmentEditSupplementPlanBinding((NestedScrollView) rootView, addItemButton,
          binding_headerView, notesInputText, recyclerView, saveButton, titleInputText);
    }
    // Turns the failed ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
