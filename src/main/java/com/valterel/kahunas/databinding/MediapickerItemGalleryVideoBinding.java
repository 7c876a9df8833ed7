/*
 * Binds one gallery video cell: selected and thumbnail ImageViews plus text views for duration and
 * size, all under a ConstraintLayout root. Both inflate overloads end in bind, which can also take
 * an existing root. bind looks up the four views in order and stops at the first one missing. In
 * that case it throws with that view's resource name; otherwise it returns a binding whose fields
 * are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class MediapickerItemGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGalleryVideoImgSelected;

  @NonNull
  public final ImageView itemGalleryVideoImgThumbnail;

  @NonNull
  public final TextView itemGalleryVideoTvVideoDuration;

  @NonNull
  public final TextView itemGalleryVideoTvVideoSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MediapickerItemGalleryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGalleryVideoImgSelected,
      @NonNull ImageView itemGalleryVideoImgThumbnail,
      @NonNull TextView itemGalleryVideoTvVideoDuration, @NonNull TextView itemGalleryVideoTvVideoSize) {
    this.rootView = rootView;
    this.itemGalleryVideoImgSelected = itemGalleryVideoImgSelected;
    this.itemGalleryVideoImgThumbnail = itemGalleryVideoImgThumbnail;
    this.itemGalleryVideoTvVideoDuration = itemGalleryVideoTvVideoDuration;
    this.itemGalleryVideoTvVideoSize = itemGalleryVideoTvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params without attaching it. The
    // later addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mediapicker_item_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemGalleryVideoBinding bind(@NonNull View rootView) {
    int id;
    // The search order is selected image, thumbnail, duration, size. A break leaves id at the view
    // that was missing, so if only the size text is absent, the first three lookups succeed and
    // the message names item_gallery_video_tv_video_size.
    missingId:
    {
      id = R.id.item_gallery_video_img_selected;
      ImageView itemGalleryVideoImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoImgSelected == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_img_thumbnail;
      ImageView itemGalleryVideoImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoImgThumbnail == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_tv_video_duration;
      TextView itemGalleryVideoTvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoTvVideoDuration == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_tv_video_size;
      TextView itemGalleryVideoTvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoTvVideoSize == null) {
        break missingId;
      }

      return new MediapickerItemGalleryVideoBinding((ConstraintLayout) rootView,
          itemGalleryVideoImgSelected, itemGalleryVideoImgThumbnail, itemGalleryVideoTvVideoDuration,
          itemGalleryVideoTvVideoSize);
    }
    // The resource name is read from the root's own resources, so the message carries the full
    // name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
