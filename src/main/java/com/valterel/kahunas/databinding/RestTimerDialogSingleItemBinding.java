/*
 * Binds the rest_timer_dialog_single_item layout, whose LinearLayout root also serves as the
 * parent container field, together with two TextViews for minutes and value. Both inflate
 * overloads end in bind. Bind looks up the minutes view, takes the container from the root itself,
 * and then looks up the value view. It throws on the first id it cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class RestTimerDialogSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView restTimerSingleItemMinutes;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns both from the root it was
   * given.
   */
  @NonNull
  public final LinearLayout restTimerSingleItemParentContainer;

  @NonNull
  public final TextView restTimerSingleItemValue;

  private RestTimerDialogSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView restTimerSingleItemMinutes,
      @NonNull LinearLayout restTimerSingleItemParentContainer,
      @NonNull TextView restTimerSingleItemValue) {
    this.rootView = rootView;
    this.restTimerSingleItemMinutes = restTimerSingleItemMinutes;
    this.restTimerSingleItemParentContainer = restTimerSingleItemParentContainer;
    this.restTimerSingleItemValue = restTimerSingleItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestTimerDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params. The caller is responsible for adding it
    // to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestTimerDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A true attachToParent calls addView on
    // parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.rest_timer_dialog_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestTimerDialogSingleItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rest_timer_single_item_minutes;
      TextView restTimerSingleItemMinutes = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSingleItemMinutes == null) {
        break missingId;
      }

      // The container is the root and is not found by id, since findChildViewById only searches
      // beneath rootView. If the root is not a LinearLayout, this cast throws ClassCastException
      // before the value view is checked.
      LinearLayout restTimerSingleItemParentContainer = (LinearLayout) rootView;

      id = R.id.rest_timer_single_item_value;
      TextView restTimerSingleItemValue = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSingleItemValue == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the container, matching the
      // constructor's parameter order.
      return new RestTimerDialogSingleItemBinding((LinearLayout) rootView,
          restTimerSingleItemMinutes, restTimerSingleItemParentContainer, restTimerSingleItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
