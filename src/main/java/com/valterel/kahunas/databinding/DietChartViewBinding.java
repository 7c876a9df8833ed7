/*
 * Binds the diet_chart_view layout, a LinearLayout root with four sets of views for calories,
 * carbs, fat and protein. Each set has a PieChartWithWorkaround chart, a value text, a value title
 * and a chart container LinearLayout, and only calories and protein also have a separate
 * LinearLayout field. Both inflate overloads pass the inflated root to bind, which looks up all
 * eighteen children by id in a fixed order. The binding is only built when every one of them
 * exists. The public final fields let the code that fills the charts reach each widget without its
 * own lookups.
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
import com.valterel.kahunas.pieChart.PieChartWithWorkaround;

public final class DietChartViewBinding implements ViewBinding {
  /**
   * Private root, returned from getRoot with its LinearLayout type; bind casts the passed view to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four chart fields are typed as the app's own PieChartWithWorkaround from the pieChart
   * package, so chart setup goes through that class.
   */
  @NonNull
  public final PieChartWithWorkaround caloriesPieChartView;

  @NonNull
  public final TextView caloriesValueText;

  @NonNull
  public final TextView caloriesValueTitle;

  @NonNull
  public final LinearLayout caloriesView;

  @NonNull
  public final PieChartWithWorkaround carbsPieChartView;

  @NonNull
  public final TextView carbsValueText;

  @NonNull
  public final TextView carbsValueTitle;

  /**
   * The four chart_*_container layouts are held as their own fields, separate from the chart
   * views.
   */
  @NonNull
  public final LinearLayout chartCaloriesContainer;

  @NonNull
  public final LinearLayout chartCarbsContainer;

  @NonNull
  public final LinearLayout chartFatContainer;

  @NonNull
  public final LinearLayout chartProteinContainer;

  @NonNull
  public final PieChartWithWorkaround fatPieChartView;

  @NonNull
  public final TextView fatValueText;

  @NonNull
  public final TextView fatValueTitle;

  @NonNull
  public final PieChartWithWorkaround proteinPieChartView;

  @NonNull
  public final TextView proteinValueText;

  @NonNull
  public final TextView proteinValueTitle;

  @NonNull
  public final LinearLayout proteinView;

  /**
   * The constructor only stores references. The parameter order follows the alphabetical order of
   * the fields and must match the argument list in bind. Several parameters share a type, so a
   * swap would still compile but bind the wrong view.
   */
  private DietChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartWithWorkaround caloriesPieChartView,
      @NonNull TextView caloriesValueText, @NonNull TextView caloriesValueTitle,
      @NonNull LinearLayout caloriesView,
      @NonNull PieChartWithWorkaround carbsPieChartView, @NonNull TextView carbsValueText,
      @NonNull TextView carbsValueTitle, @NonNull LinearLayout chartCaloriesContainer,
      @NonNull LinearLayout chartCarbsContainer, @NonNull LinearLayout chartFatContainer,
      @NonNull LinearLayout chartProteinContainer,
      @NonNull PieChartWithWorkaround fatPieChartView, @NonNull TextView fatValueText,
      @NonNull TextView fatValueTitle, @NonNull PieChartWithWorkaround proteinPieChartView,
      @NonNull TextView proteinValueText, @NonNull TextView proteinValueTitle,
      @NonNull LinearLayout proteinView) {
    this.rootView = rootView;
    this.caloriesPieChartView = caloriesPieChartView;
    this.caloriesValueText = caloriesValueText;
    this.caloriesValueTitle = caloriesValueTitle;
    this.caloriesView = caloriesView;
    this.carbsPieChartView = carbsPieChartView;
    this.carbsValueText = carbsValueText;
    this.carbsValueTitle = carbsValueTitle;
    this.chartCaloriesContainer = chartCaloriesContainer;
    this.chartCarbsContainer = chartCarbsContainer;
    this.chartFatContainer = chartFatContainer;
    this.chartProteinContainer = chartProteinContainer;
    this.fatPieChartView = fatPieChartView;
    this.fatValueText = fatValueText;
    this.fatValueTitle = fatValueTitle;
    this.proteinPieChartView = proteinPieChartView;
    this.proteinValueText = proteinValueText;
    this.proteinValueTitle = proteinValueTitle;
    this.proteinView = proteinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is neither attached nor sized by a parent's layout params; the caller
    // adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the LinearLayout root that bind casts;
    // bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.diet_chart_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in sequence, and the first absent id ends the block. The message
   * therefore names the earliest missing view in this order, for example calories_pie_chart_view
   * before any carbs view.
   */
  @NonNull
  public static DietChartViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.calories_pie_chart_view;
      PieChartWithWorkaround caloriesPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesPieChartView == null) {
        break missingId;
      }

      id = R.id.calories_value_text;
      TextView caloriesValueText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueText == null) {
        break missingId;
      }

      id = R.id.calories_value_title;
      TextView caloriesValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueTitle == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbs_pie_chart_view;
      PieChartWithWorkaround carbsPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (carbsPieChartView == null) {
        break missingId;
      }

      id = R.id.carbs_value_text;
      TextView carbsValueText = ViewBindings.findChildViewById(rootView, id);
      if (carbsValueText == null) {
        break missingId;
      }

      id = R.id.carbs_value_title;
      TextView carbsValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (carbsValueTitle == null) {
        break missingId;
      }

      // The container lookups come after all calories and carbs views, so a layout missing both
      // carbs_value_title and chart_fat_container reports carbs_value_title.
      id = R.id.chart_calories_container;
      LinearLayout chartCaloriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartCaloriesContainer == null) {
        break missingId;
      }

      id = R.id.chart_carbs_container;
      LinearLayout chartCarbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartCarbsContainer == null) {
        break missingId;
      }

      id = R.id.chart_fat_container;
      LinearLayout chartFatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartFatContainer == null) {
        break missingId;
      }

      id = R.id.chart_protein_container;
      LinearLayout chartProteinContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartProteinContainer == null) {
        break missingId;
      }

      id = R.id.fat_pie_chart_view;
      PieChartWithWorkaround fatPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (fatPieChartView == null) {
        break missingId;
      }

      id = R.id.fat_value_text;
      TextView fatValueText = ViewBindings.findChildViewById(rootView, id);
      if (fatValueText == null) {
        break missingId;
      }

      id = R.id.fat_value_title;
      TextView fatValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (fatValueTitle == null) {
        break missingId;
      }

      id = R.id.protein_pie_chart_view;
      PieChartWithWorkaround proteinPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (proteinPieChartView == null) {
        break missingId;
      }

      id = R.id.protein_value_text;
      TextView proteinValueText = ViewBindings.findChildViewById(rootView, id);
      if (proteinValueText == null) {
        break missingId;
      }

      id = R.id.protein_value_title;
      TextView proteinValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (proteinValueTitle == null) {
        break missingId;
      }

      id = R.id.protein_view;
      LinearLayout proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type fails with ClassCastException instead of the missing-view message. The
      // argument order here must match the constructor's.
      return new DietChartViewBinding((LinearLayout) rootView, caloriesPieChartView,
          caloriesValueText, caloriesValueTitle, caloriesView, carbsPieChartView, carbsValueText,
          carbsValueTitle, chartCaloriesContainer, chartCarbsContainer, chartFatContainer,
          chartProteinContainer, fatPieChartView, fatValueText, fatValueTitle, proteinPieChartView,
          proteinValueText, proteinValueTitle, proteinView);
    }
    // Reached only by a break; getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
