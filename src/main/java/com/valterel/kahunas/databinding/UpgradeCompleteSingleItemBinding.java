/*
 * Binds the upgrade-complete list item: a ConstraintLayout root with a Guideline, an image, and
 * title and description texts. inflate creates the view from its layout, optionally attaches it,
 * and passes it to bind. bind looks up the four children in field order and throws, naming the
 * first absent one. The private constructor sets every field once, so a returned binding always
 * holds all four children.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class UpgradeCompleteSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other child, so binding fails without it even though it is
   * only a layout helper and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMainDescription;

  @NonNull
  public final TextView itemMainTitle;

  /**
   * Private, so the four children reach it only after bind has checked each one for null.
   */
  private UpgradeCompleteSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView itemImage,
      @NonNull TextView itemMainDescription, @NonNull TextView itemMainTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemImage = itemImage;
    this.itemMainDescription = itemMainDescription;
    this.itemMainTitle = itemMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeCompleteSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeCompleteSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null. The
    // one-argument overload passes null and false, leaving the view detached.
    View root = inflater.inflate(R.layout.upgrade_complete_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeCompleteSingleItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // Example: if guideline is present but item_image is not, the block is exited with id
      // holding R.id.item_image, and that name appears in the exception.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new UpgradeCompleteSingleItemBinding((ConstraintLayout) rootView, guideline, itemImage,
          itemMainDescription, itemMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
