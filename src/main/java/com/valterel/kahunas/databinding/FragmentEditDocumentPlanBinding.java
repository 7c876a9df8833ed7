/*
 * Gives a fragment typed final fields for the views of the fragment_edit_document_plan layout: a
 * title input, a list, two buttons and a header held as a HeaderViewBinding. Both inflate
 * overloads end in bind, which checks each required child in a fixed order and either builds the
 * object or throws naming the first missing id.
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

public final class FragmentEditDocumentPlanBinding implements ViewBinding {
  /**
   * The layout's root is a NestedScrollView, and getRoot returns it with that type.
   */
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
  public final EditText titleInputText;

  private FragmentEditDocumentPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull HeaderViewBinding headerView,
      @NonNull RecyclerView recyclerView, @NonNull Button saveButton,
      @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.headerView = headerView;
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
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentEditDocumentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDocumentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_document_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, otherwise the cast in the return throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  public static FragmentEditDocumentPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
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
      // Any exception from the nested bind propagates unchanged.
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

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      return new FragmentEditDocumentPlanBinding((NestedScrollView) rootView, addItemButton,
          binding_headerView, recyclerView, saveButton, titleInputText);
    }
    // For example, if only recycler_view is missing, id is left at R.id.recycler_view and the
    // message ends in package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
