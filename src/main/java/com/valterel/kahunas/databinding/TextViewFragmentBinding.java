/*
 * Binds the text-view fragment screen: a LinearLayout root holding a content TextView, a nested
 * header section, a log-cardio Button and two ImageButtons. bind checks five ids in order. For
 * header_view it passes the found view to HeaderViewBinding.bind and stores that nested binding
 * instead of the raw view. The first absent id ends binding with a NullPointerException that names
 * it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class TextViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Holds the nested binding built from the header_view child, not the child View itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button logCardioButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton workoutLogbookButton;

  /**
   * Argument order follows field order, and bind passes the values in that same order.
   */
  private TextViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull HeaderViewBinding headerView,
      @NonNull Button logCardioButton, @NonNull ImageButton menuButton,
      @NonNull ImageButton workoutLogbookButton) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.headerView = headerView;
    this.logCardioButton = logCardioButton;
    this.menuButton = menuButton;
    this.workoutLogbookButton = workoutLogbookButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachment happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The header is looked up as a plain View. The nested bind runs right after, before the
      // three buttons are checked, so its outcome comes first.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything HeaderViewBinding.bind throws leaves this
      // method as is, without the missing-id message below.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.log_cardio_button;
      Button logCardioButton = ViewBindings.findChildViewById(rootView, id);
      if (logCardioButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.workout_logbook_button;
      ImageButton workoutLogbookButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutLogbookButton == null) {
        break missingId;
      }

      return new TextViewFragmentBinding((LinearLayout) rootView, contentTextView,
          binding_headerView, logCardioButton, menuButton, workoutLogbookButton);
    }
    // For example, if only log_cardio_button is absent, id still holds R.id.log_cardio_button
    // here, and the message ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
