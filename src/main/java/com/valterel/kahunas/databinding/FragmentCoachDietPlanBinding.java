/*
 * Gives typed access to the views of the fragment_coach_diet_plan layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree and defer to bind. bind looks up the
 * nine required children in a fixed order and wraps the two included layouts, the bottom sheet and
 * the header, in their own bindings. The first missing id ends the search with a
 * NullPointerException that carries that id's resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCoachDietPlanBinding implements ViewBinding {
  /**
   * The root, typed as CoordinatorLayout because bind casts the bound view to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView carbsTextView;

  /**
   * Binding for the included bottom-sheet layout; its inner views are accessed through this
   * object.
   */
  @NonNull
  public final CoachDietBottomsheetBinding coachDietBottomsheetLayout;

  @NonNull
  public final RecyclerView dietMealsCoachrecycler;

  @NonNull
  public final TextView fatTextView;

  /**
   * Header binding for this layout; it uses HeaderViewBinding, not the HeaderMainViewBinding used
   * by the main screens.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView notFoundView;

  @NonNull
  public final TextView tvfromdate;

  @NonNull
  public final TextView tvtodate;

  @NonNull
  public final LinearLayout weekTitles;

  private FragmentCoachDietPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView carbsTextView, @NonNull CoachDietBottomsheetBinding coachDietBottomsheetLayout,
      @NonNull RecyclerView dietMealsCoachrecycler, @NonNull TextView fatTextView,
      @NonNull HeaderViewBinding headerView, @NonNull TextView notFoundView,
      @NonNull TextView tvfromdate, @NonNull TextView tvtodate, @NonNull LinearLayout weekTitles) {
    this.rootView = rootView;
    this.carbsTextView = carbsTextView;
    this.coachDietBottomsheetLayout = coachDietBottomsheetLayout;
    this.dietMealsCoachrecycler = dietMealsCoachrecycler;
    this.fatTextView = fatTextView;
    this.headerView = headerView;
    this.notFoundView = notFoundView;
    this.tvfromdate = tvfromdate;
    this.tvtodate = tvtodate;
    this.weekTitles = weekTitles;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachDietPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs, rather than the
    // parent. If attachToParent is true, parent must be non-null because it is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_coach_diet_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachDietPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves the failing id in place for the
    // error message below.
    missingId: {
      id = R.id.carbs_text_view;
      TextView carbsTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbsTextView == null) {
        break missingId;
      }

      id = R.id.coach_diet_bottomsheet_layout;
      View coachDietBottomsheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachDietBottomsheetLayout == null) {
        break missingId;
      }
      // Only reached once the include itself is found, so a missing bottom sheet is reported under
      // coach_diet_bottomsheet_layout.
      CoachDietBottomsheetBinding binding_coachDietBottomsheetLayout = CoachDietBottomsheetBinding.bind(coachDietBottomsheetLayout);

      id = R.id.diet_meals_coachrecycler;
      RecyclerView dietMealsCoachrecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietMealsCoachrecycler == null) {
        break missingId;
      }

      id = R.id.fat_text_view;
      TextView fatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatTextView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.id.tvfromdate;
      TextView tvfromdate = ViewBindings.findChildViewById(rootView, id);
      if (tvfromdate == null) {
        break missingId;
      }

      id = R.id.tvtodate;
      TextView tvtodate = ViewBindings.findChildViewById(rootView, id);
      if (tvtodate == null) {
        break missingId;
      }

      id = R.id.week_titles;
      LinearLayout weekTitles = ViewBindings.findChildViewById(rootView, id);
      if (weekTitles == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast fails with ClassCastException if the layout root is
      // not a CoordinatorLayout.
      return new FragmentCoachDietPlanBinding((CoordinatorLayout) rootView, carbsTextView,
          binding_coachDietBottomsheetLayout, dietMealsCoachrecycler, fatTextView,
          binding_headerView, notFoundView, tvfromdate, tvtodate, weekTitles);
    }
    // getResourceName turns the int id into a readable name, such as package:id/week_titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
