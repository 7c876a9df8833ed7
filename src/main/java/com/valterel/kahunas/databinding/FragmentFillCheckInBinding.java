/*
 * Gives typed access to the views of the fill-check-in layout. Inflate loads
 * R.layout.fragment_fill_check_in and hands its root to bind, which looks up fourteen required
 * child views by ID and passes them with the root to the private constructor. Once built, the
 * object only holds final references, so callers read widgets such as the date and time inputs,
 * the etSteps field, the terms checkbox and the submit button directly. The nested header is
 * exposed as its own HeaderViewBinding rather than as a raw view. Bind is the only path to the
 * constructor, so every field is non-null whenever an instance exists.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentFillCheckInBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dateInputText;

  @NonNull
  public final LinearLayout dateTimeView;

  @NonNull
  public final TextView dateTitleText;

  @NonNull
  public final EditText etSteps;

  /**
   * Wraps the included header layout, so its children are reached through this nested binding
   * rather than looked up again.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsCheckboxView;

  @NonNull
  public final EditText timeInputText;

  @NonNull
  public final TextView timeTitleText;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentFillCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dateInputText, @NonNull LinearLayout dateTimeView,
      @NonNull TextView dateTitleText, @NonNull EditText etSteps,
      @NonNull HeaderViewBinding headerView, @NonNull ProgressBar progressView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull Button submitButton, @NonNull TextView termsButton,
      @NonNull AppCompatCheckBox termsCheckbox, @NonNull LinearLayout termsCheckboxView,
      @NonNull EditText timeInputText, @NonNull TextView timeTitleText) {
    this.rootView = rootView;
    this.dateInputText = dateInputText;
    this.dateTimeView = dateTimeView;
    this.dateTitleText = dateTitleText;
    this.etSteps = etSteps;
    this.headerView = headerView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.termsButton = termsButton;
    this.termsCheckbox = termsCheckbox;
    this.termsCheckboxView = termsCheckboxView;
    this.timeInputText = timeInputText;
    this.timeTitleText = timeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFillCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself, which bind needs; with
    // true LayoutInflater would return parent instead. Parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_fill_check_in, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillCheckInBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Each step sets id, searches below rootView and breaks out of this labeled block on null, so
    // reaching the return means all fourteen views exist. Example: if terms_checkbox is absent,
    // the block exits with id equal to R.id.terms_checkbox, and the lookups after it never run.
    missingId: {
      id = R.id.date_input_text;
      EditText dateInputText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputText == null) {
        break missingId;
      }

      id = R.id.date_time_view;
      LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.date_title_text;
      TextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.etSteps;
      EditText etSteps = ViewBindings.findChildViewById(rootView, id);
      if (etSteps == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because only HeaderViewBinding.bind needs its concrete type.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_checkbox_view;
      LinearLayout termsCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxView == null) {
        break missingId;
      }

      id = R.id.time_input_text;
      EditText timeInputText = ViewBindings.findChildViewById(rootView, id);
      if (timeInputText == null) {
        break missingId;
      }

      id = R.id.time_title_text;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentFillCheckInBinding((LinearLayout) rootView, dateInputText, dateTimeView,
          dateTitleText, etSteps, binding_headerView, progressView, recyclerView, scrollView,
          submitButton, termsButton, termsCheckbox, termsCheckboxView, timeInputText, timeTitleText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
