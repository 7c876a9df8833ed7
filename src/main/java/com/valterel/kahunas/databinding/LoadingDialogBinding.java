/*
 * Wraps the loading_dialog layout in a typed holder for its root ConstraintLayout and its one
 * required progress bar. The inflate overloads inflate the layout and call bind. bind looks for
 * the progress bar among the root's descendants and either builds the holder or throws, naming the
 * missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingDialogProgressBar;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingDialogProgressBar) {
    this.rootView = rootView;
    this.loadingDialogProgressBar = loadingDialogProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the explicit addView below does that, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // findChildViewById looks only below the root, so the progress bar must be a descendant, not
      // the root itself.
      id = R.id.loading_dialog_progress_bar;
      ProgressBar loadingDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogProgressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingDialogBinding((ConstraintLayout) rootView, loadingDialogProgressBar);
    }
    // For example, if the progress bar is absent the message ends with
    // id/loading_dialog_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
