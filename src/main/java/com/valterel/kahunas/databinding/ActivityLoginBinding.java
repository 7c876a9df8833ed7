/*
 * Holds the views of activity_login, found by id and kept in final fields. Both inflate methods
 * inflate without attaching, add the root to the parent only when asked, and pass the root to
 * bind. bind looks up each required view in field-name order and throws NullPointerException
 * naming the first id it cannot find, so a built instance has every field set. dev_mode_view is an
 * included layout, so it is held as its own LoginDevModeBinding rather than as a bare View.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.valterel.kahunas.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dev mode controls are reached through this nested binding's own fields.
   */
  @NonNull
  public final LoginDevModeBinding devModeView;

  @NonNull
  public final EditText emailTextField;

  @NonNull
  public final ImageButton fingerprintButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView resetPasswordButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final CheckBox termsCheckbox;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LoginDevModeBinding devModeView, @NonNull EditText emailTextField, @NonNull ImageButton fingerprintButton, @NonNull MaterialButton loginButton, @NonNull ImageView logoImageView, @NonNull EditText passwordEditText, @NonNull ProgressBar progressView, @NonNull TextView resetPasswordButton, @NonNull TextView termsButton, @NonNull CheckBox termsCheckbox) {
    this.rootView = rootView;
    this.devModeView = devModeView;
    this.emailTextField = emailTextField;
    this.fingerprintButton = fingerprintButton;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.passwordEditText = passwordEditText;
    this.progressView = progressView;
    this.resetPasswordButton = resetPasswordButton;
    this.termsButton = termsButton;
    this.termsCheckbox = termsCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to resolve the root's layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back, not the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block by break, and id still holds that view's id for the
    // message below.
    int id;
    missingId: {
      id = R.id.dev_mode_view;
      View devModeView = ViewBindings.findChildViewById(rootView, id);
      if (devModeView == null) {
        break missingId;
      }
      // The included layout's inner views are bound by LoginDevModeBinding.bind, not checked here.
      LoginDevModeBinding binding_devModeView = LoginDevModeBinding.bind(devModeView);

      id = R.id.email_text_field;
      EditText emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.fingerprint_button;
      ImageButton fingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      TextView resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_devModeView, emailTextField, fingerprintButton, loginButton, logoImageView, passwordEditText, progressView, resetPasswordButton, termsButton, termsCheckbox);
    }
    // The message uses the full package:type/entry name, so a missing email field is reported by a
    // name ending in id/email_text_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
