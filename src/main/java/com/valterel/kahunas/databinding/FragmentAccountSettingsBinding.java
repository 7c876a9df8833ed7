/*
 * Gives typed access to the three spinners of the fragment_account_settings layout, which sit
 * under a NestedScrollView root. inflate builds the layout and passes it to bind. bind finds each
 * spinner by id, builds the binding, or throws naming the first id it could not find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name matches the report_issue_spiner id looked up in bind, and the two must stay in
   * step.
   */
  @NonNull
  public final Spinner reportIssueSpiner;

  @NonNull
  public final Spinner themeSpinner;

  @NonNull
  public final Spinner timezoneSpinner;

  private FragmentAccountSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner reportIssueSpiner, @NonNull Spinner themeSpinner,
      @NonNull Spinner timezoneSpinner) {
    this.rootView = rootView;
    this.reportIssueSpiner = reportIssueSpiner;
    this.themeSpinner = themeSpinner;
    this.timezoneSpinner = timezoneSpinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. Attaching is done manually, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The three spinners are checked in this order; the first miss ends the block and is the only
    // one reported.
    missingId: {
      id = R.id.report_issue_spiner;
      Spinner reportIssueSpiner = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSpiner == null) {
        break missingId;
      }

      id = R.id.theme_spinner;
      Spinner themeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (themeSpinner == null) {
        break missingId;
      }

      id = R.id.timezone_spinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
        break missingId;
      }

      // The root cast runs last, so a missing spinner is reported before any root-type mismatch.
      return new FragmentAccountSettingsBinding((NestedScrollView) rootView, reportIssueSpiner,
          themeSpinner, timezoneSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
