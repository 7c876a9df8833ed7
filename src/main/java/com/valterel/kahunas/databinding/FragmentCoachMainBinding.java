/*
 * Gives typed access to the two required children of the fragment_coach_main layout: an included
 * header, wrapped in its own binding, and a bottom navigation view. The inflate overloads hand the
 * inflated root to bind. bind throws a NullPointerException that names the first id it cannot
 * find.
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

import com.valterel.kahunas.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentCoachMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderMainViewBinding headerView;

  @NonNull
  public final BottomNavigationView navView;

  private FragmentCoachMainBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderMainViewBinding headerView, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coach_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports the right view.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderMainViewBinding binding_headerView = HeaderMainViewBinding.bind(headerView);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout root must be one.
      return new FragmentCoachMainBinding((LinearLayout) rootView, binding_headerView, navView);
    }
    // The numeric id becomes a resource name, such as package:id/nav_view, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
