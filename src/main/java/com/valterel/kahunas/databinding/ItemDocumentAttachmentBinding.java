/*
 * Wraps the item_document_attachment layout, whose root is a ConstraintLayout, and exposes its two
 * TextViews, one ImageButton and one ImageView as final fields. Inflation and direct binding both
 * funnel into bind. bind finds the four children by id and builds the object only if all are
 * present. Otherwise it throws a NullPointerException carrying the missing id's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemDocumentAttachmentBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; a root of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileCreatedDate;

  /**
   * The view under R.id.file_delete_btn must be an ImageButton, not just an ImageView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton fileDeleteBtn;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final ImageView fileTypeIcon;

  private ItemDocumentAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileCreatedDate, @NonNull ImageButton fileDeleteBtn,
      @NonNull TextView fileTitle, @NonNull ImageView fileTypeIcon) {
    this.rootView = rootView;
    this.fileCreatedDate = fileCreatedDate;
    this.fileDeleteBtn = fileDeleteBtn;
    this.fileTitle = fileTitle;
    this.fileTypeIcon = fileTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so with attachToParent true the root is already
    // in the parent if bind then throws.
    View root = inflater.inflate(R.layout.item_document_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.file_created_date;
      TextView fileCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (fileCreatedDate == null) {
        break missingId;
      }

      id = R.id.file_delete_btn;
      ImageButton fileDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteBtn == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the constructor never receives
      // null views.
      return new ItemDocumentAttachmentBinding((ConstraintLayout) rootView, fileCreatedDate,
          fileDeleteBtn, fileTitle, fileTypeIcon);
    }
    // Turns the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
