/*
 * Binds the vault screen: a LinearLayout root holding add-file, add-folder and clear-search
 * buttons, a search field, a RecyclerView, a NestedScrollView, a SwipeRefreshLayout, a not-found
 * label, two player views with a container, and a nested header binding. inflate hands the view to
 * bind, which checks twelve ids one after another. header_view is passed to HeaderViewBinding.bind
 * and kept as that nested binding. The first absent id ends binding with a NullPointerException
 * naming it, so a returned binding has every field non-null.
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
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class VaultViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addFileButton;

  @NonNull
  public final ImageButton addFolderButton;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * Typed as ExoPlayer's PlayerControlView. The generic lookup result is assigned to this type, so
   * a view of another class under exo_player fails with ClassCastException at that assignment.
   */
  @NonNull
  public final PlayerControlView exoPlayer;

  /**
   * A separate LinearLayout child, held apart from exoPlayer and bound under its own id.
   */
  @NonNull
  public final LinearLayout exoPlayerContainer;

  /**
   * Holds the nested binding produced from the header_view child, not the raw View.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  /**
   * Typed as JcPlayerView from the imported player library. Like exoPlayer, it must be present
   * under its id, or binding fails.
   */
  @NonNull
  public final JcPlayerView jcplayer;

  @NonNull
  public final TextView notFoundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Takes the root plus twelve children in field order. bind passes them in the same order, so the
   * parameter order and the call in bind must change together.
   */
  private VaultViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addFileButton, @NonNull ImageButton addFolderButton,
      @NonNull ImageButton clearSearchButton, @NonNull PlayerControlView exoPlayer,
      @NonNull LinearLayout exoPlayerContainer, @NonNull HeaderViewBinding headerView,
      @NonNull JcPlayerView jcplayer, @NonNull TextView notFoundView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.addFolderButton = addFolderButton;
    this.clearSearchButton = clearSearchButton;
    this.exoPlayer = exoPlayer;
    this.exoPlayerContainer = exoPlayerContainer;
    this.headerView = headerView;
    this.jcplayer = jcplayer;
    this.notFoundView = notFoundView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. When attachToParent is true, addView
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.vault_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultViewFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically by id, from add_file_button to swipe_refresh_layout. When
      // several views are absent, the alphabetically first one is reported.
      id = R.id.add_file_button;
      ImageButton addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.add_folder_button;
      ImageButton addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.exo_player;
      // findChildViewById is generic, so the cast to PlayerControlView happens at this assignment,
      // not inside the lookup.
      PlayerControlView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.exo_player_container;
      LinearLayout exoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View. Only a null result reaches the missing-id path; anything
      // HeaderViewBinding.bind throws on the next line propagates unchanged.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before jcplayer and the later views are checked, so a failure inside the nested bind
      // comes first.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.jcplayer;
      JcPlayerView jcplayer = ViewBindings.findChildViewById(rootView, id);
      if (jcplayer == null) {
        break missingId;
      }

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must still be a LinearLayout for
      // the cast to succeed.
      return new VaultViewFragmentBinding((LinearLayout) rootView, addFileButton, addFolderButton,
          clearSearchButton, exoPlayer, exoPlayerContainer, binding_headerView, jcplayer,
          notFoundView, recyclerView, scrollView, searchEditText, swipeRefreshLayout);
    }
    // Example: if only scroll_view is absent, id holds R.id.scroll_view here, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
