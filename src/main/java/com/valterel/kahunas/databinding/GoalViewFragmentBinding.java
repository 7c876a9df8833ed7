/*
 * Binds the goal detail screen, rooted at a LinearLayout. It exposes a create button, title and
 * date text, edit and delete images, a notes text with its separator, a scroll container and a
 * nested header. inflate builds the tree, and bind checks nine child IDs in alphabetical field
 * order, building the instance only when all are found. The header child becomes a
 * HeaderViewBinding, the same type GoalEditFragmentBinding uses for its header_view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class GoalViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createGoalButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView goalTitleTextView;

  /**
   * goalView is the ScrollView child with ID goal_view, not the root; getRoot returns the
   * enclosing LinearLayout.
   */
  @NonNull
  public final ScrollView goalView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final FrameLayout notesSeparatorView;

  @NonNull
  public final TextView notesTextView;

  private GoalViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button createGoalButton, @NonNull TextView dateTextView,
      @NonNull ImageView deleteButton, @NonNull ImageView editButton,
      @NonNull TextView goalTitleTextView, @NonNull ScrollView goalView,
      @NonNull HeaderViewBinding headerView, @NonNull FrameLayout notesSeparatorView,
      @NonNull TextView notesTextView) {
    this.rootView = rootView;
    this.createGoalButton = createGoalButton;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.goalTitleTextView = goalTitleTextView;
    this.goalView = goalView;
    this.headerView = headerView;
    this.notesSeparatorView = notesSeparatorView;
    this.notesTextView = notesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and nothing attached, so the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.goal_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalViewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All nine lookups share one id variable, so whichever check breaks first decides the reported
    // name. If both goal_view and notes_text_view are missing, only goal_view is reported, because
    // it is checked earlier.
    missingId: {
      id = R.id.create_goal_button;
      Button createGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (createGoalButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.goal_title_text_view;
      TextView goalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleTextView == null) {
        break missingId;
      }

      id = R.id.goal_view;
      ScrollView goalView = ViewBindings.findChildViewById(rootView, id);
      if (goalView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound between the goal_view and notes_separator_view checks, so an exception
      // from the nested bind is raised before the two notes views are looked up.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.notes_separator_view;
      FrameLayout notesSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (notesSeparatorView == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      return new GoalViewFragmentBinding((LinearLayout) rootView, createGoalButton, dateTextView,
          deleteButton, editButton, goalTitleTextView, goalView, binding_headerView,
          notesSeparatorView, notesTextView);
    }
    // Reached only through break; the ID is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
