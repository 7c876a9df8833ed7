/*
 * Binds the item_tag_ciruit layout, a LinearLayout root with an ImageButton and a TextView. It
 * looks up the same two ids as ItemTagBinding but has no main_container child. inflate builds the
 * detached tree, and bind checks both children by id before creating the binding.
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

public final class ItemTagCiruitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton tagDeleteBtn;

  @NonNull
  public final TextView tagTextview;

  private ItemTagCiruitBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tagDeleteBtn,
      @NonNull TextView tagTextview) {
    this.rootView = rootView;
    this.tagDeleteBtn = tagDeleteBtn;
    this.tagTextview = tagTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagCiruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagCiruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root as the returned view. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_tag_ciruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagCiruitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If tag_delete_btn is missing, the tag_textview lookup never runs, so only the first absent
    // id in this order is reported.
    missingId: {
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

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemTagCiruitBinding((LinearLayout) rootView, tagDeleteBtn, tagTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
