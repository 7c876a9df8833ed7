/*
 * Holds the views of the item_form_input_text layout: an EditText, a LinearLayout container, a
 * unit TextView with a FrameLayout separator, and title and required TextViews. The inflate
 * overloads create the layout and pass the root to bind. bind looks up the six children by id in a
 * fixed order, casts the root to LinearLayout and builds the binding; a missing child makes it
 * throw.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  /**
   * inputTextContainer is a second LinearLayout besides the root. The root is held privately and
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout inputTextContainer;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout unitSeparator;

  @NonNull
  public final TextView unitTextView;

  /**
   * Three parameters are TextViews, so swapping requiredTextView, titleTextView or unitTextView in
   * the call from bind would still compile.
   */
  private ItemFormInputTextBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull LinearLayout inputTextContainer, @NonNull TextView requiredTextView,
      @NonNull TextView titleTextView, @NonNull FrameLayout unitSeparator,
      @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputTextContainer = inputTextContainer;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
    this.unitSeparator = unitSeparator;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without adding the
    // root. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the missing view.
    int id;
    // If unit_separator is missing, the block breaks with id set to R.id.unit_separator after four
    // successful lookups, and unit_text_view is never searched.
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_text_container;
      LinearLayout inputTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputTextContainer == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unit_separator;
      FrameLayout unitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unitSeparator == null) {
        break missingId;
      }

      id = R.id.unit_text_view;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      return new ItemFormInputTextBinding((LinearLayout) rootView, inputText, inputTextContainer,
          requiredTextView, titleTextView, unitSeparator, unitTextView);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
