/*
 * Binds login_dev_mode, a panel with two radio groups, six radio buttons and a version text view,
 * to typed fields. inflate builds the panel, and bind resolves the nine views by id in the order
 * of the constructor's parameters. A missing id ends binding with a NullPointerException naming
 * it; otherwise every field is non-null and final.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Buttons are exposed both on their own and alongside the group fields. bind looks up each one by
 * its own id under the root, not inside a group, so nothing here ties a button to a group; only
 * the layout decides that.
 */
public final class LoginDevModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup loginUserServerGroup;

  @NonNull
  public final RadioButton loginUserServerPreProd;

  @NonNull
  public final RadioButton loginUserServerProd;

  @NonNull
  public final RadioButton loginUserServerStaging;

  @NonNull
  public final RadioButton loginUserTypeChildcoach;

  @NonNull
  public final RadioButton loginUserTypeClient;

  @NonNull
  public final RadioButton loginUserTypeCoach;

  @NonNull
  public final RadioGroup loginUserTypeGroup;

  @NonNull
  public final TextView versionTextView;

  private LoginDevModeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup loginUserServerGroup, @NonNull RadioButton loginUserServerPreProd, @NonNull RadioButton loginUserServerProd, @NonNull RadioButton loginUserServerStaging, @NonNull RadioButton loginUserTypeChildcoach, @NonNull RadioButton loginUserTypeClient, @NonNull RadioButton loginUserTypeCoach, @NonNull RadioGroup loginUserTypeGroup, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.loginUserServerGroup = loginUserServerGroup;
    this.loginUserServerPreProd = loginUserServerPreProd;
    this.loginUserServerProd = loginUserServerProd;
    this.loginUserServerStaging = loginUserServerStaging;
    this.loginUserTypeChildcoach = loginUserTypeChildcoach;
    this.loginUserTypeClient = loginUserTypeClient;
    this.loginUserTypeCoach = loginUserTypeCoach;
    this.loginUserTypeGroup = loginUserTypeGroup;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDevModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView. parent is also handed to the inflater
   * so the root gets layout params suited to it.
   */
  @NonNull
  public static LoginDevModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the panel root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.login_dev_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDevModeBinding bind(@NonNull View rootView) {
    // Holds the id last tried. The throw below reads it only after a break, so it always names the
    // view that was not found.
    int id;
    // Order: the server group, its three server buttons, the three user type buttons, the type
    // group, then the version text. If both login_user_type_group and version_text_view are
    // absent, the message names login_user_type_group.
    missingId: {
      id = R.id.login_user_server_group;
      RadioGroup loginUserServerGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginUserServerGroup == null) {
        break missingId;
      }

      id = R.id.login_user_server_pre_prod;
      RadioButton loginUserServerPreProd = ViewBindings.findChildViewById(rootView, id);
      if (loginUserServerPreProd == null) {
        break missingId;
      }

      id = R.id.login_user_server_prod;
      RadioButton loginUserServerProd = ViewBindings.findChildViewById(rootView, id);
      if (loginUserServerProd == null) {
        break missingId;
      }

      id = R.id.login_user_server_staging;
      RadioButton loginUserServerStaging = ViewBindings.findChildViewById(rootView, id);
      if (loginUserServerStaging == null) {
        break missingId;
      }

      id = R.id.login_user_type_childcoach;
      RadioButton loginUserTypeChildcoach = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTypeChildcoach == null) {
        break missingId;
      }

      id = R.id.login_user_type_client;
      RadioButton loginUserTypeClient = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTypeClient == null) {
        break missingId;
      }

      id = R.id.login_user_type_coach;
      RadioButton loginUserTypeCoach = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTypeCoach == null) {
        break missingId;
      }

      id = R.id.login_user_type_group;
      RadioGroup loginUserTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTypeGroup == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two RadioButton arguments
      // would compile yet bind the wrong buttons to the fields.
      return new LoginDevModeBinding((LinearLayout) rootView, loginUserServerGroup, loginUserServerPreProd, loginUserServerProd, loginUserServerStaging, loginUserTypeChildcoach, loginUserTypeClient, loginUserTypeCoach, loginUserTypeGroup, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example one ending in
    // id/version_text_view when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
