/*
 * Wraps an inflated fragment_p_d_f_view layout and exposes its three required child views as typed
 * final fields. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each view by id in a fixed order and builds the instance through the private constructor. A
 * missing view stops binding with an exception that names its id. No field changes after
 * construction.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.pdfview.PDFView;

/**
 * Holds the views of fragment_p_d_f_view: the document screen: header, the PDF view and the
 * download progress.
 */
public final class FragmentPDFViewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the inflated root to LinearLayout, so a layout whose root is
   * another view type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView activityMainPdfView;

  /**
   * Nested binding for the included header, built from the header's own root view rather than
   * stored as a raw view.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPDFViewBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView activityMainPdfView, @NonNull HeaderViewTitleBinding headerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityMainPdfView = activityMainPdfView;
    this.headerView = headerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflater supplies no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and parent only supplies layout params. With attachToParent true, parent must be
    // non-null or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_p_d_f_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activityMainPdfView;
      PDFView activityMainPdfView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPdfView == null) {
        break missingId;
      }

      // Reached only after the PDF view was found, so when several views are absent the first one
      // in this order is the one reported.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPDFViewBinding((LinearLayout) rootView, activityMainPdfView,
          binding_headerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
