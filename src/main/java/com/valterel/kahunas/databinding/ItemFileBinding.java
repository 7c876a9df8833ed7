/*
 * Wraps one inflated item_file layout, giving typed references to its ConstraintLayout root and
 * four child views. The inflate overloads build the tree and delegate to bind. bind checks each
 * child in order, then builds the object; otherwise it throws a NullPointerException naming the
 * first absent id. The root is exposed twice, through getRoot and through itemFileParentContainer.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LinearLayout docAttachedView;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docTitle;

  /**
   * Refers to the same object as the private rootView, so changing it changes the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout itemFileParentContainer;

  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton deleteButton,
      @NonNull LinearLayout docAttachedView, @NonNull ImageView docIcon,
      @NonNull TextView docTitle, @NonNull ConstraintLayout itemFileParentContainer) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.docAttachedView = docAttachedView;
    this.docIcon = docIcon;
    this.docTitle = docTitle;
    this.itemFileParentContainer = itemFileParentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the optional addView below attaches the view, so the returned view
    // is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the casts below throw ClassCastException otherwise.
   */
  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The first absent id stops the sequence, so delete_button is reported ahead of any later
      // absent view.
      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.doc_attached_view;
      LinearLayout docAttachedView = ViewBindings.findChildViewById(rootView, id);
      if (docAttachedView == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.doc_title;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      // The root itself is used instead of a child lookup, because the search runs only under
      // rootView and would not find the root's own id.
      ConstraintLayout itemFileParentContainer = (ConstraintLayout) rootView;

      // Reached only after all four child lookups have succeeded.
      return new ItemFileBinding((ConstraintLayout) rootView, deleteButton, docAttachedView, docIcon,
          docTitle, itemFileParentContainer);
    }
    // Gives the failing id as a name of the form package:id/doc_title rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
