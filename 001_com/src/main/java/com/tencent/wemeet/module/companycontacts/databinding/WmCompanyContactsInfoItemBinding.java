/*
 * Binds one info row layout: a ConstraintLayout root that holds an arrow ImageView and three
 * TextViews for title, data and description data. inflate loads the layout, adds it to parent only
 * when attachToParent is true, and hands it to bind. bind looks up the four children by id in the
 * order arrow, data, description data, title. It returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the id that failed.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;

public final class WmCompanyContactsInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDescData;

  @NonNull
  public final TextView tvTitle;

  private WmCompanyContactsInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvData, @NonNull TextView tvDescData,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvData = tvData;
    this.tvDescData = tvDescData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the row is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the row layout params from the container
    // without adding it.
    View root = inflater.inflate(R.layout.wm_company_contacts_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing child. With no
    // tvDescData, the message names tvDescData and tvTitle is never searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDescData;
      TextView tvDescData = ViewBindings.findChildViewById(rootView, id);
      if (tvDescData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new WmCompanyContactsInfoItemBinding((ConstraintLayout) rootView, ivArrow, tvData,
          tvDescData, tvTitle);
    }
    // getResourceName expands the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
