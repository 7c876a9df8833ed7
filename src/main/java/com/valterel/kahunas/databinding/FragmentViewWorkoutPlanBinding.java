/*
 * Binds the fragment_view_workout_plan layout to typed fields for the views the code requires,
 * including a nested HeaderViewTitleBinding for the included header. Both inflate overloads
 * inflate the layout without attaching it, attach it to a parent only on request, and then pass
 * the root to bind. bind looks up each id in a fixed order and builds the header's own binding as
 * soon as that view is found. It stops at the first missing id by throwing NullPointerException;
 * otherwise it passes every view to the private constructor. An instance therefore exists only
 * when every lookup succeeded, and getRoot returns the root as a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once in the private constructor, so a binding's references are
 * fixed for its whole life.
 */
public final class FragmentViewWorkoutPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  /**
   * Typed as a plain View because bind requests this id as View; it is used as found, with no
   * narrower cast.
   */
  @NonNull
  public final View botomBorder;

  /**
   * Holds a binding built from the view with id header_view, not that view itself, so header
   * children are reached through this object.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final Button logWorkoutBtn;

  @NonNull
  public final LinearLayout overviewAndTagContainer;

  @NonNull
  public final LinearLayout programOverviewContainer;

  @NonNull
  public final TextView programOverviewTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout workoutContentContainer;

  @NonNull
  public final TextView workoutContentDescription;

  @NonNull
  public final TextView workoutContentTitle;

  @NonNull
  public final LinearLayout workoutSummaryContainer;

  @NonNull
  public final LinearLayout workoutSummaryContentContainer;

  @NonNull
  public final TextView workoutSummaryDescription;

  @NonNull
  public final TextView workoutSummaryTitle;

  /**
   * Private, so bind is the only way to build an instance; it assigns each argument as given and
   * performs no null checks of its own.
   */
  private FragmentViewWorkoutPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull View botomBorder,
      @NonNull HeaderViewTitleBinding headerView, @NonNull ImageView listImg,
      @NonNull LinearLayout listLayout, @NonNull Button logWorkoutBtn,
      @NonNull LinearLayout overviewAndTagContainer,
      @NonNull LinearLayout programOverviewContainer, @NonNull TextView programOverviewTitle,
      @NonNull TabLayout tabLayout, @NonNull RecyclerView tagsRecyclerView,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout workoutContentContainer,
      @NonNull TextView workoutContentDescription, @NonNull TextView workoutContentTitle,
      @NonNull LinearLayout workoutSummaryContainer,
      @NonNull LinearLayout workoutSummaryContentContainer,
      @NonNull TextView workoutSummaryDescription, @NonNull TextView workoutSummaryTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.botomBorder = botomBorder;
    this.headerView = headerView;
    this.listImg = listImg;
    this.listLayout = listLayout;
    this.logWorkoutBtn = logWorkoutBtn;
    this.overviewAndTagContainer = overviewAndTagContainer;
    this.programOverviewContainer = programOverviewContainer;
    this.programOverviewTitle = programOverviewTitle;
    this.tabLayout = tabLayout;
    this.tagsRecyclerView = tagsRecyclerView;
    this.viewPager = viewPager;
    this.workoutContentContainer = workoutContentContainer;
    this.workoutContentDescription = workoutContentDescription;
    this.workoutContentTitle = workoutContentTitle;
    this.workoutSummaryContainer = workoutSummaryContainer;
    this.workoutSummaryContentContainer = workoutSummaryContentContainer;
    this.workoutSummaryDescription = workoutSummaryDescription;
    this.workoutSummaryTitle = workoutSummaryTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays detached, and its layout_ attributes are not turned
   * into LayoutParams, as LayoutInflater does when given no root.
   */
  @NonNull
  public static FragmentViewWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only provides LayoutParams; attaching is
    // left to the next step, and there attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_workout_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing view throws only after the tree is already in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree. The root must be a LinearLayout, but that cast happens only at the
   * final return, so ClassCastException for a wrong root type can arise only once every id lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentViewWorkoutPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if tab_layout is absent, the lookups before it succeed, id is left holding
    // R.id.tab_layout, and the thrown message ends with that id's resource name in
    // package:type/entry form.
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another class under this id throws ClassCastException here rather than breaking out.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.botom_border;
      View botomBorder = ViewBindings.findChildViewById(rootView, id);
      if (botomBorder == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because the field stores a binding made from this view, not the
      // view itself.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Built right after the header is found and before the later lookups; anything
      // HeaderViewTitleBinding.bind throws is not caught here, so it ends this bind before any
      // later missing id would be reported.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.list_img;
      ImageView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.log_workout_btn;
      Button logWorkoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutBtn == null) {
        break missingId;
      }

      id = R.id.overview_and_tag_container;
      LinearLayout overviewAndTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewAndTagContainer == null) {
        break missingId;
      }

      id = R.id.program_overview_container;
      LinearLayout programOverviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewContainer == null) {
        break missingId;
      }

      id = R.id.program_overview_title;
      TextView programOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_content_container;
      LinearLayout workoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentContainer == null) {
        break missingId;
      }

      id = R.id.workout_content_description;
      TextView workoutContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentDescription == null) {
        break missingId;
      }

      id = R.id.workout_content_title;
      TextView workoutContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentTitle == null) {
        break missingId;
      }

      id = R.id.workout_summary_container;
      LinearLayout workoutSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryContainer == null) {
        break missingId;
      }

      id = R.id.workout_summary_content_container;
      LinearLayout workoutSummaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryContentContainer == null) {
        break missingId;
      }

      id = R.id.workout_summary_description;
      TextView workoutSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryDescription == null) {
        break missingId;
      }

      id = R.id.workout_summary_title;
      TextView workoutSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryTitle == null) {
        break missingId;
      }

      // The only check of the root's type is this cast, and it is reached only after all lookups
      // and the header binding have succeeded.
      return new FragmentViewWorkoutPlanBinding((LinearLayout) rootView, arrow,
          attachmentsRecyclerView, botomBorder, binding_headerView, listImg, listLayout,
          logWorkoutBtn, overviewAndTagContainer, programOverviewContainer, programOverviewTitle,
          tabLayout, tagsRecyclerView, viewPager, workoutContentContainer, workoutContentDescription,
          workoutContentTitle, workoutSummaryContainer, workoutSummaryContentContainer,
          workoutSummaryDescription, workoutSummaryTitle);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
