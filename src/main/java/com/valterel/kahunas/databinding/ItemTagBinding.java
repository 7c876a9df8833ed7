/*
 * Binds the item_tag layout: a LinearLayout root that holds a nested LinearLayout, an ImageButton
 * and a TextView. inflate creates the views detached, and bind collects the three children by id.
 * If one is missing, bind throws with the resource name of the first one it cannot find.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageButton tagDeleteBtn;

  @NonNull
  public final TextView tagTextview;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainContainer,
      @NonNull ImageButton tagDeleteBtn, @NonNull TextView tagTextview) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tagDeleteBtn = tagDeleteBtn;
    this.tagTextview = tagTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order main_container, tag_delete_btn, tag_textview. If the first two
    // exist but tag_textview does not, the break leaves id at R.id.tag_textview and the thrown
    // message reports it.
    missingId: {
      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tag_delete_btn;
      ImageButton tagDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tag_textview;
      TextView tagTextview = ViewBindings.findChildViewById(rootView, id);
      if (tagTextview == null) {
        break missingId;
      }

      // mainContainer is a separate child found by id, not the root. rootView itself is cast to
      // LinearLayout, so a root of another type throws ClassCastException.
      return new ItemTagBinding((LinearLayout) rootView, mainContainer, tagDeleteBtn, tagTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
