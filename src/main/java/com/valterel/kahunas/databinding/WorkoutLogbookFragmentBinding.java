/*
 * Gives typed, non-null access to the header, tab strip and pager of the workout_logbook_fragment
 * layout. The inflate overloads produce the root and pass it to bind. bind finds the three
 * required children, wraps the header child in its own binding, and only then calls the private
 * constructor. A missing ID stops binding with a NullPointerException naming that ID, so no
 * partial instance escapes.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding that enables easier interaction with the views in the
 * {@code workout_logbook_fragment} layout.
 */
public final class WorkoutLogbookFragmentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the object returned by HeaderViewBinding.bind for the header_view child, not the raw
   * view.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, passing values it has already checked for null.
   */
  private WorkoutLogbookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutLogbookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutLogbookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; addView attaches when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.workout_logbook_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutLogbookFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // An exception thrown by HeaderViewBinding.bind propagates before tab_layout and view_pager
      // are looked up.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new WorkoutLogbookFragmentBinding((LinearLayout) rootView, binding_headerView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing view_pager gives a message ending in
    // id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
