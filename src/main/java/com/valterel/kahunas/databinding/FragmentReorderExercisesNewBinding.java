/*
 * Binds the fragment_reorder_exercises_new layout, which carries three parallel sections (warm-up,
 * workout and cool-down), each made of a title text view and its own RecyclerView, plus a
 * bottom-sheet header and a save button. The inflate overloads create the tree and defer to bind.
 * bind looks up eight ids one after another and either returns a fully populated binding or
 * throws, naming the first absent id. Fields are final and set once in the private constructor, so
 * the object stays a fixed record of the views found at bind time.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentReorderExercisesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the header include; callers reach its inner views through this nested binding, not
   * through the root.
   */
  @NonNull
  public final HeaderViewBottomsheetBinding headerView;

  @NonNull
  public final RecyclerView reorderCooldownRecyclerView;

  @NonNull
  public final TextView reorderCooldownTitle;

  @NonNull
  public final RecyclerView reorderWarmupRecyclerView;

  @NonNull
  public final TextView reorderWarmupTitle;

  @NonNull
  public final RecyclerView reorderWorkoutRecyclerView;

  @NonNull
  public final TextView reorderWorkoutTitle;

  @NonNull
  public final Button saveWorkoutBtn;

  /**
   * Parameters follow the alphabetical order of the field names: cool-down, then warm-up, then
   * workout. Swapping two RecyclerView or two TextView arguments would still compile but would
   * bind the wrong section.
   */
  private FragmentReorderExercisesNewBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBottomsheetBinding headerView,
      @NonNull RecyclerView reorderCooldownRecyclerView, @NonNull TextView reorderCooldownTitle,
      @NonNull RecyclerView reorderWarmupRecyclerView, @NonNull TextView reorderWarmupTitle,
      @NonNull RecyclerView reorderWorkoutRecyclerView, @NonNull TextView reorderWorkoutTitle,
      @NonNull Button saveWorkoutBtn) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.reorderCooldownRecyclerView = reorderCooldownRecyclerView;
    this.reorderCooldownTitle = reorderCooldownTitle;
    this.reorderWarmupRecyclerView = reorderWarmupRecyclerView;
    this.reorderWarmupTitle = reorderWarmupTitle;
    this.reorderWorkoutRecyclerView = reorderWorkoutRecyclerView;
    this.reorderWorkoutTitle = reorderWorkoutTitle;
    this.saveWorkoutBtn = saveWorkoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReorderExercisesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created standalone, and the caller
    // attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReorderExercisesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reorder_exercises_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReorderExercisesNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookup order matches the constructor order. With both warm-up views missing, the error names
    // reorder_warmup_recycler_view, which is checked before reorder_warmup_title.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is created as soon as the header is found, before the later lookups. If
      // a later id is missing, this binding is dropped along with the exception.
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      id = R.id.reorder_cooldown_recycler_view;
      RecyclerView reorderCooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderCooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_cooldown_title;
      TextView reorderCooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (reorderCooldownTitle == null) {
        break missingId;
      }

      id = R.id.reorder_warmup_recycler_view;
      RecyclerView reorderWarmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderWarmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_warmup_title;
      TextView reorderWarmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (reorderWarmupTitle == null) {
        break missingId;
      }

      id = R.id.reorder_workout_recycler_view;
      RecyclerView reorderWorkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderWorkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_workout_title;
      TextView reorderWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (reorderWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.save_workout_btn;
      Button saveWorkoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutBtn == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new FragmentReorderExercisesNewBinding((LinearLayout) rootView, binding_headerView,
          reorderCooldownRecyclerView, reorderCooldownTitle, reorderWarmupRecyclerView,
          reorderWarmupTitle, reorderWorkoutRecyclerView, reorderWorkoutTitle, saveWorkoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
