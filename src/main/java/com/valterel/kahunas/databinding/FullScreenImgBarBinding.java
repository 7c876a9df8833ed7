/*
 * Holds the views of the full-screen image bar: a TextView and two ImageButtons under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind checks
 * close_button, download_button and tresh_button in that order and throws NullPointerException
 * naming the first one absent. No field changes after construction, and getRoot returns the same
 * root that was passed to bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FullScreenImgBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageButton treshButton;

  private FullScreenImgBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull ImageButton downloadButton,
      @NonNull ImageButton treshButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.treshButton = treshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImgBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImgBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is always false. Attaching is done separately, so bind gets
    // the same root whether or not it joined parent.
    View root = inflater.inflate(R.layout.full_screen_img_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImgBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.tresh_button;
      ImageButton treshButton = ViewBindings.findChildViewById(rootView, id);
      if (treshButton == null) {
        break missingId;
      }

      return new FullScreenImgBarBinding((LinearLayout) rootView, closeButton, downloadButton,
          treshButton);
    }
    // Reached only through break, after a lookup returned null. getResourceName turns the numeric
    // id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
