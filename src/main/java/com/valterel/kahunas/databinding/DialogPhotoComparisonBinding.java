/*
 * Binds the dialog_photo_comparison layout, a ConstraintLayout root with a close ImageButton and
 * two ZoomageView image views. The layout is inflated, optionally attached, and then each child is
 * looked up by id and all three are handed to the private constructor. A binding is only returned
 * when all three children exist. Otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.jsibbold.zoomage.ZoomageView;

public final class DialogPhotoComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogPhotoCompareCloseBtn;

  /**
   * dialogPhotoCompareImage1 and dialogPhotoCompareImage2 are separate view instances found under
   * separate ids, so setting an image or zoom on one leaves the other unchanged.
   */
  @NonNull
  public final ZoomageView dialogPhotoCompareImage1;

  @NonNull
  public final ZoomageView dialogPhotoCompareImage2;

  private DialogPhotoComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogPhotoCompareCloseBtn,
      @NonNull ZoomageView dialogPhotoCompareImage1,
      @NonNull ZoomageView dialogPhotoCompareImage2) {
    this.rootView = rootView;
    this.dialogPhotoCompareCloseBtn = dialogPhotoCompareCloseBtn;
    this.dialogPhotoCompareImage1 = dialogPhotoCompareImage1;
    this.dialogPhotoCompareImage2 = dialogPhotoCompareImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add getRoot() to a
    // dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_comparison, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoComparisonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The close button is checked first, so if it and an image are both missing the exception
      // names dialog_photo_compare_close_btn.
      id = R.id.dialog_photo_compare_close_btn;
      ImageButton dialogPhotoCompareCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCompareCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_photo_compare_image_1;
      ZoomageView dialogPhotoCompareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCompareImage1 == null) {
        break missingId;
      }

      id = R.id.dialog_photo_compare_image_2;
      ZoomageView dialogPhotoCompareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCompareImage2 == null) {
        break missingId;
      }

      return new DialogPhotoComparisonBinding((ConstraintLayout) rootView,
          dialogPhotoCompareCloseBtn, dialogPhotoCompareImage1, dialogPhotoCompareImage2);
    }
    // id still holds the id whose lookup failed; getResourceName expands it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
