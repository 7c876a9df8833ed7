/*
 * Binds the fragment_shopping_list layout: two RecyclerViews named for days and food data, text
 * views named for a description, a food name and a food amount, a LinearLayout container, and a
 * header wrapped in its own title header binding. The inflate overloads create the tree and call
 * bind. bind checks the seven ids alphabetically and builds the header's nested binding last,
 * after every plain view has been found.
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

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView foodAmount;

  @NonNull
  public final LinearLayout foodAmountTitleContainer;

  @NonNull
  public final RecyclerView foodDataRecyclerView;

  @NonNull
  public final TextView foodName;

  /**
   * Same nested header type as the plans-list tabs binding, so both screens expose the header's
   * inner views through the same API shape.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  /**
   * The two RecyclerView parameters share a type. Passing foodDataRecyclerView in the
   * daysRecyclerView slot would compile but swap the lists.
   */
  private FragmentShoppingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView daysRecyclerView, @NonNull TextView descriptionTxt,
      @NonNull TextView foodAmount, @NonNull LinearLayout foodAmountTitleContainer,
      @NonNull RecyclerView foodDataRecyclerView, @NonNull TextView foodName,
      @NonNull HeaderViewTitleBinding headerView) {
    this.rootView = rootView;
    this.daysRecyclerView = daysRecyclerView;
    this.descriptionTxt = descriptionTxt;
    this.foodAmount = foodAmount;
    this.foodAmountTitleContainer = foodAmountTitleContainer;
    this.foodDataRecyclerView = foodDataRecyclerView;
    this.foodName = foodName;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's own root. With true,
    // the inflater would return the parent, and the LinearLayout cast in bind would act on the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // For example, if food_amount and food_name are both absent, food_amount is checked first and
    // is the one named.
    missingId: {
      id = R.id.days_recycler_view;
      RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.food_amount;
      TextView foodAmount = ViewBindings.findChildViewById(rootView, id);
      if (foodAmount == null) {
        break missingId;
      }

      id = R.id.food_amount_title_container;
      LinearLayout foodAmountTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodAmountTitleContainer == null) {
        break missingId;
      }

      id = R.id.food_data_recycler_view;
      RecyclerView foodDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Built only after the six plain lookups pass, so an earlier failure never creates the
      // nested binding.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      return new FragmentShoppingListBinding((LinearLayout) rootView, daysRecyclerView,
          descriptionTxt, foodAmount, foodAmountTitleContainer, foodDataRecyclerView, foodName,
          binding_headerView);
    }
    // Resource names carry the package and type, so the message reads as package:id/entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
