/*
 * Wraps the log_cardio_fragment layout in a typed holder for its root LinearLayout and
 * thirty-three public fields. Thirty-two of them are views found by id: fourteen edit texts,
 * thirteen LinearLayouts, a progress bar, a button, a SegmentedButton, a FrameLayout and a text
 * view. The thirty-third, headerView, is a nested HeaderViewBinding. The inflate overloads inflate
 * the layout and pass its root to bind, which looks up every view in a fixed order and builds the
 * holder only if all are present. Otherwise it throws, naming the first id it could not find. The
 * binding only stores references; it reads and writes no text, visibility or listeners.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.valterel.kahunas.uiUtils.segmentedbutton.SegmentedButton;

public final class LogCardioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input fields are EditTexts, each paired by name with a LinearLayout field. Lookups search the
   * whole subtree, so every field is found however deeply its view is nested.
   */
  @NonNull
  public final EditText caloriesInputText;

  @NonNull
  public final LinearLayout caloriesView;

  /**
   * Holds a binding, not a view: the header is found as a plain View and wrapped by
   * HeaderViewBinding.bind, and its root is available through that binding's getRoot.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText hiitActiveHeartRateInputText;

  @NonNull
  public final LinearLayout hiitActiveHeartRateView;

  /**
   * Active time is held in two edit texts, minutes and seconds; the rest time fields follow the
   * same split.
   */
  @NonNull
  public final EditText hiitActiveMinutesInputText;

  @NonNull
  public final EditText hiitActiveSecInputText;

  @NonNull
  public final LinearLayout hiitActiveTimeView;

  @NonNull
  public final EditText hiitHeartRateInputText;

  @NonNull
  public final LinearLayout hiitHeartRateView;

  @NonNull
  public final EditText hiitRestMinutesInputText;

  @NonNull
  public final EditText hiitRestSecInputText;

  @NonNull
  public final LinearLayout hiitRestTimeView;

  @NonNull
  public final EditText hiitRoundsInputText;

  @NonNull
  public final LinearLayout hiitRoundsView;

  @NonNull
  public final LinearLayout hiitView;

  @NonNull
  public final EditText lissHeartRateInputText;

  @NonNull
  public final LinearLayout lissHeartRateView;

  @NonNull
  public final EditText lissMinutesInputText;

  @NonNull
  public final LinearLayout lissTimeView;

  @NonNull
  public final EditText logCardioDateInputText;

  @NonNull
  public final LinearLayout logCardioDateView;

  /**
   * Unlike the date input, this edit text has no container field of its own.
   */
  @NonNull
  public final EditText logCardioTimeInputText;

  @NonNull
  public final EditText nameInputText;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final LinearLayout notesView;

  /**
   * Found like any other view; this class never shows or hides it.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout steadyView;

  @NonNull
  public final Button submitButton;

  /**
   * A custom view type, looked up like the platform views. The layout must declare a
   * SegmentedButton under type_segment_control, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SegmentedButton typeSegmentControl;

  @NonNull
  public final FrameLayout unitSeparator;

  @NonNull
  public final TextView unitTextView;

  /**
   * Private, with one parameter per field in declaration order. Adding a view means adding a
   * field, a parameter, an assignment and a lookup in bind, and keeping the argument list in the
   * return below in the same order.
   */
  private LogCardioFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText caloriesInputText, @NonNull LinearLayout caloriesView,
      @NonNull HeaderViewBinding headerView, @NonNull EditText hiitActiveHeartRateInputText,
      @NonNull LinearLayout hiitActiveHeartRateView, @NonNull EditText hiitActiveMinutesInputText,
      @NonNull EditText hiitActiveSecInputText, @NonNull LinearLayout hiitActiveTimeView,
      @NonNull EditText hiitHeartRateInputText, @NonNull LinearLayout hiitHeartRateView,
      @NonNull EditText hiitRestMinutesInputText, @NonNull EditText hiitRestSecInputText,
      @NonNull LinearLayout hiitRestTimeView, @NonNull EditText hiitRoundsInputText,
      @NonNull LinearLayout hiitRoundsView, @NonNull LinearLayout hiitView,
      @NonNull EditText lissHeartRateInputText, @NonNull LinearLayout lissHeartRateView,
      @NonNull EditText lissMinutesInputText, @NonNull LinearLayout lissTimeView,
      @NonNull EditText logCardioDateInputText, @NonNull LinearLayout logCardioDateView,
      @NonNull EditText logCardioTimeInputText, @NonNull EditText nameInputText,
      @NonNull LinearLayout nameView, @NonNull EditText notesInputText,
      @NonNull LinearLayout notesView, @NonNull ProgressBar progressView,
      @NonNull LinearLayout steadyView, @NonNull Button submitButton,
      @NonNull SegmentedButton typeSegmentControl, @NonNull FrameLayout unitSeparator,
      @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.caloriesInputText = caloriesInputText;
    this.caloriesView = caloriesView;
    this.headerView = headerView;
    this.hiitActiveHeartRateInputText = hiitActiveHeartRateInputText;
    this.hiitActiveHeartRateView = hiitActiveHeartRateView;
    this.hiitActiveMinutesInputText = hiitActiveMinutesInputText;
    this.hiitActiveSecInputText = hiitActiveSecInputText;
    this.hiitActiveTimeView = hiitActiveTimeView;
    this.hiitHeartRateInputText = hiitHeartRateInputText;
    this.hiitHeartRateView = hiitHeartRateView;
    this.hiitRestMinutesInputText = hiitRestMinutesInputText;
    this.hiitRestSecInputText = hiitRestSecInputText;
    this.hiitRestTimeView = hiitRestTimeView;
    this.hiitRoundsInputText = hiitRoundsInputText;
    this.hiitRoundsView = hiitRoundsView;
    this.hiitView = hiitView;
    this.lissHeartRateInputText = lissHeartRateInputText;
    this.lissHeartRateView = lissHeartRateView;
    this.lissMinutesInputText = lissMinutesInputText;
    this.lissTimeView = lissTimeView;
    this.logCardioDateInputText = logCardioDateInputText;
    this.logCardioDateView = logCardioDateView;
    this.logCardioTimeInputText = logCardioTimeInputText;
    this.nameInputText = nameInputText;
    this.nameView = nameView;
    this.notesInputText = notesInputText;
    this.notesView = notesView;
    this.progressView = progressView;
    this.steadyView = steadyView;
    this.submitButton = submitButton;
    this.typeSegmentControl = typeSegmentControl;
    this.unitSeparator = unitSeparator;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed more narrowly than the View the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static LogCardioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogCardioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding happens below and only on request,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.log_cardio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogCardioFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Each lookup's result is cast implicitly to the declared type, so a view with the right id
      // but the wrong class throws ClassCastException, not the missing-view error.
      id = R.id.calories_input_text;
      EditText caloriesInputText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputText == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs inside this block before the remaining lookups. Anything it throws
      // propagates from here unchanged, and the lookups after it do not run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.hiit_active_heart_rate_input_text;
      EditText hiitActiveHeartRateInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveHeartRateInputText == null) {
        break missingId;
      }

      id = R.id.hiit_active_heart_rate_view;
      LinearLayout hiitActiveHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveHeartRateView == null) {
        break missingId;
      }

      id = R.id.hiit_active_minutes_input_text;
      EditText hiitActiveMinutesInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveMinutesInputText == null) {
        break missingId;
      }

      id = R.id.hiit_active_sec_input_text;
      EditText hiitActiveSecInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveSecInputText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_view;
      LinearLayout hiitActiveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeView == null) {
        break missingId;
      }

      id = R.id.hiit_heart_rate_input_text;
      EditText hiitHeartRateInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitHeartRateInputText == null) {
        break missingId;
      }

      id = R.id.hiit_heart_rate_view;
      LinearLayout hiitHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (hiitHeartRateView == null) {
        break missingId;
      }

      id = R.id.hiit_rest_minutes_input_text;
      EditText hiitRestMinutesInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestMinutesInputText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_sec_input_text;
      EditText hiitRestSecInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestSecInputText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_view;
      LinearLayout hiitRestTimeView = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeView == null) {
        break missingId;
      }

      id = R.id.hiit_rounds_input_text;
      EditText hiitRoundsInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRoundsInputText == null) {
        break missingId;
      }

      id = R.id.hiit_rounds_view;
      LinearLayout hiitRoundsView = ViewBindings.findChildViewById(rootView, id);
      if (hiitRoundsView == null) {
        break missingId;
      }

      // Order follows field names, not layout nesting, so hiitView is checked after the hiit
      // fields listed before it; the order only decides which absent id is reported first.
      id = R.id.hiit_view;
      LinearLayout hiitView = ViewBindings.findChildViewById(rootView, id);
      if (hiitView == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_input_text;
      EditText lissHeartRateInputText = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateInputText == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_view;
      LinearLayout lissHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateView == null) {
        break missingId;
      }

      id = R.id.liss_minutes_input_text;
      EditText lissMinutesInputText = ViewBindings.findChildViewById(rootView, id);
      if (lissMinutesInputText == null) {
        break missingId;
      }

      id = R.id.liss_time_view;
      LinearLayout lissTimeView = ViewBindings.findChildViewById(rootView, id);
      if (lissTimeView == null) {
        break missingId;
      }

      id = R.id.log_cardio_date_input_text;
      EditText logCardioDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (logCardioDateInputText == null) {
        break missingId;
      }

      id = R.id.log_cardio_date_view;
      LinearLayout logCardioDateView = ViewBindings.findChildViewById(rootView, id);
      if (logCardioDateView == null) {
        break missingId;
      }

      // The time input is checked between the date container and the name input, as in field
      // order.
      id = R.id.log_cardio_time_input_text;
      EditText logCardioTimeInputText = ViewBindings.findChildViewById(rootView, id);
      if (logCardioTimeInputText == null) {
        break missingId;
      }

      id = R.id.name_input_text;
      EditText nameInputText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputText == null) {
        break missingId;
      }

      id = R.id.name_view;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      // A ProgressBar missing under this id stops binding, just as a missing input field does.
      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.steady_view;
      LinearLayout steadyView = ViewBindings.findChildViewById(rootView, id);
      if (steadyView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Checked after submit_button, so if both are absent the error names submit_button.
      id = R.id.type_segment_control;
      SegmentedButton typeSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (typeSegmentControl == null) {
        break missingId;
      }

      id = R.id.unit_separator;
      FrameLayout unitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unitSeparator == null) {
        break missingId;
      }

      id = R.id.unit_text_view;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with binding_headerView passed instead
      // of the raw header view. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new LogCardioFragmentBinding((LinearLayout) rootView, caloriesInputText, caloriesView,
          binding_headerView, hiitActiveHeartRateInputText, hiitActiveHeartRateView,
          hiitActiveMinutesInputText, hiitActiveSecInputText, hiitActiveTimeView,
          hiitHeartRateInputText, hiitHeartRateView, hiitRestMinutesInputText, hiitRestSecInputText,
          hiitRestTimeView, hiitRoundsInputText, hiitRoundsView, hiitView, lissHeartRateInputText,
          lissHeartRateView, lissMinutesInputText, lissTimeView, logCardioDateInputText,
          logCardioDateView, logCardioTimeInputText, nameInputText, nameView, notesInputText,
          notesView, progressView, steadyView, submitButton, typeSegmentControl, unitSeparator,
          unitTextView);
    }
    // id still holds the failed lookup. For example, if only unit_text_view is absent, every
    // earlier lookup succeeded and the message ends with id/unit_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
