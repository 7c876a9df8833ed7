/*
 * Exposes the fragment_upgrade_complete_dialog layout as a ConstraintLayout root plus a list, two
 * title containers, an image close button and a continue button. Either inflate overload produces
 * the root view and passes it to bind, and callers holding an inflated view can call bind
 * directly. bind checks the five children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned holder never has a null field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentUpgradeCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout title1Container;

  @NonNull
  public final LinearLayout title2Container;

  /**
   * An ImageButton, unlike the continue button, which is a plain Button; each id must resolve to
   * its own type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton upgradeCompleteCloseBtn;

  @NonNull
  public final Button upgradeCompleteContinueBtn;

  /**
   * Private, so the only way to obtain an instance is through bind after every lookup has
   * succeeded.
   */
  private FragmentUpgradeCompleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout title1Container,
      @NonNull LinearLayout title2Container, @NonNull ImageButton upgradeCompleteCloseBtn,
      @NonNull Button upgradeCompleteContinueBtn) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.title1Container = title1Container;
    this.title2Container = title2Container;
    this.upgradeCompleteCloseBtn = upgradeCompleteCloseBtn;
    this.upgradeCompleteContinueBtn = upgradeCompleteContinueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout, so callers get the root's real type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without adding it
    // yet.
    View root = inflater.inflate(R.layout.fragment_upgrade_complete_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeCompleteDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Leaving this block by break skips the return, so the lines after it run only when a lookup
    // failed, with id set to that lookup's id.
    missingId: {
      // Checked first, so when the list and any later view are both absent, the list's id is the
      // one reported.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title1_container;
      LinearLayout title1Container = ViewBindings.findChildViewById(rootView, id);
      if (title1Container == null) {
        break missingId;
      }

      id = R.id.title2_container;
      LinearLayout title2Container = ViewBindings.findChildViewById(rootView, id);
      if (title2Container == null) {
        break missingId;
      }

      id = R.id.upgrade_complete_close_btn;
      ImageButton upgradeCompleteCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCompleteCloseBtn == null) {
        break missingId;
      }

      id = R.id.upgrade_complete_continue_btn;
      Button upgradeCompleteContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCompleteContinueBtn == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root makes this
      // throw ClassCastException.
      return new FragmentUpgradeCompleteDialogBinding((ConstraintLayout) rootView, recyclerview,
          title1Container, title2Container, upgradeCompleteCloseBtn, upgradeCompleteContinueBtn);
    }
    // For a missing close button this gives a name such as
    // "com.valterel.kahunas:id/upgrade_complete_close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
