/*
 * Binds item_section, a row with an icon, title and subtitle texts, a visibility checkbox and a
 * drag handle, into typed fields. inflate builds the row, and bind finds the five views by id in
 * that order. The holder is built only when all five are present; otherwise a NullPointerException
 * names the first missing one.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Each field is final and set once in the constructor, so the holder always refers to the same row
 * views it was bound to.
 */
public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * bind only looks the checkbox up. It does not read or change its checked state.
   */
  @NonNull
  public final CheckBox visibilityCheckbox;

  @NonNull
  public final ImageButton dragHandle;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull CheckBox visibilityCheckbox, @NonNull ImageButton dragHandle) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.visibilityCheckbox = visibilityCheckbox;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout params and attaches manually only when asked. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, with only drag_handle absent, the first four checks
    // pass and the message names drag_handle.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.visibility_checkbox;
      CheckBox visibilityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (visibilityCheckbox == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // All five views are found at this point. The root is cast to LinearLayout, which the layout
      // root must be.
      return new ItemSectionBinding((LinearLayout) rootView, iconImageView, titleTextView, subtitleTextView, visibilityCheckbox, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
