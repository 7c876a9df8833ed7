/*
 * Gives typed, non-null references to the views of the fragment_edit_document_plan_new layout.
 * Both inflate methods end in bind, which can also take a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order and wraps header_view in a HeaderViewBinding. It
 * builds an instance only once all six are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditDocumentPlanNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addItemButton;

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

  /**
   * Private, so bind is the only caller; it stores the references unchecked and relies on bind
   * having null-checked each one.
   */
  private FragmentEditDocumentPlanNewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull HeaderViewBinding headerView,
      @NonNull RecyclerView recyclerView, @NonNull Button saveButton,
      @NonNull MultiAutoCompleteTextView tagsAutoComplete, @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.tagsAutoComplete = tagsAutoComplete;
    this.titleInputText = titleInputText;
  }

  /**
   * Returns the root typed as NestedScrollView instead of View, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDocumentPlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDocumentPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so with attachToParent true the parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_edit_document_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDocumentPlanNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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

      // The cast expects the layout's NestedScrollView root; passing any other view type fails
      // here with ClassCastException even when all six children were found.
      return new FragmentEditDocumentPlanNewBinding((NestedScrollView) rootView, addItemButton,
          binding_headerView, recyclerView, saveButton, tagsAutoComplete, titleInputText);
    }
    // Example: if only save_button is absent, the first three lookups succeed and id still holds
    // R.id.save_button after the break. getResourceName then yields a package:type/name string
    // ending in id/save_button, so the message reports just that first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
