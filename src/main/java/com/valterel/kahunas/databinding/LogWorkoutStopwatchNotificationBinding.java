/*
 * Gives typed access to the stopwatch notification layout so callers can reach its timer text
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be handed an
 * existing root; it checks the one required child and throws if it is absent.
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

public final class LogWorkoutStopwatchNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationParentContainer;

  @NonNull
  public final TextView notificationTimerText;

  private LogWorkoutStopwatchNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationParentContainer,
      @NonNull TextView notificationTimerText) {
    this.rootView = rootView;
    this.notificationParentContainer = notificationParentContainer;
    this.notificationTimerText = notificationTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutStopwatchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutStopwatchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.log_workout_stopwatch_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutStopwatchNotificationBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so this field and rootView hold the same object. A
    // root that is not a LinearLayout fails here with ClassCastException, before the child lookup
    // runs.
    LinearLayout notificationParentContainer            = (LinearLayout)rootView;
    int id;
    missingId:
    {
      id = R.id.notification_timer_text;
      TextView notificationTimerText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimerText == null) {
        break missingId;
      }

      return new LogWorkoutStopwatchNotificationBinding((LinearLayout) rootView,
          notificationParentContainer, notificationTimerText);
    }
    // Reached only through the break, with id still set to notification_timer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
