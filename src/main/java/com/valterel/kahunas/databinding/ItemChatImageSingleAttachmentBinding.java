/*
 * Binds the R.layout.item_chat_image_single_attachment layout to an image view and the
 * ConstraintLayout that holds it. inflate produces the tree, and bind looks up both children by id
 * before building the binding. If either child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemChatImageSingleAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView singleImage;

  /**
   * A ConstraintLayout found below the root. It is a different view from rootView, which is the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout singleImageContainer;

  private ItemChatImageSingleAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView singleImage, @NonNull ConstraintLayout singleImageContainer) {
    this.rootView = rootView;
    this.singleImage = singleImage;
    this.singleImageContainer = singleImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageSingleAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageSingleAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_image_single_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageSingleAttachmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // single_image is checked first, so if both views are missing, the message names single_image.
    missingId: {
      id = R.id.single_image;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.single_image_container;
      ConstraintLayout singleImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleImageContainer == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout, and the cast happens
      // only after both children are found.
      return new ItemChatImageSingleAttachmentBinding((ConstraintLayout) rootView, singleImage,
          singleImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
