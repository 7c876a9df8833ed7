/*
 * Holds typed, final references to the views of the item_graph layout so callers can reach them
 * without repeated lookups. Control runs from either inflate overload into bind, which looks up
 * each required id under the root. Only when every lookup succeeds does bind hand all the views to
 * the private constructor. The first id not found aborts bind with a NullPointerException naming
 * that id, so a binding object never exists with a missing view. After construction nothing
 * changes: every field is final, and getRoot returns the root LinearLayout for the caller to show
 * or attach.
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
 * Each public field refers to the view instance inside the inflated tree, so text, visibility or
 * chart data set through it appear in that tree.
 */
public final class ItemGraphBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView avgMonthText;

  @NonNull
  public final TextView avgMonthTitle;

  @NonNull
  public final TextView avgMonthWeekText;

  @NonNull
  public final TextView avgMonthWeekTitle;

  @NonNull
  public final TextView avgWeekText;

  @NonNull
  public final TextView avgWeekTitle;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView diffWeekText;

  @NonNull
  public final TextView diffWeekTitle;

  @NonNull
  public final LinearLayout graphView;

  /**
   * Declared as the charting library's LineChart, so the view under R.id.line_chart must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout monthDetails;

  @NonNull
  public final TextView monthStartText;

  @NonNull
  public final TextView monthStartTextTitle;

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
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final LinearLayout weekDetails;

  @NonNull
  public final Button weekTypeButton;

  /**
   * Private, so instances come only from bind, after all 24 child lookups have returned non-null
   * views.
   */
  private ItemGraphBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView avgMonthText, @NonNull TextView avgMonthTitle,
      @NonNull TextView avgMonthWeekText, @NonNull TextView avgMonthWeekTitle,
      @NonNull TextView avgWeekText, @NonNull TextView avgWeekTitle,
      @NonNull TextView dateTextView, @NonNull TextView diffWeekText,
      @NonNull TextView diffWeekTitle, @NonNull LinearLayout graphView,
      @NonNull LineChart lineChart, @NonNull LinearLayout monthDetails,
      @NonNull TextView monthStartText, @NonNull TextView monthStartTextTitle,
      @NonNull Button monthTypeButton, @NonNull CardView nextDateButton,
      @NonNull ImageView nextDateImageView, @NonNull CardView prevDateButton,
      @NonNull ImageView prevDateImageView, @NonNull TextView titleTextView,
      @NonNull LinearLayout titleView, @NonNull LinearLayout weekDetails,
      @NonNull Button weekTypeButton) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.avgMonthText = avgMonthText;
    this.avgMonthTitle = avgMonthTitle;
    this.avgMonthWeekText = avgMonthWeekText;
    this.avgMonthWeekTitle = avgMonthWeekTitle;
    this.avgWeekText = avgWeekText;
    this.avgWeekTitle = avgWeekTitle;
    this.dateTextView = dateTextView;
    this.diffWeekText = diffWeekText;
    this.diffWeekTitle = diffWeekTitle;
    this.graphView = graphView;
    this.lineChart = lineChart;
    this.monthDetails = monthDetails;
    this.monthStartText = monthStartText;
    this.monthStartTextTitle = monthStartTextTitle;
    this.monthTypeButton = monthTypeButton;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.titleTextView = titleTextView;
    this.titleView = titleView;
    this.weekDetails = weekDetails;
    this.weekTypeButton = weekTypeButton;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller adds getRoot() to a parent itself if needed.
   */
  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from that parent's type,
   * even when attachToParent is false.
   */
  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // view, when it attaches, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.item_graph, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails and the block is left, id still
      // holds the one not found; because the lookups run in this fixed order, only the first
      // missing view is reported.
      id = R.id.arrow_image;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // for a rootView that is not a ViewGroup; its result is cast to the declared type on
      // assignment.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.avg_month_text;
      TextView avgMonthText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthText == null) {
        break missingId;
      }

      id = R.id.avg_month_title;
      TextView avgMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthTitle == null) {
        break missingId;
      }

      id = R.id.avg_month_week_text;
      TextView avgMonthWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthWeekText == null) {
        break missingId;
      }

      id = R.id.avg_month_week_title;
      TextView avgMonthWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthWeekTitle == null) {
        break missingId;
      }

      id = R.id.avg_week_text;
      TextView avgWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekText == null) {
        break missingId;
      }

      id = R.id.avg_week_title;
      TextView avgWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekTitle == null) {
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

      id = R.id.diff_week_title;
      TextView diffWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (diffWeekTitle == null) {
        break missingId;
      }

      id = R.id.graph_view;
      LinearLayout graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.line_chart;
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

      id = R.id.month_start_text_title;
      TextView monthStartTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthStartTextTitle == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Reached only when all 24 lookups succeeded; the cast assumes the root is the LinearLayout
      // the layout declares.
      return new ItemGraphBinding((LinearLayout) rootView, arrowImage, avgMonthText, avgMonthTitle,
          avgMonthWeekText, avgMonthWeekTitle, avgWeekText, avgWeekTitle, dateTextView,
          diffWeekText, diffWeekTitle, graphView, lineChart, monthDetails, monthStartText,
          monthStartTextTitle, monthTypeButton, nextDateButton, nextDateImageView, prevDateButton,
          prevDateImageView, titleTextView, titleView, weekDetails, weekTypeButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing date_text_view is
    // reported as the app package followed by :id/date_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with null fields, keeps every @NonNull field
    // true to its annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
