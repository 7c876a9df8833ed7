/*
 * Gives typed access to one gallery image cell: a thumbnail ImageView and a second ImageView for
 * the selected state, under a ConstraintLayout root. Callers either inflate the cell, which ends
 * in bind, or pass an existing root to bind directly. bind checks both views and throws for the
 * first one missing.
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

public final class MediapickerItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before the thumbnail, so if both are absent the exception names this view.
   */
  @NonNull
  public final ImageView itemGalleryImageImgSelected;

  @NonNull
  public final ImageView itemGalleryImageImgThumbnail;

  private MediapickerItemGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGalleryImageImgSelected,
      @NonNull ImageView itemGalleryImageImgThumbnail) {
    this.rootView = rootView;
    this.itemGalleryImageImgSelected = itemGalleryImageImgSelected;
    this.itemGalleryImageImgThumbnail = itemGalleryImageImgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the root itself. Attaching
    // is left to the addView call below, which must not run with a null parent.
    View root = inflater.inflate(R.layout.mediapicker_item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.item_gallery_image_img_selected;
      ImageView itemGalleryImageImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryImageImgSelected == null) {
        break missingId;
      }

      id = R.id.item_gallery_image_img_thumbnail;
      ImageView itemGalleryImageImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryImageImgThumbnail == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed. A root of another type
      // therefore raises ClassCastException rather than the missing-view error.
      return new MediapickerItemGalleryImageBinding((ConstraintLayout) rootView,
          itemGalleryImageImgSelected, itemGalleryImageImgThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
