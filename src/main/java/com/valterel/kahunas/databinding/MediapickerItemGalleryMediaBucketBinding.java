/*
 * Binds one media-bucket entry of the gallery picker: a thumbnail image plus two text views, one
 * for a name and one for a media count, under a FrameLayout root. inflate creates the entry and
 * passes its root to bind. bind searches the root's descendants for the three ids in order and
 * builds the binding only once all three are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class MediapickerItemGalleryMediaBucketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemGalleryMediaBucketImgThumbnail;

  @NonNull
  public final TextView itemGalleryMediaBucketTvMediaCount;

  @NonNull
  public final TextView itemGalleryMediaBucketTvName;

  private MediapickerItemGalleryMediaBucketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemGalleryMediaBucketImgThumbnail,
      @NonNull TextView itemGalleryMediaBucketTvMediaCount,
      @NonNull TextView itemGalleryMediaBucketTvName) {
    this.rootView = rootView;
    this.itemGalleryMediaBucketImgThumbnail = itemGalleryMediaBucketImgThumbnail;
    this.itemGalleryMediaBucketTvMediaCount = itemGalleryMediaBucketTvMediaCount;
    this.itemGalleryMediaBucketTvName = itemGalleryMediaBucketTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemGalleryMediaBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemGalleryMediaBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than by the inflater. The root gets layout params
    // from parent but is added only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mediapicker_item_gallery_media_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemGalleryMediaBucketBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and drops to the resource-name lookup, with id left at the view
    // just searched for. For example, if the thumbnail exists but the media count text does not,
    // id holds item_gallery_media_bucket_tv_media_count and the name text is never looked up.
    missingId:
    {
      id = R.id.item_gallery_media_bucket_img_thumbnail;
      ImageView itemGalleryMediaBucketImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketImgThumbnail == null) {
        break missingId;
      }

      id = R.id.item_gallery_media_bucket_tv_media_count;
      TextView itemGalleryMediaBucketTvMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketTvMediaCount == null) {
        break missingId;
      }

      id = R.id.item_gallery_media_bucket_tv_name;
      TextView itemGalleryMediaBucketTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketTvName == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookups, so a root of the wrong type fails only after all
      // three views were found.
      return new MediapickerItemGalleryMediaBucketBinding((FrameLayout) rootView,
          itemGalleryMediaBucketImgThumbnail, itemGalleryMediaBucketTvMediaCount,
          itemGalleryMediaBucketTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
