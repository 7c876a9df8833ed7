/*
 * Builds a holder for the fragment_messages layout: a search field with its clear button and
 * container, a nested header binding, an empty-state TextView, and a refreshable, scrolling
 * RecyclerView under a LinearLayout root. inflate inflates and optionally attaches the layout,
 * then calls bind. bind finds each view by id in a fixed order and creates the instance only when
 * all are present. Otherwise it throws, naming the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * Holds the header's binding from HeaderViewBinding.bind rather than the header view itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView noMessagesView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so every instance comes from bind with all views non-null. The
   * fields are final and keep those views.
   */
  private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearSearchButton, @NonNull HeaderViewBinding headerView, @NonNull TextView noMessagesView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText, @NonNull LinearLayout searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.headerView = headerView;
    this.noMessagesView = noMessagesView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent, so its layout_ attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root even when a parent is given, while that parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so a break reports the view that failed. For example, if
    // search_edit_text is absent, clear_search_button through scroll_view are found, id holds
    // R.id.search_edit_text, and search_view and swipe_refresh_layout are never looked up.
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is kept as a View here because the class has no field for it. The header
      // binding is built from it next.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the later lookups. An exception from it leaves this method directly, not
      // through the missing-id message.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.no_messages_view;
      TextView noMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesView == null) {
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

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This needs all eight lookups to have succeeded and the root to be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FragmentMessagesBinding((LinearLayout) rootView, clearSearchButton, binding_headerView, noMessagesView, recyclerView, scrollView, searchEditText, searchView, swipeRefreshLayout);
    }
    // Converts the id from the failed step into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
