/*
 * Gives typed references to the views of the fragment_exercises layout, whose root is a
 * ConstraintLayout, with the header section held as a nested HeaderViewTitleBinding. Instances
 * come from inflate, which ends in bind, or from calling bind on a view the caller already has.
 * FragmentExercisesBottomSheetBinding uses the second path, calling bind on the view found under
 * its include_fragment_exercises id. bind resolves fourteen ids in order and throws a
 * NullPointerException naming the first one missing, so the same checks apply whether this layout
 * stands alone or sits inside the bottom sheet.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentExercisesBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout after all lookups, so any view passed in must have
   * this type, including the included one from the bottom sheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addExercisesBtn;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final TextView createNewExercise;

  @NonNull
  public final ImageButton exerciseDropdownArrowBtn;

  @NonNull
  public final Spinner exerciseSearchDropdown;

  @NonNull
  public final LinearLayout exerciseSearchDropdownContainer;

  /**
   * Binding for the header section. The header's own views are fields of that binding, not of this
   * class.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final TextView nothingFoundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout serchButtonNew;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A MultiAutoCompleteTextView completes several separate entries in one field only once a
   * tokenizer is set on it.
   */
  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  private FragmentExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addExercisesBtn, @NonNull ImageButton clearSearchButton,
      @NonNull TextView createNewExercise, @NonNull ImageButton exerciseDropdownArrowBtn,
      @NonNull Spinner exerciseSearchDropdown,
      @NonNull LinearLayout exerciseSearchDropdownContainer, @NonNull HeaderViewTitleBinding headerView,
      @NonNull TextView nothingFoundView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
      @NonNull LinearLayout serchButtonNew, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MultiAutoCompleteTextView tagsAutoComplete) {
    this.rootView = rootView;
    this.addExercisesBtn = addExercisesBtn;
    this.clearSearchButton = clearSearchButton;
    this.createNewExercise = createNewExercise;
    this.exerciseDropdownArrowBtn = exerciseDropdownArrowBtn;
    this.exerciseSearchDropdown = exerciseSearchDropdown;
    this.exerciseSearchDropdownContainer = exerciseSearchDropdownContainer;
    this.headerView = headerView;
    this.nothingFoundView = nothingFoundView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.serchButtonNew = serchButtonNew;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsAutoComplete = tagsAutoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, since attaching inside inflate would return the parent.
    // bind needs the layout root, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_exercises, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break leaves id on the missing view. If only
    // tags_auto_complete is absent, all thirteen earlier lookups succeed and the error names that
    // last id.
    missingId: {
      id = R.id.add_exercises_btn;
      Button addExercisesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addExercisesBtn == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_new_exercise;
      TextView createNewExercise = ViewBindings.findChildViewById(rootView, id);
      if (createNewExercise == null) {
        break missingId;
      }

      id = R.id.exercise_dropdown_arrow_btn;
      ImageButton exerciseDropdownArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDropdownArrowBtn == null) {
        break missingId;
      }

      id = R.id.exercise_search_dropdown;
      Spinner exerciseSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSearchDropdown == null) {
        break missingId;
      }

      id = R.id.exercise_search_dropdown_container;
      LinearLayout exerciseSearchDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSearchDropdownContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The found header view is wrapped in its binding at once, and the wrapper is what the
      // constructor stores.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.nothing_found_view;
      TextView nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Lookups reach views nested at any depth below the root's children, so views inside the
      // scroll view are found the same way as their siblings.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.serch_button_new;
      LinearLayout serchButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (serchButtonNew == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tags_auto_complete;
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. This cast is the last check, and it throws a
      // ClassCastException, not a NullPointerException, if the root is of another type.
      return new FragmentExercisesBinding((ConstraintLayout) rootView, addExercisesBtn,
          clearSearchButton, createNewExercise, exerciseDropdownArrowBtn, exerciseSearchDropdown,
          exerciseSearchDropdownContainer, binding_headerView, nothingFoundView, recyclerView,
          scrollView, searchEditText, serchButtonNew, swipeRefreshLayout, tagsAutoComplete);
    }
    // id still holds the value from the lookup that broke out, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
