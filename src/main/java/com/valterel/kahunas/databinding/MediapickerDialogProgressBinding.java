/*
 * Wraps the media picker's progress dialog layout, exposing its RelativeLayout root and its single
 * ProgressBar. Both inflate overloads build the view tree and end in bind. bind returns only when
 * the progress bar is found among the root's descendants and otherwise throws.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class MediapickerDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pickerProgressBar;

  private MediapickerDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pickerProgressBar) {
    this.rootView = rootView;
    this.pickerProgressBar = pickerProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mediapicker_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.picker_progress_bar;
      ProgressBar pickerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pickerProgressBar == null) {
        break missingId;
      }

      return new MediapickerDialogProgressBinding((RelativeLayout) rootView, pickerProgressBar);
    }
    // With only one lookup, id can only be picker_progress_bar when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
