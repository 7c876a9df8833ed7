/*
 * Binds the three child views of the progress_photo_overlay layout to typed final fields: a
 * TextView and two ImageButtons under a ConstraintLayout root. Both inflate overloads end in bind,
 * and bind can also be given a root that is already inflated. Bind either fills every field with a
 * found view or throws, so a returned binding never holds a null view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ProgressPhotoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeProgressImage;

  @NonNull
  public final ImageButton deleteProgressImage;

  @NonNull
  public final ImageButton saveProgressImage;

  private ProgressPhotoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeProgressImage, @NonNull ImageButton deleteProgressImage,
      @NonNull ImageButton saveProgressImage) {
    this.rootView = rootView;
    this.closeProgressImage = closeProgressImage;
    this.deleteProgressImage = deleteProgressImage;
    this.saveProgressImage = saveProgressImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and nothing attaches
    // the root, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. Attaching is done by
    // addView below, which means bind sees the same detached root either way. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.progress_photo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPhotoOverlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.close_progress_image;
      // The lookups run in field order. If delete_progress_image is absent, close_progress_image
      // is still found, and the second null exits with delete_progress_image as the reported id.
      // save_progress_image is then never checked.
      TextView closeProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (closeProgressImage == null) {
        break missingId;
      }

      id = R.id.delete_progress_image;
      ImageButton deleteProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressImage == null) {
        break missingId;
      }

      id = R.id.save_progress_image;
      ImageButton saveProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ProgressPhotoOverlayBinding((ConstraintLayout) rootView, closeProgressImage,
          deleteProgressImage, saveProgressImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
