/*
 * Binds fragment_scanner into a holder for the header, barcode input, search button, progress bar
 * and message text. inflate creates the tree, and bind resolves the five views by id in that
 * order, wrapping the header in HeaderViewBinding. The instance is built only if all five views
 * are present; otherwise bind throws with the missing id's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Instances are immutable view holders. Every view is looked up once in bind, so later code reads
 * fields instead of searching the tree again.
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText barcodeInputText;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageTextView;

  private FragmentScannerBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewBinding headerView, @NonNull EditText barcodeInputText, @NonNull Button searchButton, @NonNull ProgressBar progressBar, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.barcodeInputText = barcodeInputText;
    this.searchButton = searchButton;
    this.progressBar = progressBar;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params. Attachment, if asked for, is done by
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error after the labeled block can name it.
    int id;
    // Each null check breaks out of this block. Only the return at its end skips the throw below.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's own children are resolved by HeaderViewBinding from the found header view.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.barcode_input_text;
      EditText barcodeInputText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInputText == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root cast assumes fragment_scanner has a LinearLayout at its root.
      return new FragmentScannerBinding((LinearLayout) rootView, binding_headerView, barcodeInputText, searchButton, progressBar, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
