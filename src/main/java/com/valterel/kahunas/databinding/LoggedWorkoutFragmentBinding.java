/*
 * Collects typed references to the logged-workout layout: the difficulty row, a nested header
 * binding, the list, and the total time and volume texts. inflate builds the view tree and passes
 * its root to bind. bind looks up each required view in a fixed order and hands the header view to
 * HeaderViewBinding for its own children. It then either returns a binding whose fields are all
 * non-null or throws, naming the first view it could not find. Fields are final and set once in
 * the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LoggedWorkoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout difficultyLevelContainer;

  @NonNull
  public final ImageView difficultyLevelImage;

  @NonNull
  public final TextView difficultyLevelText;

  /**
   * Holds a nested binding for the included header rather than a raw view, so the header's
   * children are reached through it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView totalVolumeText;

  private LoggedWorkoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout difficultyLevelContainer, @NonNull ImageView difficultyLevelImage,
      @NonNull TextView difficultyLevelText, @NonNull HeaderViewBinding headerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalTimeText,
      @NonNull TextView totalVolumeText) {
    this.rootView = rootView;
    this.difficultyLevelContainer = difficultyLevelContainer;
    this.difficultyLevelImage = difficultyLevelImage;
    this.difficultyLevelText = difficultyLevelText;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.totalTimeText = totalTimeText;
    this.totalVolumeText = totalVolumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params for the
    // root. Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.logged_workout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedWorkoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this block leaves id naming the view
    // that was not found. For example, if the container is present but the image is absent, the
    // exception names difficulty_level_image, and the later views are never looked up.
    missingId:
    {
      id = R.id.difficulty_level_container;
      LinearLayout difficultyLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelContainer == null) {
        break missingId;
      }

      id = R.id.difficulty_level_image;
      ImageView difficultyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelImage == null) {
        break missingId;
      }

      id = R.id.difficulty_level_text;
      TextView difficultyLevelText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelText == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binding the header here means a view missing inside the header throws from
      // HeaderViewBinding.bind before recycler_view and the two totals are checked.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.total_volume_text;
      TextView totalVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type therefore
      // fails with ClassCastException instead of the missing-view error.
      return new LoggedWorkoutFragmentBinding((LinearLayout) rootView, difficultyLevelContainer,
          difficultyLevelImage, difficultyLevelText, binding_headerView, recyclerView, totalTimeText,
          totalVolumeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
