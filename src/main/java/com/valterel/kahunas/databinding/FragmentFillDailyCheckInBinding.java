/*
 * Gives typed access to the views of the daily check-in layout. Inflate loads
 * R.layout.fragment_fill_daily_check_in and passes its root to bind, which finds seven required
 * children by ID and hands them to the private constructor. Fields are final and set once, so an
 * instance always carries the date input and its container, the header binding, the later and
 * submit buttons, a progress bar and a recycler view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentFillDailyCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dateInputText;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so only bind creates instances, after each view has been found.
   */
  private FragmentFillDailyCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dateInputText, @NonNull LinearLayout dateView,
      @NonNull HeaderViewBinding headerView, @NonNull Button laterButton,
      @NonNull ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.dateInputText = dateInputText;
    this.dateView = dateView;
    this.headerView = headerView;
    this.laterButton = laterButton;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fill_daily_check_in, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillDailyCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null one. Id is set before each search,
    // so the code after the block can report which view was missing.
    missingId: {
      id = R.id.date_input_text;
      EditText dateInputText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binds the header's own children once here, so headerView exposes them as a
      // HeaderViewBinding.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root has a
      // different type.
      return new FragmentFillDailyCheckInBinding((LinearLayout) rootView, dateInputText, dateView,
          binding_headerView, laterButton, progressView, recyclerView, submitButton);
    }
    // Runs only after a break; the numeric id is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
