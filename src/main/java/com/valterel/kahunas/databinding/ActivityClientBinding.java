package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Holds the views of activity_client: the client activity: the navigation host (a fragment tag, so
 * not bound) and the button that returns a coach from viewing as a client.
 */
public final class ActivityClientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button viewAsClientBackButton;

  private ActivityClientBinding(@NonNull FrameLayout rootView,
      @NonNull Button viewAsClientBackButton) {
    this.rootView = rootView;
    this.viewAsClientBackButton = viewAsClientBackButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterward, so the root passed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.activity_client, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.view_as_client_back_button;
      Button viewAsClientBackButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAsClientBackButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new ActivityClientBinding((FrameLayout) rootView, viewAsClientBackButton);
    }
    // Only reached after a break; names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
