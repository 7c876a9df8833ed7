/*
 * Binds the item_date_header layout, whose whole content is a single TextView that is also its
 * root. There are no child lookups: bind rejects a null view, casts it, and stores the same object
 * as both the root and messageText. The inflate overloads create the layout and hand it to bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valterel.kahunas.R;

public final class ItemDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Receives the same TextView twice when called from bind.
   */
  private ItemDateHeaderBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateHeaderBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only guard against a null view
    // and reports it as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children, so messageText is the root itself. A root that is not a TextView
    // throws a ClassCastException here.
    TextView messageText = (TextView) rootView;

    return new ItemDateHeaderBinding((TextView) rootView, messageText);
  }
}
