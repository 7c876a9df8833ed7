/*
 * Wraps the view tree of the dialog_custom_duration_picker layout. It has a ConstraintLayout root
 * holding three NumberPicker widgets for hours, minutes and seconds with their titles and colon
 * labels, plus OK and cancel text views and a buttons container. Both inflate overloads end in
 * bind, which finds every required child by id and passes them to the private constructor. A
 * binding therefore only exists once all eleven child views have been found. The fields are final
 * and set once, so callers read the widgets directly instead of repeating findViewById calls.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogCustomDurationPickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView hoursColonTextview;

  /**
   * hoursNumberPicker, minNumberPicker and secsNumberPicker use the third-party com.shawnlin
   * NumberPicker, not android.widget.NumberPicker, so that library's API is the one to use when
   * reading or setting values.
   */
  @NonNull
  public final NumberPicker hoursNumberPicker;

  @NonNull
  public final TextView hoursTitle;

  @NonNull
  public final NumberPicker minNumberPicker;

  @NonNull
  public final TextView minsColonTextview;

  @NonNull
  public final TextView minsTitle;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final NumberPicker secsNumberPicker;

  @NonNull
  public final TextView secsTitle;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child arguments is null.
   */
  private DialogCustomDurationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView cancelBtn,
      @NonNull TextView hoursColonTextview, @NonNull NumberPicker hoursNumberPicker,
      @NonNull TextView hoursTitle, @NonNull NumberPicker minNumberPicker,
      @NonNull TextView minsColonTextview, @NonNull TextView minsTitle, @NonNull TextView okBtn,
      @NonNull NumberPicker secsNumberPicker, @NonNull TextView secsTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cancelBtn = cancelBtn;
    this.hoursColonTextview = hoursColonTextview;
    this.hoursNumberPicker = hoursNumberPicker;
    this.hoursTitle = hoursTitle;
    this.minNumberPicker = minNumberPicker;
    this.minsColonTextview = minsColonTextview;
    this.minsTitle = minsTitle;
    this.okBtn = okBtn;
    this.secsNumberPicker = secsNumberPicker;
    this.secsTitle = secsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must add getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.dialog_custom_duration_picker, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first absent id; if both ok_btn and
   * secs_title are missing, only ok_btn is named in the exception.
   */
  @NonNull
  public static DialogCustomDurationPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hours_colon_textview;
      TextView hoursColonTextview = ViewBindings.findChildViewById(rootView, id);
      if (hoursColonTextview == null) {
        break missingId;
      }

      id = R.id.hours_number_picker;
      NumberPicker hoursNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursNumberPicker == null) {
        break missingId;
      }

      id = R.id.hours_title;
      TextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.min_number_picker;
      NumberPicker minNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (minNumberPicker == null) {
        break missingId;
      }

      id = R.id.mins_colon_textview;
      TextView minsColonTextview = ViewBindings.findChildViewById(rootView, id);
      if (minsColonTextview == null) {
        break missingId;
      }

      id = R.id.mins_title;
      TextView minsTitle = ViewBindings.findChildViewById(rootView, id);
      if (minsTitle == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.secs_number_picker;
      NumberPicker secsNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (secsNumberPicker == null) {
        break missingId;
      }

      id = R.id.secs_title;
      TextView secsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secsTitle == null) {
        break missingId;
      }

      // The cast is unchecked until here: a rootView that is not a ConstraintLayout passes every
      // lookup and then fails with ClassCastException.
      return new DialogCustomDurationPickerBinding((ConstraintLayout) rootView, buttonsContainer,
          cancelBtn, hoursColonTextview, hoursNumberPicker, hoursTitle, minNumberPicker,
          minsColonTextview, minsTitle, okBtn, secsNumberPicker, secsTitle);
    }
    // Only reached through a break, so id holds the first missing view; getResourceName turns it
    // into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
