/*
 * Wraps one inflated item_form_input_checkbox layout, exposing its LinearLayout root, a
 * RecyclerView and two TextViews. The inflate overloads build the tree and delegate to bind. bind
 * confirms each child exists before constructing the object and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Immutable holder whose only state is the final view references set by the private constructor.
 */
public final class ItemFormInputCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemFormInputCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView requiredTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved and the caller must add the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below attaches the view, so the return value
    // stays the item root.
    View root = inflater.inflate(R.layout.item_form_input_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; another type fails the cast at construction.
   */
  @NonNull
  public static ItemFormInputCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // When several ids are absent, only the first in this order, recycler_view, is named.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only once all three lookups have returned non-null views.
      return new ItemFormInputCheckboxBinding((LinearLayout) rootView, recyclerView,
          requiredTextView, titleTextView);
    }
    // Maps the failing id to a name of the form package:id/title_text_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
