/*
 * Holds typed references to the client_data_tab_fragment layout: a list and a text view for when
 * there is no metric data. The inflate overloads inflate the layout and then call bind. bind finds
 * both children by id, throws with the resource name of the first one missing, and expects a
 * LinearLayout root.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ClientDataTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMetricDataView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private ClientDataTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noMetricDataView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noMetricDataView = noMetricDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDataTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDataTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. A true attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.client_data_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDataTabFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.no_metric_data_view;
      TextView noMetricDataView = ViewBindings.findChildViewById(rootView, id);
      if (noMetricDataView == null) {
        break missingId;
      }

      // Checked after no_metric_data_view, so if both are absent, the message names
      // no_metric_data_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ClientDataTabFragmentBinding((LinearLayout) rootView, noMetricDataView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
