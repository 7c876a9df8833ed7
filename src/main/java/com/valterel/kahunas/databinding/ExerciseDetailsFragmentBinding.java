/*
 * Binds the exercise_details_fragment layout: an included header, an MPAndroidChart LineChart, a
 * RecyclerView, a sets title, a titles row and two SegmentedControlGroup selectors. The inflate
 * overloads end in bind, which finds the seven views in a fixed order. It wraps the header in a
 * HeaderViewBinding and either returns a binding with every field set or throws, naming the first
 * ID not found. The binding only locates these views and does not configure the chart, list or
 * selectors.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alanvan.segmented_control.SegmentedControlGroup;
import com.valterel.kahunas.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ExerciseDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setsTitle;

  /**
   * termSelectionGroup and typeSelectionGroup share one class and are told apart only by their
   * IDs, term_selection_group and type_selection_group.
   */
  @NonNull
  public final SegmentedControlGroup termSelectionGroup;

  @NonNull
  public final LinearLayout titlesView;

  @NonNull
  public final SegmentedControlGroup typeSelectionGroup;

  private ExerciseDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull TextView setsTitle,
      @NonNull SegmentedControlGroup termSelectionGroup, @NonNull LinearLayout titlesView,
      @NonNull SegmentedControlGroup typeSelectionGroup) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.setsTitle = setsTitle;
    this.termSelectionGroup = termSelectionGroup;
    this.titlesView = titlesView;
    this.typeSelectionGroup = typeSelectionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's own LinearLayout. When
    // a parent is given, it only supplies layout params for the root.
    View root = inflater.inflate(R.layout.exercise_details_fragment, parent, false);
    // With this flag set, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the root's own ID is never matched by these lookups.
   */
  @NonNull
  public static ExerciseDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The header is checked first, so if it is missing along with any later view, the error
      // names header_view.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Called before line_chart is looked up, so an exception from here stops all later checks.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sets_title;
      TextView setsTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTitle == null) {
        break missingId;
      }

      id = R.id.term_selection_group;
      SegmentedControlGroup termSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (termSelectionGroup == null) {
        break missingId;
      }

      id = R.id.titles_view;
      LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      id = R.id.type_selection_group;
      SegmentedControlGroup typeSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectionGroup == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ExerciseDetailsFragmentBinding((LinearLayout) rootView, binding_headerView,
          lineChart, recyclerView, setsTitle, termSelectionGroup, titlesView, typeSelectionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
