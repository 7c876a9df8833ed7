/*
 * Binds the custom_popup_menu_layout layout, exposing its RecyclerView child customListRv under a
 * LinearLayout root. inflate and bind share one path: inflation hands the root to bind, which
 * requires the list to be present.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CustomPopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here configures the list; it is exposed exactly as it comes from the layout.
   */
  @NonNull
  public final RecyclerView customListRv;

  private CustomPopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customListRv) {
    this.rootView = rootView;
    this.customListRv = customListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_popup_menu_layout, parent, false);
    // The root is added only when attachToParent is true, and in that case parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.custom_list_rv;
      RecyclerView customListRv = ViewBindings.findChildViewById(rootView, id);
      // A missing list leaves id as R.id.custom_list_rv, so the message below names
      // id/custom_list_rv.
      if (customListRv == null) {
        break missingId;
      }

      // Reached only after the list was found; the LinearLayout cast of the root comes last.
      return new CustomPopupMenuLayoutBinding((LinearLayout) rootView, customListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
