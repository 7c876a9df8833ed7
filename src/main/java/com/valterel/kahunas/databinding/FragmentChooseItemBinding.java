/*
 * Gives typed access to the views of a layout with a ConstraintLayout root and seven required
 * children. inflate turns R.layout.fragment_choose_item into a view tree, then bind looks up each
 * child by id. The immutable binding is built only when every lookup succeeds. The first absent
 * child ends in a NullPointerException naming its id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentChooseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type follows the cast in bind, which fails if the layout's top
   * element is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView titleTextView;

  private FragmentChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull ImageView closeButton,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout searchBar, @NonNull EditText searchEditText,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.searchEditText = searchEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the result is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Because attaching is done
    // explicitly, both flag values give bind the same view.
    View root = inflater.inflate(R.layout.fragment_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path. id has just been set to the failed
    // id, so the message points at the first missing view in this order.
    missingId: {
      id = R.id.clear_search_button;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class causes ClassCastException here rather than a missing-id error.
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentChooseItemBinding((ConstraintLayout) rootView, clearSearchButton,
          closeButton, recyclerView, scrollView, searchBar, searchEditText, titleTextView);
    }
    // getResourceName turns the integer id into its package-qualified name, so a missing
    // close_button is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
