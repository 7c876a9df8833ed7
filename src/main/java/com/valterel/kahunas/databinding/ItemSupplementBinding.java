/*
 * Gives typed, non-null references to the four child views of the item_supplement layout, which
 * sit under a LinearLayout root. Both inflate overloads create the view tree detached and then
 * hand its root to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so every
 * instance comes from bind, and all fields are set once from that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dosageText;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView supplementNameText;

  @NonNull
  public final TextView whenToTakeText;

  private ItemSupplementBinding(@NonNull LinearLayout rootView, @NonNull TextView dosageText,
      @NonNull ImageView linkIcon, @NonNull TextView supplementNameText,
      @NonNull TextView whenToTakeText) {
    this.rootView = rootView;
    this.dosageText = dosageText;
    this.linkIcon = linkIcon;
    this.supplementNameText = supplementNameText;
    this.whenToTakeText = whenToTakeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is left to the next line, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break skips the return and goes to the throw below, with id still set to the lookup
    // that failed. For example, if only link_icon is absent, id is R.id.link_icon at the break and
    // the message names that id.
    missingId: {
      id = R.id.dosage_text;
      TextView dosageText = ViewBindings.findChildViewById(rootView, id);
      if (dosageText == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.supplement_name_text;
      TextView supplementNameText = ViewBindings.findChildViewById(rootView, id);
      if (supplementNameText == null) {
        break missingId;
      }

      id = R.id.when_to_take_text;
      TextView whenToTakeText = ViewBindings.findChildViewById(rootView, id);
      if (whenToTakeText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of
      // producing the missing-view message.
      return new ItemSupplementBinding((LinearLayout) rootView, dosageText, linkIcon,
          supplementNameText, whenToTakeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
