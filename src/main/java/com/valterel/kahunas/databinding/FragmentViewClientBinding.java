/*
 * Wraps the client screen layout, whose root is a ConstraintLayout, in an object whose fields are
 * its plain child views together with the bindings of three included layouts. A caller either
 * inflates it through an inflate overload or passes an existing root to bind. bind resolves the
 * children one by one in a fixed order, wraps each included root with that layout's own bind, and
 * constructs the instance only when nothing is missing. Otherwise it throws with the resource name
 * of the first absent id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewClientBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkInDayTextView;

  /**
   * Binding of an included client item layout; its inner views are reached through this object's
   * fields.
   */
  @NonNull
  public final ItemClientBinding clientView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LoadingDialogBinding loadingDialogLayout;

  @NonNull
  public final TextView packageTextView;

  @NonNull
  public final RecyclerView sectionsRecycler;

  @NonNull
  public final TextView totalWeeksTextView;

  @NonNull
  public final GoalTimerViewBinding viewClientGoalCountdownView;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private FragmentViewClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkInDayTextView, @NonNull ItemClientBinding clientView,
      @NonNull ConstraintLayout loadingContainer,
      @NonNull LoadingDialogBinding loadingDialogLayout, @NonNull TextView packageTextView,
      @NonNull RecyclerView sectionsRecycler, @NonNull TextView totalWeeksTextView,
      @NonNull GoalTimerViewBinding viewClientGoalCountdownView) {
    this.rootView = rootView;
    this.checkInDayTextView = checkInDayTextView;
    this.clientView = clientView;
    this.loadingContainer = loadingContainer;
    this.loadingDialogLayout = loadingDialogLayout;
    this.packageTextView = packageTextView;
    this.sectionsRecycler = sectionsRecycler;
    this.totalWeeksTextView = totalWeeksTextView;
    this.viewClientGoalCountdownView = viewClientGoalCountdownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root, while the third
    // argument false keeps it detached; the following addView attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_view_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewClientBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are missing,
    // because the block is left at the first null.
    missingId: {
      id = R.id.check_in_day_text_view;
      TextView checkInDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkInDayTextView == null) {
        break missingId;
      }

      id = R.id.client_view;
      // Included layouts are located by the id set on the include; the view found is the root of
      // that included layout.
      View clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }
      ItemClientBinding binding_clientView = ItemClientBinding.bind(clientView);

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_dialog_layout;
      View loadingDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported here
      // under loading_dialog_layout rather than inside the nested binding.
      LoadingDialogBinding binding_loadingDialogLayout = LoadingDialogBinding.bind(loadingDialogLayout);

      id = R.id.package_text_view;
      TextView packageTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageTextView == null) {
        break missingId;
      }

      id = R.id.sections_recycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      id = R.id.total_weeks_text_view;
      TextView totalWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalWeeksTextView == null) {
        break missingId;
      }

      id = R.id.view_client_goal_countdown_view;
      View viewClientGoalCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (viewClientGoalCountdownView == null) {
        break missingId;
      }
      // This is the last of the three nested bindings, so an absent countdown view is the last id
      // that can be reported.
      GoalTimerViewBinding binding_viewClientGoalCountdownView = GoalTimerViewBinding.bind(viewClientGoalCountdownView);

      return new FragmentViewClientBinding((ConstraintLayout) rootView, checkInDayTextView,
          binding_clientView, loadingContainer, binding_loadingDialogLayout, packageTextView,
          sectionsRecycler, totalWeeksTextView, binding_viewClientGoalCountdownView);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
