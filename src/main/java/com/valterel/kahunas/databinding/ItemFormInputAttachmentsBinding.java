/*
 * Wraps one inflated item_form_input_attachments layout, giving typed references to its
 * LinearLayout root and four child views: a RecyclerView, an ImageButton and two TextViews. Both
 * inflate overloads create the tree and hand it to bind. bind checks every child by id in a fixed
 * order and builds the object only if all are present; otherwise it throws a NullPointerException
 * naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager have to be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemFormInputAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull ImageButton plusButton,
      @NonNull TextView requiredTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.plusButton = plusButton;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view below when asked, so the parent supplies layout
    // parameters while the returned view stays the item root.
    View root = inflater.inflate(R.layout.item_form_input_attachments, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; another root type fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static ItemFormInputAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so attachments_recycler is reported ahead of any
      // later absent view.
      id = R.id.attachments_recycler;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      // The R.id.title_text_view constant is shared with other item layouts; the search stays
      // within this rootView, so it cannot pick up their views.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemFormInputAttachmentsBinding((LinearLayout) rootView, attachmentsRecycler,
          plusButton, requiredTextView, titleTextView);
    }
    // Gives a readable name of the form package:id/plus_button for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
