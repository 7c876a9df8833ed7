/*
 * Turns the header_view_bottomsheet layout into a typed object holding its ConstraintLayout root,
 * a close ImageButton and a title TextView. The inflate overloads build the tree and pass the root
 * to bind, which looks up both children by id or throws, naming the first one absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtnBottom;

  @NonNull
  public final TextView headerMainTitleBottom;

  private HeaderViewBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtnBottom, @NonNull TextView headerMainTitleBottom) {
    this.rootView = rootView;
    this.closeBtnBottom = closeBtnBottom;
    this.headerMainTitleBottom = headerMainTitleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If given, parent only supplies layout params. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.header_view_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // close_btn_bottom is checked before header_main_title_bottom, so when both are absent the
    // message names close_btn_bottom.
    missingId: {
      id = R.id.close_btn_bottom;
      ImageButton closeBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnBottom == null) {
        break missingId;
      }

      id = R.id.header_main_title_bottom;
      TextView headerMainTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitleBottom == null) {
        break missingId;
      }

      return new HeaderViewBottomsheetBinding((ConstraintLayout) rootView, closeBtnBottom,
          headerMainTitleBottom);
    }
    // Reached only by break; getResourceName yields the full resource name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
