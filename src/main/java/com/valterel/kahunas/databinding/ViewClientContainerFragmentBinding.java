/*
 * Gives typed access to the views of the view_client_container_fragment layout so callers skip
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds the required children, wraps the header child in its own binding, and only then calls the
 * private constructor, so every public field is non-null for the life of the instance. If the
 * layout lacks any required ID, bind throws a NullPointerException naming the first absent ID
 * instead of returning.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * {@code view_client_container_fragment} layout.
 */
public final class ViewClientContainerFragmentBinding implements ViewBinding {

  /**
   * Kept private and handed out by getRoot, which returns it as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of HeaderViewBinding.bind applied to the header_view child, not the child
   * view itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerClient;

  private ViewClientContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull ImageButton menuButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerClient) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.menuButton = menuButton;
    this.tabLayout = tabLayout;
    this.viewPagerClient = viewPagerClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClientContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent only supplies layout params,
    // and the explicit addView does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_client_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClientContainerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from HeaderViewBinding.bind leaves this method before the remaining three
      // lookups run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_client;
      ViewPager2 viewPagerClient = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerClient == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ViewClientContainerFragmentBinding((LinearLayout) rootView, binding_headerView,
          menuButton, tabLayout, viewPagerClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a missing menu_button gives a
    // message ending in id/menu_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
