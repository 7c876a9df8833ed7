/*
 * Holds activity_message_list_search's close button, search input and result list, found by id
 * under the root. inflate inflates unattached, adds the root to the parent only when asked, then
 * calls bind. bind checks the three views in order and throws NullPointerException naming the
 * first missing one. The search input and result list are Stream chat UI views.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import io.getstream.chat.android.ui.feature.search.SearchInputView;
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

/**
 * Holds the views of activity_message_list_search: the message search screen: close button, search
 * input and results list.
 */
public final class ActivityMessageListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SearchInputView searchInputView;

  @NonNull
  public final SearchResultListView searchResultListView;

  /**
   * Private, so only bind constructs it, once all three views are found.
   */
  private ActivityMessageListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull SearchInputView searchInputView,
      @NonNull SearchResultListView searchResultListView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.searchInputView = searchInputView;
    this.searchResultListView = searchResultListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back for bind. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_message_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The close button is checked first, then the input, then the results, so the first missing
      // view in that order is the one named.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.search_input_view;
      SearchInputView searchInputView = ViewBindings.findChildViewById(rootView, id);
      if (searchInputView == null) {
        break missingId;
      }

      id = R.id.search_result_list_view;
      SearchResultListView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityMessageListSearchBinding((LinearLayout) rootView, closeButton,
          searchInputView, searchResultListView);
    }
    // Turns the int id into its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
