/*
 * Binds the goal-edit screen layout, rooted at a LinearLayout, to typed fields for a form list, a
 * nested header, a scroll container and a submit button. inflate builds the tree, and bind
 * resolves the four children in field order, wrapping the header view in a HeaderViewBinding
 * before moving on. A missing child stops binding at once with a NullPointerException, so no
 * partly filled instance is returned.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class GoalEditFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView formRecyclerView;

  /**
   * A nested binding over the header_view child rather than the child itself; the header's own
   * views are reached through it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  private GoalEditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView formRecyclerView, @NonNull HeaderViewBinding headerView,
      @NonNull NestedScrollView scrollView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.formRecyclerView = formRecyclerView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalEditFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out on the first null, so no later ID is looked up once one is missing.
    missingId: {
      id = R.id.form_recycler_view;
      RecyclerView formRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before scroll_view is checked, so any exception thrown while binding the header
      // surfaces ahead of a missing scroll_view or submit_button.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new GoalEditFragmentBinding((LinearLayout) rootView, formRecyclerView,
          binding_headerView, scrollView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
