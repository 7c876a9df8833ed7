/*
 * Gives typed access to the views of the fragment_account_details layout: an avatar with its edit
 * button, four text inputs, a save button and the terms and policy links, all under a
 * NestedScrollView root. inflate builds the layout and passes its root to bind, which resolves
 * each of the eleven child ids in a fixed order and builds the binding only if all are found.
 * Fields are final and public, and they are filled once by the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view object that was handed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView editAvatarButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView policyLinkTextview;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayout termsAndPolicyContainer;

  @NonNull
  public final TextView termsLinkTextview;

  private FragmentAccountDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView avatarCard, @NonNull ImageView avatarImageView,
      @NonNull ImageView editAvatarButton, @NonNull EditText emailEditText,
      @NonNull EditText firstNameEditText, @NonNull EditText lastNameEditText,
      @NonNull EditText phoneEditText, @NonNull TextView policyLinkTextview,
      @NonNull MaterialButton saveButton, @NonNull LinearLayout termsAndPolicyContainer,
      @NonNull TextView termsLinkTextview) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarImageView = avatarImageView;
    this.editAvatarButton = editAvatarButton;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.phoneEditText = phoneEditText;
    this.policyLinkTextview = policyLinkTextview;
    this.saveButton = saveButton;
    this.termsAndPolicyContainer = termsAndPolicyContainer;
    this.termsLinkTextview = termsLinkTextview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and not
    // parent. Attaching then happens by hand, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if both avatar_card and
    // save_button are absent, only avatar_card is named in the exception, because the block exits
    // before save_button is tried.
    missingId: {
      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.edit_avatar_button;
      ImageView editAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (editAvatarButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.policy_link_textview;
      TextView policyLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (policyLinkTextview == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.terms_and_policy_container;
      LinearLayout termsAndPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicyContainer == null) {
        break missingId;
      }

      id = R.id.terms_link_textview;
      TextView termsLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (termsLinkTextview == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all eleven children are found. A root of the
      // wrong type therefore surfaces as a ClassCastException only when every id resolves;
      // otherwise the missing-view exception comes first.
      return new FragmentAccountDetailsBinding((NestedScrollView) rootView, avatarCard,
          avatarImageView, editAvatarButton, emailEditText, firstNameEditText, lastNameEditText,
          phoneEditText, policyLinkTextview, saveButton, termsAndPolicyContainer,
          termsLinkTextview);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
