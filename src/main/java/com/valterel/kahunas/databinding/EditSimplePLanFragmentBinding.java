/*
 * Binds the edit_simple_p_lan_fragment layout: two text inputs, a save button and an included
 * header. The header is wrapped in its own HeaderViewBinding rather than kept as a raw view. The
 * inflate overloads feed into bind, which checks each ID in turn and throws, naming the first
 * missing one.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class EditSimplePLanFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentInputText;

  /**
   * Holds the header's nested binding, so the header's own child views are reached through this
   * object rather than through this class.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText titleInputText;

  private EditSimplePLanFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentInputText, @NonNull HeaderViewBinding headerView,
      @NonNull Button saveButton, @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.contentInputText = contentInputText;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSimplePLanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSimplePLanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is always the layout's own top view; a requested attach is
    // done by hand just after.
    View root = inflater.inflate(R.layout.edit_simple_p_lan_fragment, parent, false);
    // A null parent combined with true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSimplePLanFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_input_text;
      EditText contentInputText = ViewBindings.findChildViewById(rootView, id);
      if (contentInputText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Found as a plain View because it is only handed on to HeaderViewBinding.bind, which
      // produces the typed wrapper.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before save_button is looked up, so if this call throws, the remaining IDs are never
      // checked.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new EditSimplePLanFragmentBinding((LinearLayout) rootView, contentInputText,
          binding_headerView, saveButton, titleInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
