/*
 * Gives typed access to the views of the fragment_client_main layout, so callers never look them
 * up by id. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child, wraps the two included layouts in their own binding objects, and hands
 * everything to the private constructor. If any child is missing, bind throws a
 * NullPointerException that names the first missing id, so any binding it returns has every field
 * set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentClientMainBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton checkInButton;

  @NonNull
  public final ConstraintLayout clStepsCounterContainer;

  /**
   * Binding for the included layout client_goal_countdown_view; the views inside it are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final GoalTimerViewBinding clientGoalCountdownView;

  @NonNull
  public final MaterialButton dailyCheckInButton;

  @NonNull
  public final HeaderMainViewBinding headerView;

  @NonNull
  public final LinearLayout llStepsCounterBg;

  @NonNull
  public final RecyclerView sectionsRecycler;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsCounter;

  @NonNull
  public final ProgressBar uploadingProgressBar;

  private FragmentClientMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton checkInButton, @NonNull ConstraintLayout clStepsCounterContainer,
      @NonNull GoalTimerViewBinding clientGoalCountdownView,
      @NonNull MaterialButton dailyCheckInButton, @NonNull HeaderMainViewBinding headerView,
      @NonNull LinearLayout llStepsCounterBg, @NonNull RecyclerView sectionsRecycler,
      @NonNull TextView tvSteps, @NonNull TextView tvStepsCounter,
      @NonNull ProgressBar uploadingProgressBar) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.clStepsCounterContainer = clStepsCounterContainer;
    this.clientGoalCountdownView = clientGoalCountdownView;
    this.dailyCheckInButton = dailyCheckInButton;
    this.headerView = headerView;
    this.llStepsCounterBg = llStepsCounterBg;
    this.sectionsRecycler = sectionsRecycler;
    this.tvSteps = tvSteps;
    this.tvStepsCounter = tvStepsCounter;
    this.uploadingProgressBar = uploadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout's own root rather than the
    // parent, and bind needs that root; passing parent still lets the inflater build matching
    // layout params. When attachToParent is true the view is added afterwards, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it still holds the id whose lookup returned
    // null; the only normal way out of the block is the return at its end.
    missingId: {
      id = R.id.check_in_button;
      MaterialButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.clStepsCounterContainer;
      ConstraintLayout clStepsCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStepsCounterContainer == null) {
        break missingId;
      }

      id = R.id.client_goal_countdown_view;
      View clientGoalCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (clientGoalCountdownView == null) {
        break missingId;
      }
      // The included view is checked for null first and only then wrapped, so a missing include is
      // reported under its own id.
      GoalTimerViewBinding binding_clientGoalCountdownView = GoalTimerViewBinding.bind(clientGoalCountdownView);

      id = R.id.daily_check_in_button;
      MaterialButton dailyCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderMainViewBinding binding_headerView = HeaderMainViewBinding.bind(headerView);

      id = R.id.llStepsCounterBg;
      LinearLayout llStepsCounterBg = ViewBindings.findChildViewById(rootView, id);
      if (llStepsCounterBg == null) {
        break missingId;
      }

      id = R.id.sections_recycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvStepsCounter;
      TextView tvStepsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsCounter == null) {
        break missingId;
      }

      id = R.id.uploading_progress_bar;
      ProgressBar uploadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentClientMainBinding((LinearLayout) rootView, checkInButton,
          clStepsCounterContainer, binding_clientGoalCountdownView, dailyCheckInButton,
          binding_headerView, llStepsCounterBg, sectionsRecycler, tvSteps, tvStepsCounter,
          uploadingProgressBar);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/check_in_button,
    // so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
