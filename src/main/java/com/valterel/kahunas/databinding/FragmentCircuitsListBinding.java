/*
 * Collects typed references to a layout rooted in a LinearLayout, including a nested binding for
 * its header. The two inflate overloads create the tree from R.layout.fragment_circuits_list and
 * pass its root to bind. bind resolves eleven required children by id, wraps the header in
 * HeaderViewTitleBinding, and then calls the private constructor. No instance is created unless
 * every lookup succeeds.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCircuitsListBinding implements ViewBinding {
  /**
   * This is the LinearLayout root, and it is distinct from swipeRefreshLayout, which here is a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final LinearLayout createNewBtn;

  @NonNull
  public final ImageButton exerciseDropdownArrowBtn;

  @NonNull
  public final Spinner exerciseSearchDropdown;

  @NonNull
  public final LinearLayout exerciseSearchDropdownContainer;

  /**
   * This is a nested HeaderViewTitleBinding, not a View, and callers reach the header's own
   * children through it.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  private FragmentCircuitsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull LinearLayout createNewBtn,
      @NonNull ImageButton exerciseDropdownArrowBtn, @NonNull Spinner exerciseSearchDropdown,
      @NonNull LinearLayout exerciseSearchDropdownContainer,
      @NonNull HeaderViewTitleBinding headerView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MultiAutoCompleteTextView tagsAutoComplete) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.createNewBtn = createNewBtn;
    this.exerciseDropdownArrowBtn = exerciseDropdownArrowBtn;
    this.exerciseSearchDropdown = exerciseSearchDropdown;
    this.exerciseSearchDropdownContainer = exerciseSearchDropdownContainer;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsAutoComplete = tagsAutoComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircuitsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircuitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching is a
    // separate addView, so the binding always wraps the layout root. Requesting attachment with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_circuits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircuitsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this fixed order and stop at the first null. For example, if both
    // exercise_search_dropdown and tags_auto_complete are missing, only exercise_search_dropdown
    // is reported because it is checked first.
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_new_btn;
      LinearLayout createNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewBtn == null) {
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
      // Found as a plain View because only its presence is checked here;
      // HeaderViewTitleBinding.bind then resolves the header's contents.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Unlike FragmentCheckInsBinding, the refresh layout here is a required child, so a layout
      // without this id fails binding.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tags_auto_complete;
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      return new FragmentCircuitsListBinding((LinearLayout) rootView, clearSearchButton,
          createNewBtn, exerciseDropdownArrowBtn, exerciseSearchDropdown,
          exerciseSearchDropdownContainer, binding_headerView, recyclerView, scrollView,
          searchEditText, swipeRefreshLayout, tagsAutoComplete);
    }
    // id is definitely assigned here because every break follows an assignment, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
