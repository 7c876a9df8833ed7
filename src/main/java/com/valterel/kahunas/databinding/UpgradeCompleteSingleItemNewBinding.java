/*
 * Binds a variant of the upgrade-complete item whose root is a LinearLayout holding an image, a
 * title and a description, with no Guideline. inflate builds the view and passes it to bind. bind
 * looks up item_image, item_main_description and item_main_title in that order, and either
 * constructs the binding or throws with the resource name of the first one not found.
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

public final class UpgradeCompleteSingleItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMainDescription;

  @NonNull
  public final TextView itemMainTitle;

  /**
   * Private; bind is the only caller, so all three children are known to be non-null on entry.
   */
  private UpgradeCompleteSingleItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemMainDescription,
      @NonNull TextView itemMainTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemMainDescription = itemMainDescription;
    this.itemMainTitle = itemMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeCompleteSingleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeCompleteSingleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is a separate step, taken
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.upgrade_complete_single_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeCompleteSingleItemNewBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // The ids match those of the ConstraintLayout item, but this lookup runs against this
      // layout's root.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_main_description;
      TextView itemMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDescription == null) {
        break missingId;
      }

      id = R.id.item_main_title;
      TextView itemMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a ConstraintLayout root from the other item layout
      // would throw ClassCastException here.
      return new UpgradeCompleteSingleItemNewBinding((LinearLayout) rootView, itemImage,
          itemMainDescription, itemMainTitle);
    }
    // id holds whichever of the three lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
