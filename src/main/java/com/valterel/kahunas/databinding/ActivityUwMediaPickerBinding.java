/*
 * Binds a layout whose FrameLayout root holds a toolbar back ImageView, title, selection-count and
 * done TextViews, a RecyclerView and a FrameLayout named lytProgressBar. inflate builds the tree
 * from R.layout.activity_uw_media_picker without attaching it, adds it to parent on request, and
 * passes it to bind. bind resolves the six views by id in a fixed order and builds the binding
 * only when all six exist, so every public field is non-null after construction.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ActivityUwMediaPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgToolbarBack;

  @NonNull
  public final FrameLayout lytProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvToolbarDone;

  @NonNull
  public final TextView tvToolbarMediaSelectCount;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityUwMediaPickerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgToolbarBack, @NonNull FrameLayout lytProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvToolbarDone,
      @NonNull TextView tvToolbarMediaSelectCount, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imgToolbarBack = imgToolbarBack;
    this.lytProgressBar = lytProgressBar;
    this.recyclerView = recyclerView;
    this.tvToolbarDone = tvToolbarDone;
    this.tvToolbarMediaSelectCount = tvToolbarMediaSelectCount;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUwMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUwMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_uw_media_picker, parent, false);
    // parent is dereferenced here, so passing attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUwMediaPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, and when more than one view is missing only the first in
    // this order is reported. For example, if lytProgressBar and tvToolbarDone are both missing,
    // the message names lytProgressBar.
    missingId: {
      id = R.id.imgToolbarBack;
      ImageView imgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarBack == null) {
        break missingId;
      }

      id = R.id.lytProgressBar;
      FrameLayout lytProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lytProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvToolbarDone;
      TextView tvToolbarDone = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarDone == null) {
        break missingId;
      }

      id = R.id.tvToolbarMediaSelectCount;
      TextView tvToolbarMediaSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMediaSelectCount == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so bind fails with ClassCastException on any other root
      // type even if all six ids are present.
      return new ActivityUwMediaPickerBinding((FrameLayout) rootView, imgToolbarBack, lytProgressBar, recyclerView, tvToolbarDone, tvToolbarMediaSelectCount, tvToolbarTitle);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
