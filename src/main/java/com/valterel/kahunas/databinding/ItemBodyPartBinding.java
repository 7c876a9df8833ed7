/*
 * Binds item_body_part, a row with a name field, a volume field and a delete button, to typed
 * fields. The inflate overloads build the row, and bind checks the three views by id in that
 * order. bind returns a holder only when all three exist and otherwise throws with the missing
 * id's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Has no nested bindings: all three children are plain views found by id under the root.
 */
public final class ItemBodyPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bodyPartNameEdittext;

  @NonNull
  public final EditText bodyPartVolumeEdittext;

  @NonNull
  public final ImageButton bodyPartDeleteBtn;

  private ItemBodyPartBinding(@NonNull LinearLayout rootView, @NonNull EditText bodyPartNameEdittext, @NonNull EditText bodyPartVolumeEdittext, @NonNull ImageButton bodyPartDeleteBtn) {
    this.rootView = rootView;
    this.bodyPartNameEdittext = bodyPartNameEdittext;
    this.bodyPartVolumeEdittext = bodyPartVolumeEdittext;
    this.bodyPartDeleteBtn = bodyPartDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflated root. With attachToParent false the caller adds
   * the row itself, and true requires a non-null parent.
   */
  @NonNull
  public static ItemBodyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyPartBinding bind(@NonNull View rootView) {
    // Holds the id under test. If only the volume field is missing, the message names
    // body_part_volume_edittext rather than the name field checked before it.
    int id;
    missingId: {
      id = R.id.body_part_name_edittext;
      EditText bodyPartNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartNameEdittext == null) {
        break missingId;
      }

      id = R.id.body_part_volume_edittext;
      EditText bodyPartVolumeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartVolumeEdittext == null) {
        break missingId;
      }

      id = R.id.body_part_delete_btn;
      ImageButton bodyPartDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartDeleteBtn == null) {
        break missingId;
      }

      return new ItemBodyPartBinding((LinearLayout) rootView, bodyPartNameEdittext, bodyPartVolumeEdittext, bodyPartDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
