/*
 * Turns the header_view_title_description layout into a typed object with its ConstraintLayout
 * root, two ImageButtons and two TextViews. The inflate overloads build the tree and pass the root
 * to bind, which finds the four views by id or throws, naming the first one absent, so the
 * returned fields are never null.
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

public final class HeaderViewTitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView secondaryTitleTextView;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final TextView titleTextView;

  private HeaderViewTitleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView secondaryTitleTextView,
      @NonNull ImageButton shareBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.secondaryTitleTextView = secondaryTitleTextView;
    this.shareBtn = shareBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the addView below needs it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTitleDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order back_button, secondary_title_text_view, share_btn,
    // title_text_view, and the first null breaks out with id still holding that id.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.secondary_title_text_view;
      TextView secondaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleTextView == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all four children were found.
      return new HeaderViewTitleDescriptionBinding((ConstraintLayout) rootView, backButton,
          secondaryTitleTextView, shareBtn, titleTextView);
    }
    // Reached only by break; getResourceName converts the failed id into the name shown after the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
