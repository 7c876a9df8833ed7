/*
 * Binds the R.layout.item_check_in_field layout, which holds a date column with a dot, date and
 * day texts, a details block with name and title, a container for fields, title and value texts,
 * and a RecyclerView for attachments. inflate builds the tree and bind collects all twelve
 * children by id in a fixed order. The binding is created only when every child is found, so each
 * public field is non-null. If any child is missing, bind throws with that child's resource name.
 * getRoot returns the top ConstraintLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCheckInFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final LinearLayout checkInDateContainer;

  @NonNull
  public final ImageView checkInDateDot;

  @NonNull
  public final TextView checkInDay;

  @NonNull
  public final ConstraintLayout checkInDetails;

  @NonNull
  public final TextView checkInName;

  @NonNull
  public final TextView checkInTitle;

  /**
   * A LinearLayout found by id; bind does not add anything to it.
   */
  @NonNull
  public final LinearLayout checkinFieldsContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemCheckInFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull TextView checkInDate,
      @NonNull LinearLayout checkInDateContainer, @NonNull ImageView checkInDateDot,
      @NonNull TextView checkInDay, @NonNull ConstraintLayout checkInDetails,
      @NonNull TextView checkInName, @NonNull TextView checkInTitle,
      @NonNull LinearLayout checkinFieldsContainer, @NonNull LinearLayout mainContainer,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.checkInDate = checkInDate;
    this.checkInDateContainer = checkInDateContainer;
    this.checkInDateDot = checkInDateDot;
    this.checkInDay = checkInDay;
    this.checkInDetails = checkInDetails;
    this.checkInName = checkInName;
    this.checkInTitle = checkInTitle;
    this.checkinFieldsContainer = checkinFieldsContainer;
    this.mainContainer = mainContainer;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses R.layout.item_check_in_field. When attachToParent is true, parent must
    // be non-null because the root is added to it directly.
    View root = inflater.inflate(R.layout.item_check_in_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInFieldBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups go from attachments_recycler to value_text_view in the order written below. The
    // first null ends the block, so with check_in_day missing, four views have been found, the
    // seven after it are never searched, and id names check_in_day.
    missingId: {
      id = R.id.attachments_recycler;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.check_in_date;
      TextView checkInDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.check_in_date_container;
      LinearLayout checkInDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateContainer == null) {
        break missingId;
      }

      id = R.id.check_in_date_dot;
      ImageView checkInDateDot = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateDot == null) {
        break missingId;
      }

      id = R.id.check_in_day;
      TextView checkInDay = ViewBindings.findChildViewById(rootView, id);
      if (checkInDay == null) {
        break missingId;
      }

      id = R.id.check_in_details;
      ConstraintLayout checkInDetails = ViewBindings.findChildViewById(rootView, id);
      if (checkInDetails == null) {
        break missingId;
      }

      id = R.id.check_in_name;
      TextView checkInName = ViewBindings.findChildViewById(rootView, id);
      if (checkInName == null) {
        break missingId;
      }

      id = R.id.check_in_title;
      TextView checkInTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitle == null) {
        break missingId;
      }

      id = R.id.checkin_fields_container;
      LinearLayout checkinFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinFieldsContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Each lookup searches every descendant of the root's children, so title_text_view and
      // value_text_view are found even when nested inside one of the containers bound above.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is then cast, so a root that is not
      // a ConstraintLayout throws ClassCastException at this point.
      return new ItemCheckInFieldBinding((ConstraintLayout) rootView, attachmentsRecycler,
          checkInDate, checkInDateContainer, checkInDateDot, checkInDay, checkInDetails,
          checkInName, checkInTitle, checkinFieldsContainer, mainContainer, titleTextView,
          valueTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
