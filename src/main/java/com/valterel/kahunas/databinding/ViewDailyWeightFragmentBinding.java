/*
 * Binds the fifteen required descendant views of the view_daily_weight_fragment layout, including
 * a LineChart from the MPAndroidChart library, to public final fields of one object. Inflation and
 * binding are split: the inflate overloads only produce a root view, and bind does every lookup
 * before the private constructor runs. Either all fifteen views are found and an instance is
 * returned, or a NullPointerException names the first absent ID and nothing is built. getRoot
 * hands back the LinearLayout root for the caller to display or attach.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * A view binding that enables easier interaction with the views in the
 * {@code view_daily_weight_fragment} layout.
 */
public final class ViewDailyWeightFragmentBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgMonthText;

  @NonNull
  public final TextView avgMonthWeekText;

  @NonNull
  public final TextView avgWeekText;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView diffWeekText;

  /**
   * Typed as the charting library's LineChart, so the layout element with ID line_chart must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Like weekDetails, this is a LinearLayout container field distinct from the Button fields; bind
   * requires both containers and both buttons to be present.
   */
  @NonNull
  public final LinearLayout monthDetails;

  @NonNull
  public final TextView monthStartText;

  @NonNull
  public final Button monthTypeButton;

  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextDateImageView;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevDateImageView;

  @NonNull
  public final LinearLayout weekDetails;

  @NonNull
  public final Button weekTypeButton;

  /**
   * Private, so bind is the only way in; it passes fifteen views it has already checked for null.
   */
  private ViewDailyWeightFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgMonthText, @NonNull TextView avgMonthWeekText,
      @NonNull TextView avgWeekText, @NonNull TextView dateTextView,
      @NonNull TextView diffWeekText, @NonNull LineChart lineChart,
      @NonNull LinearLayout monthDetails, @NonNull TextView monthStartText,
      @NonNull Button monthTypeButton, @NonNull CardView nextDateButton,
      @NonNull ImageView nextDateImageView, @NonNull CardView prevDateButton,
      @NonNull ImageView prevDateImageView, @NonNull LinearLayout weekDetails,
      @NonNull Button weekTypeButton) {
    this.rootView = rootView;
    this.avgMonthText = avgMonthText;
    this.avgMonthWeekText = avgMonthWeekText;
    this.avgWeekText = avgWeekText;
    this.dateTextView = dateTextView;
    this.diffWeekText = diffWeekText;
    this.lineChart = lineChart;
    this.monthDetails = monthDetails;
    this.monthStartText = monthStartText;
    this.monthTypeButton = monthTypeButton;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.weekDetails = weekDetails;
    this.weekTypeButton = weekTypeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when present, only shapes layout params, and the
    // following addView attaches on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_daily_weight_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyWeightFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks run in alphabetical order of ID name, from avg_month_text to week_type_button, so
      // if avg_week_text and line_chart are both absent the error names avg_week_text.
      id = R.id.avg_month_text;
      // findChildViewById searches only under this rootView, so IDs such as date_text_view and
      // next_date_button that other layouts reuse cannot resolve to a view outside this layout.
      TextView avgMonthText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthText == null) {
        break missingId;
      }

      id = R.id.avg_month_week_text;
      TextView avgMonthWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthWeekText == null) {
        break missingId;
      }

      id = R.id.avg_week_text;
      TextView avgWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekText == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.diff_week_text;
      TextView diffWeekText = ViewBindings.findChildViewById(rootView, id);
      if (diffWeekText == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The found view is assigned to a LineChart variable; a differently typed view with this ID
      // fails with ClassCastException instead of the missing-view error.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.month_details;
      LinearLayout monthDetails = ViewBindings.findChildViewById(rootView, id);
      if (monthDetails == null) {
        break missingId;
      }

      id = R.id.month_start_text;
      TextView monthStartText = ViewBindings.findChildViewById(rootView, id);
      if (monthStartText == null) {
        break missingId;
      }

      id = R.id.month_type_button;
      Button monthTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeButton == null) {
        break missingId;
      }

      id = R.id.next_date_button;
      CardView nextDateButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButton == null) {
        break missingId;
      }

      id = R.id.next_date_image_view;
      ImageView nextDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextDateImageView == null) {
        break missingId;
      }

      id = R.id.prev_date_button;
      CardView prevDateButton = ViewBindings.findChildViewById(rootView, id);
      if (prevDateButton == null) {
        break missingId;
      }

      id = R.id.prev_date_image_view;
      ImageView prevDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (prevDateImageView == null) {
        break missingId;
      }

      id = R.id.week_details;
      LinearLayout weekDetails = ViewBindings.findChildViewById(rootView, id);
      if (weekDetails == null) {
        break missingId;
      }

      id = R.id.week_type_button;
      Button weekTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (weekTypeButton == null) {
        break missingId;
      }

      // The root cast means a layout whose top element is not a LinearLayout fails here even after
      // every child was found.
      return new ViewDailyWeightFragmentBinding((LinearLayout) rootView, avgMonthText,
          avgMonthWeekText, avgWeekText, dateTextView, diffWeekText, lineChart, monthDetails,
          monthStartText, monthTypeButton, nextDateButton, nextDateImageView, prevDateButton,
          prevDateImageView, weekDetails, weekTypeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing month_type_button produces a message
    // ending in id/month_type_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
