/*
 * Binds the custom_dot layout: a FrameLayout root holding one child, markerImageView, which
 * callers reach through this object. Both inflate overloads end in bind, which throws if that
 * child is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CustomDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers must cast it themselves before using any API of a subtype.
   */
  @NonNull
  public final View markerImageView;

  private CustomDotBinding(@NonNull FrameLayout rootView, @NonNull View markerImageView) {
    this.rootView = rootView;
    this.markerImageView = markerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.custom_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDotBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The only lookup: a root without markerImageView leaves id as R.id.markerImageView, and the
      // message names id/markerImageView.
      id = R.id.markerImageView;
      View markerImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerImageView == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after the child was found, so a missing child reports
      // its id before a wrong root type is noticed.
      return new CustomDotBinding((FrameLayout) rootView, markerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
