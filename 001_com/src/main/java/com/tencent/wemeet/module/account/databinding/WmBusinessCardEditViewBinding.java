/*
 * Binds the business card edit screen. inflate adds the layout's views into a required parent and
 * binds that parent. bind checks for a list view and a header view beneath it and throws a
 * NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmBusinessCardEditViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView businessCardDetailList;

  @NonNull
  public final HeaderView businessCardEditHeaderView;

  private WmBusinessCardEditViewBinding(@NonNull View rootView,
      @NonNull RecyclerView businessCardDetailList,
      @NonNull HeaderView businessCardEditHeaderView) {
    this.rootView = rootView;
    this.businessCardDetailList = businessCardDetailList;
    this.businessCardEditHeaderView = businessCardEditHeaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBusinessCardEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_business_card_edit_view, parent);
    // The parent becomes the binding's root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static WmBusinessCardEditViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view when the block is left early.
    int id;
    missingId: {
      // The list is checked before the header, so if both are missing the error names
      // businessCardDetailList.
      id = R.id.businessCardDetailList;
      RecyclerView businessCardDetailList = ViewBindings.findChildViewById(rootView, id);
      if (businessCardDetailList == null) {
        break missingId;
      }

      id = R.id.businessCardEditHeaderView;
      HeaderView businessCardEditHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (businessCardEditHeaderView == null) {
        break missingId;
      }

      // Reached only when both views exist, so both public fields are non-null.
      return new WmBusinessCardEditViewBinding(rootView, businessCardDetailList,
          businessCardEditHeaderView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
