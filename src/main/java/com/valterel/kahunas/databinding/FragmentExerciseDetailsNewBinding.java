/*
 * Gives typed references to the views of the fragment_exercise_details_new layout, with the header
 * section held as its own HeaderViewTitleBinding rather than as a plain view. Callers get an
 * instance from inflate, which always ends in bind, or by calling bind on an existing root. bind
 * resolves thirteen ids in order and throws a NullPointerException naming the first one it does
 * not find. Once the header view is found, HeaderViewTitleBinding.bind wraps it before the
 * remaining lookups run.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentExerciseDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final LinearLayout emptyText;

  /**
   * Holds the header's binding object, not a View, so the header's child views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View separatop;

  @NonNull
  public final LinearLayout sucssesView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RadioButton threeMonthButton;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Spinner workoutSpinner;

  @NonNull
  public final RadioButton yearButton;

  private FragmentExerciseDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarButton, @NonNull LinearLayout emptyText,
      @NonNull HeaderViewTitleBinding headerView, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull View separatop,
      @NonNull LinearLayout sucssesView, @NonNull TabLayout tabLayout,
      @NonNull RadioButton threeMonthButton, @NonNull RadioGroup toggle,
      @NonNull ViewPager2 viewPager, @NonNull Spinner workoutSpinner,
      @NonNull RadioButton yearButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.emptyText = emptyText;
    this.headerView = headerView;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.separatop = separatop;
    this.sucssesView = sucssesView;
    this.tabLayout = tabLayout;
    this.threeMonthButton = threeMonthButton;
    this.toggle = toggle;
    this.viewPager = viewPager;
    this.workoutSpinner = workoutSpinner;
    this.yearButton = yearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so that bind always receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_exercise_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseDetailsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the lookup that failed. For example, if calendar_button is found
    // but empty_text is not, the break happens with id equal to R.id.empty_text, and the message
    // below names that resource.
    missingId: {
      id = R.id.calendar_button;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      LinearLayout emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because its typing comes from the binding class it is passed to
      // next.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The wrapper, not headerView itself, is what the constructor receives for the headerView
      // field.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.line_chart;
      // The cast to LineChart happens on assignment, so a view of another class under line_chart
      // throws a ClassCastException here.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatop;
      View separatop = ViewBindings.findChildViewById(rootView, id);
      if (separatop == null) {
        break missingId;
      }

      id = R.id.sucsses_view;
      LinearLayout sucssesView = ViewBindings.findChildViewById(rootView, id);
      if (sucssesView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.three_month_button;
      RadioButton threeMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthButton == null) {
        break missingId;
      }

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_spinner;
      Spinner workoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (workoutSpinner == null) {
        break missingId;
      }

      id = R.id.year_button;
      RadioButton yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have succeeded. The root is cast to LinearLayout,
      // so the layout's top element must be one.
      return new FragmentExerciseDetailsNewBinding((LinearLayout) rootView, calendarButton,
          emptyText, binding_headerView, lineChart, recyclerView, separatop, sucssesView, tabLayout,
          threeMonthButton, toggle, viewPager, workoutSpinner, yearButton);
    }
    // Turns the failed numeric id into its resource name, so the message points at the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
