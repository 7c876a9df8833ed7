/*
 * Binds the views of the fragment_view_plans_container layout to typed, non-null fields. Callers
 * either inflate the layout through inflate, which hands the new root to bind, or pass an existing
 * root to bind directly. bind resolves 16 children by id in a fixed order and wraps the header
 * view in a HeaderViewBinding. It constructs the instance only once every lookup succeeds, and any
 * miss throws with the name of the first failing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * The private constructor leaves bind as the only way to obtain an instance, so each field is
 * non-null.
 */
public final class FragmentViewPlansContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ScrollView contentTextViewContainer;

  @NonNull
  public final LinearLayout docAttachedView;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final RecyclerView docsRecyclerView;

  /**
   * Stored as a nested binding, so the header's own views are reached through its fields rather
   * than through further lookups.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button logWorkoutButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton shoppingListButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout videoAttachedView;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageButton workoutLogbookBtn;

  private FragmentViewPlansContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull ScrollView contentTextViewContainer,
      @NonNull LinearLayout docAttachedView, @NonNull ImageView docIcon, @NonNull TextView docTitle,
      @NonNull RecyclerView docsRecyclerView, @NonNull HeaderViewBinding headerView,
      @NonNull Button logWorkoutButton, @NonNull ImageButton menuButton,
      @NonNull ImageButton shoppingListButton, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout videoAttachedView, @NonNull ImageView videoIcon,
      @NonNull TextView videoTitle, @NonNull ViewPager2 viewPager,
      @NonNull ImageButton workoutLogbookBtn) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.contentTextViewContainer = contentTextViewContainer;
    this.docAttachedView = docAttachedView;
    this.docIcon = docIcon;
    this.docTitle = docTitle;
    this.docsRecyclerView = docsRecyclerView;
    this.headerView = headerView;
    this.logWorkoutButton = logWorkoutButton;
    this.menuButton = menuButton;
    this.shoppingListButton = shoppingListButton;
    this.tabLayout = tabLayout;
    this.videoAttachedView = videoAttachedView;
    this.videoIcon = videoIcon;
    this.videoTitle = videoTitle;
    this.viewPager = viewPager;
    this.workoutLogbookBtn = workoutLogbookBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout, the view to place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentViewPlansContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no parent layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPlansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the new root rather than the parent,
    // which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_view_plans_container, parent, false);
    // Passing true requires a non-null parent, because addView is called on it; the root is
    // attached before bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPlansContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends with a return, so the error code below is reached only by a break, and the
    // first missing id in this order is the one reported.
    missingId: {
      id = R.id.content_text_view;
      // A view found with the right id but a different class fails with a ClassCastException at
      // this assignment rather than with a break.
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view_container;
      ScrollView contentTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentTextViewContainer == null) {
        break missingId;
      }

      id = R.id.doc_attached_view;
      LinearLayout docAttachedView = ViewBindings.findChildViewById(rootView, id);
      if (docAttachedView == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.doc_title;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.docs_recycler_view;
      RecyclerView docsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (docsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the later lookups run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.log_workout_button;
      Button logWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.shopping_list_button;
      ImageButton shoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.video_attached_view;
      LinearLayout videoAttachedView = ViewBindings.findChildViewById(rootView, id);
      if (videoAttachedView == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_logbook_btn;
      ImageButton workoutLogbookBtn = ViewBindings.findChildViewById(rootView, id);
      if (workoutLogbookBtn == null) {
        break missingId;
      }

      // Unlike the children, the root is cast only here, after all 16 lookups pass, so a root that
      // is not a LinearLayout throws ClassCastException only when every child exists. The
      // arguments must match the constructor order.
      return new FragmentViewPlansContainerBinding((LinearLayout) rootView, contentTextView,
          contentTextViewContainer, docAttachedView, docIcon, docTitle, docsRecyclerView,
          binding_headerView, logWorkoutButton, menuButton, shoppingListButton, tabLayout,
          videoAttachedView, videoIcon, videoTitle, viewPager, workoutLogbookBtn);
    }
    // getResourceName gives the package:id/entry form, so a missing view_pager yields a message
    // ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
