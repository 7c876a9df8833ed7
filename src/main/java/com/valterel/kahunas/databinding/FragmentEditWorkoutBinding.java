/*
 * Gives typed access to a workout-editing layout rooted in a LinearLayout, with a title input,
 * add-day and save buttons, a TabLayout, a ViewPager2 and an included header. Both inflate paths
 * end in bind, which looks up the six children in order and constructs the object only when all
 * are present. The tab strip and the pager are exposed as separate fields, and nothing here links
 * them.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEditWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addDayButton;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button saveButton;

  /**
   * TabLayout comes from the Material Components library; the other views here are framework or
   * AndroidX views.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEditWorkoutBinding(@NonNull LinearLayout rootView, @NonNull Button addDayButton,
      @NonNull HeaderViewBinding headerView, @NonNull Button saveButton,
      @NonNull TabLayout tabLayout, @NonNull EditText titleInputText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addDayButton = addDayButton;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.titleInputText = titleInputText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated LinearLayout, not the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_edit_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any type other than LinearLayout makes the cast at the return throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentEditWorkoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any lookup skips the constructor. For example, a missing tab_layout leaves id
    // as R.id.tab_layout and skips the title and pager lookups.
    missingId: {
      id = R.id.add_day_button;
      Button addDayButton = ViewBindings.findChildViewById(rootView, id);
      if (addDayButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Called only after the null check, since the header's binding is built from the found view.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentEditWorkoutBinding((LinearLayout) rootView, addDayButton,
          binding_headerView, saveButton, tabLayout, titleInputText, viewPager);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
