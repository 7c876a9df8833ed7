/*
 * Binds the fragment_view_check_in_container layout, exposing an avatar image, a chat button, an
 * included title header, a user row, a name label and a pager over a LinearLayout root. Either
 * inflate overload inflates the root and calls bind, and a caller with an existing view can call
 * bind directly. bind resolves the six children in a fixed order, wraps the header in a
 * HeaderViewTitleBinding, and throws a NullPointerException naming the first id not found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;

public final class FragmentViewCheckInContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageButton chatButton;

  /**
   * Stored as the HeaderViewTitleBinding that bind builds over the header view, not as the raw
   * view.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final LinearLayout topUserView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Found under the same view_pager id used by other layouts; the lookup in bind stays within this
   * root's own subtree.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentViewCheckInContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageButton chatButton,
      @NonNull HeaderViewTitleBinding headerView, @NonNull LinearLayout topUserView,
      @NonNull TextView userNameTextView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.chatButton = chatButton;
    this.headerView = headerView;
    this.topUserView = topUserView;
    this.userNameTextView = userNameTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCheckInContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCheckInContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_check_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCheckInContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Only a break leaves this block without returning, so the lines after it always report the id
    // of a view that was missing.
    missingId: {
      // Checked first: if the avatar and chat button are both absent, the error names
      // avatar_image_view.
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before top_user_view and the later views are looked up, so anything this call throws
      // comes first.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.top_user_view;
      LinearLayout topUserView = ViewBindings.findChildViewById(rootView, id);
      if (topUserView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException
      // replaces the missing-view error.
      return new FragmentViewCheckInContainerBinding((LinearLayout) rootView, avatarImageView,
          chatButton, binding_headerView, topUserView, userNameTextView, viewPager);
    }
    // id holds the id assigned just before the failed lookup, for example user_name_text_view when
    // only the name label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
