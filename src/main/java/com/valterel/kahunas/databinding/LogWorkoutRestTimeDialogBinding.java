/*
 * Collects the views of the rest-time dialog layout into one object, so callers reach them through
 * fields instead of id lookups. inflate builds the layout and hands the root to bind. bind looks
 * up each view by id, stops with NullPointerException at the first missing required view, and
 * leaves optional views null. Unlike the other bindings, this one keeps the root as a plain View
 * and never casts it, so any view type can serve as the root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class LogWorkoutRestTimeDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton restTimerCloseBtn;

  @NonNull
  public final TextView restTimerDescription;

  /**
   * This field and every other field marked Nullable here are looked up without a required check,
   * so any of them may be null after a successful bind and must be tested before use.
   */
  @Nullable
  public final Button restTimerDialogCustomTimerBtn;

  /**
   * Required: bind breaks out if no view with rest_timer_dialog_number_picker is found.
   */
  @NonNull
  public final NumberPicker restTimerDialogNumberPicker;

  @Nullable
  public final RecyclerView restTimerDialogRecyclerView;

  @Nullable
  public final LinearLayout restTimerDialogRecyclerViewContainer;

  @NonNull
  public final Button restTimerDialogSaveBtn;

  @Nullable
  public final ImageButton restTimerHelpBtn;

  @NonNull
  public final TextView restTimerMainTitle;

  @Nullable
  public final SwitchCompat restTimerNotificationSwitch;

  @Nullable
  public final LinearLayout restTimerNotificationSwitchContainer;

  @Nullable
  public final SwitchCompat restTimerOverrideSwitch;

  @Nullable
  public final LinearLayout restTimerOverrideSwitchContainer;

  /**
   * Holds the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final View restTimerParentContainer;

  @NonNull
  public final SwitchCompat restTimerSwitch;

  @NonNull
  public final LinearLayout restTimerSwitchContainer;

  @Nullable
  public final LinearLayout resttimerTimerBottomContainer;

  @Nullable
  public final ConstraintLayout resttimerTimerTopContainer;

  @Nullable
  public final NestedScrollView scrollView;

  private LogWorkoutRestTimeDialogBinding(@NonNull View rootView,
      @NonNull ImageButton restTimerCloseBtn, @NonNull TextView restTimerDescription,
      @Nullable Button restTimerDialogCustomTimerBtn,
      @NonNull NumberPicker restTimerDialogNumberPicker,
      @Nullable RecyclerView restTimerDialogRecyclerView,
      @Nullable LinearLayout restTimerDialogRecyclerViewContainer,
      @NonNull Button restTimerDialogSaveBtn, @Nullable ImageButton restTimerHelpBtn,
      @NonNull TextView restTimerMainTitle, @Nullable SwitchCompat restTimerNotificationSwitch,
      @Nullable LinearLayout restTimerNotificationSwitchContainer,
      @Nullable SwitchCompat restTimerOverrideSwitch,
      @Nullable LinearLayout restTimerOverrideSwitchContainer, @NonNull View restTimerParentContainer,
      @NonNull SwitchCompat restTimerSwitch, @NonNull LinearLayout restTimerSwitchContainer,
      @Nullable LinearLayout resttimerTimerBottomContainer,
      @Nullable ConstraintLayout resttimerTimerTopContainer, @Nullable NestedScrollView scrollView) {
    this.rootView = rootView;
    this.restTimerCloseBtn = restTimerCloseBtn;
    this.restTimerDescription = restTimerDescription;
    this.restTimerDialogCustomTimerBtn = restTimerDialogCustomTimerBtn;
    this.restTimerDialogNumberPicker = restTimerDialogNumberPicker;
    this.restTimerDialogRecyclerView = restTimerDialogRecyclerView;
    this.restTimerDialogRecyclerViewContainer = restTimerDialogRecyclerViewContainer;
    this.restTimerDialogSaveBtn = restTimerDialogSaveBtn;
    this.restTimerHelpBtn = restTimerHelpBtn;
    this.restTimerMainTitle = restTimerMainTitle;
    this.restTimerNotificationSwitch = restTimerNotificationSwitch;
    this.restTimerNotificationSwitchContainer = restTimerNotificationSwitchContainer;
    this.restTimerOverrideSwitch = restTimerOverrideSwitch;
    this.restTimerOverrideSwitchContainer = restTimerOverrideSwitchContainer;
    this.restTimerParentContainer = restTimerParentContainer;
    this.restTimerSwitch = restTimerSwitch;
    this.restTimerSwitchContainer = restTimerSwitchContainer;
    this.resttimerTimerBottomContainer = resttimerTimerBottomContainer;
    this.resttimerTimerTopContainer = resttimerTimerTopContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root uncast, so callers that need a specific container type must cast it
    // themselves.
    return rootView;
  }

  @NonNull
  public static LogWorkoutRestTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the result's root is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutRestTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so the
    // inflater's return value is always the new root and not the parent.
    View root = inflater.inflate(R.layout.log_workout_rest_time_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutRestTimeDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    missingId: {
      // Each required lookup stores its id first, so after a break id names the missing view. The
      // lookups stop at the first view that is missing in this order.
      id = R.id.rest_timer_close_btn;
      ImageButton restTimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restTimerCloseBtn == null) {
        break missingId;
      }

      id = R.id.rest_timer_description;
      TextView restTimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (restTimerDescription == null) {
        break missingId;
      }

      // Optional: the id is passed inline and id is left unchanged, so a missing optional view
      // never changes the error message.
      Button restTimerDialogCustomTimerBtn = ViewBindings.findChildViewById(rootView, R.id.rest_timer_dialog_custom_timer_btn);

      id = R.id.rest_timer_dialog_number_picker;
      NumberPicker restTimerDialogNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (restTimerDialogNumberPicker == null) {
        break missingId;
      }

      RecyclerView restTimerDialogRecyclerView = ViewBindings.findChildViewById(rootView, R.id.rest_timer_dialog_recycler_view);

      LinearLayout restTimerDialogRecyclerViewContainer = ViewBindings.findChildViewById(rootView, R.id.rest_timer_dialog_recycler_view_container);

      id = R.id.rest_timer_dialog_save_btn;
      Button restTimerDialogSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (restTimerDialogSaveBtn == null) {
        break missingId;
      }

      ImageButton restTimerHelpBtn = ViewBindings.findChildViewById(rootView, R.id.rest_timer_help_btn);

      id = R.id.rest_timer_main_title;
      TextView restTimerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTimerMainTitle == null) {
        break missingId;
      }

      SwitchCompat restTimerNotificationSwitch = ViewBindings.findChildViewById(rootView, R.id.rest_timer_notification_switch);

      LinearLayout restTimerNotificationSwitchContainer = ViewBindings.findChildViewById(rootView, R.id.rest_timer_notification_switch_container);

      SwitchCompat restTimerOverrideSwitch = ViewBindings.findChildViewById(rootView, R.id.rest_timer_override_switch);

      LinearLayout restTimerOverrideSwitchContainer = ViewBindings.findChildViewById(rootView, R.id.rest_timer_override_switch_container);

      // ViewBindings.findChildViewById looks only among descendants, so the root's own container
      // field is set from rootView rather than by a lookup.
      View restTimerParentContainer = rootView;

      id = R.id.rest_timer_switch;
      // A view with this id but a different class causes ClassCastException at this assignment,
      // because the generic result is cast to SwitchCompat.
      SwitchCompat restTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSwitch == null) {
        break missingId;
      }

      id = R.id.rest_timer_switch_container;
      LinearLayout restTimerSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSwitchContainer == null) {
        break missingId;
      }

      LinearLayout resttimerTimerBottomContainer = ViewBindings.findChildViewById(rootView, R.id.resttimer_timer_bottom_container);

      ConstraintLayout resttimerTimerTopContainer = ViewBindings.findChildViewById(rootView, R.id.resttimer_timer_top_container);

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      // Reached only when all seven required views were found. rootView and
      // restTimerParentContainer are the same object.
      return new LogWorkoutRestTimeDialogBinding(rootView, restTimerCloseBtn, restTimerDescription,
          restTimerDialogCustomTimerBtn, restTimerDialogNumberPicker, restTimerDialogRecyclerView,
          restTimerDialogRecyclerViewContainer, restTimerDialogSaveBtn, restTimerHelpBtn,
          restTimerMainTitle, restTimerNotificationSwitch, restTimerNotificationSwitchContainer,
          restTimerOverrideSwitch, restTimerOverrideSwitchContainer, restTimerParentContainer,
          restTimerSwitch, restTimerSwitchContainer, resttimerTimerBottomContainer,
          resttimerTimerTopContainer, scrollView);
    }
    // Runs only after a break, because the block's normal path returns. getResourceName maps id to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
