/*
 * Gives callers typed, non-null references to the views of the new_item_log_distance layout, so
 * they need no id lookups of their own. The static factories are the only way to get an instance.
 * inflate builds the view tree and hands its root to bind. bind finds ten child views by id and
 * passes them to the private constructor. If any one is absent, bind throws instead of returning a
 * partial object, so every public field holds a live view once a binding exists.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * All fields are final and set once in the constructor, so a binding points at the same views for
 * its whole life. Keeping the binding also keeps those views reachable.
 */
public final class NewItemLogDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout distanceBackgroundView;

  @NonNull
  public final ConstraintLayout distanceCompleteButton;

  @NonNull
  public final ImageView distanceCompleteCheckmark;

  @NonNull
  public final EditText distanceDistanceEditText;

  @NonNull
  public final ConstraintLayout distanceDistanceEditTextView;

  @NonNull
  public final TextView distanceDistanceUnitTextview;

  @NonNull
  public final LinearLayout distanceDistanceView;

  @NonNull
  public final EditText distanceTimeEditText;

  @NonNull
  public final ConstraintLayout distanceTimeEditTextView;

  @NonNull
  public final LinearLayout distanceTimeView;

  private NewItemLogDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout distanceBackgroundView, @NonNull ConstraintLayout distanceCompleteButton,
      @NonNull ImageView distanceCompleteCheckmark, @NonNull EditText distanceDistanceEditText,
      @NonNull ConstraintLayout distanceDistanceEditTextView,
      @NonNull TextView distanceDistanceUnitTextview, @NonNull LinearLayout distanceDistanceView,
      @NonNull EditText distanceTimeEditText, @NonNull ConstraintLayout distanceTimeEditTextView,
      @NonNull LinearLayout distanceTimeView) {
    this.rootView = rootView;
    this.distanceBackgroundView = distanceBackgroundView;
    this.distanceCompleteButton = distanceCompleteButton;
    this.distanceCompleteCheckmark = distanceCompleteCheckmark;
    this.distanceDistanceEditText = distanceDistanceEditText;
    this.distanceDistanceEditTextView = distanceDistanceEditTextView;
    this.distanceDistanceUnitTextview = distanceDistanceUnitTextview;
    this.distanceDistanceView = distanceDistanceView;
    this.distanceTimeEditText = distanceTimeEditText;
    this.distanceTimeEditTextView = distanceTimeEditTextView;
    this.distanceTimeView = distanceTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and its root layout attributes get no
    // LayoutParams from a parent; the caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams that suit
    // the parent, while still returning the layout's own root rather than the parent. Attaching is
    // then done by hand below, so bind always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.new_item_log_distance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogDistanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if distance_time_view is absent, id still holds R.id.distance_time_view when
    // the break runs. The message then ends with its full resource name, such as
    // com.valterel.kahunas:id/distance_time_view.
    missingId: {
      // Ids are checked in this fixed order; if several views are missing, only the first one
      // reached is named.
      id = R.id.distance_background_view;
      FrameLayout distanceBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (distanceBackgroundView == null) {
        break missingId;
      }

      id = R.id.distance_complete_button;
      ConstraintLayout distanceCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceCompleteButton == null) {
        break missingId;
      }

      id = R.id.distance_complete_checkmark;
      ImageView distanceCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (distanceCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.distance_distance_edit_text;
      EditText distanceDistanceEditText = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceEditText == null) {
        break missingId;
      }

      id = R.id.distance_distance_edit_text_view;
      ConstraintLayout distanceDistanceEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceEditTextView == null) {
        break missingId;
      }

      id = R.id.distance_distance_unit_textview;
      TextView distanceDistanceUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceUnitTextview == null) {
        break missingId;
      }

      id = R.id.distance_distance_view;
      LinearLayout distanceDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceView == null) {
        break missingId;
      }

      id = R.id.distance_time_edit_text;
      EditText distanceTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeEditText == null) {
        break missingId;
      }

      id = R.id.distance_time_edit_text_view;
      ConstraintLayout distanceTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.distance_time_view;
      LinearLayout distanceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NewItemLogDistanceBinding((LinearLayout) rootView, distanceBackgroundView,
          distanceCompleteButton, distanceCompleteCheckmark, distanceDistanceEditText,
          distanceDistanceEditTextView, distanceDistanceUnitTextview, distanceDistanceView,
          distanceTimeEditText, distanceTimeEditTextView, distanceTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
