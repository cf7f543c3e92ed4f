/*
 * Builds the account card by inflating its layout directly into a caller-supplied parent and then
 * collecting typed references to the card's parts. inflate adds the layout's children to that
 * parent and hands the same parent to bind, so the binding's root is the parent and not a new
 * view. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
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

import java.util.Objects;

public final class WmAccountCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WmItemAccountInfoTypeBinding llAccountTypeItem;

  @NonNull
  public final WmItemOrgInfoTypeBinding llOrgTypeItem;

  @NonNull
  public final RecyclerView rvAccountInfoList;

  private WmAccountCardViewBinding(@NonNull View rootView,
      @NonNull WmItemAccountInfoTypeBinding llAccountTypeItem,
      @NonNull WmItemOrgInfoTypeBinding llOrgTypeItem, @NonNull RecyclerView rvAccountInfoList) {
    this.rootView = rootView;
    this.llAccountTypeItem = llAccountTypeItem;
    this.llOrgTypeItem = llOrgTypeItem;
    this.rvAccountInfoList = rvAccountInfoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAccountCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate attaches the views to the parent and then binds against that parent, so it
    // cannot work without one; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_account_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAccountCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it checks the result, so a break leaves id naming the view that
    // was not found. For example, if only llOrgTypeItem is absent, the message reports
    // R.id.llOrgTypeItem.
    missingId: {
      id = R.id.llAccountTypeItem;
      View llAccountTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (llAccountTypeItem == null) {
        break missingId;
      }
      WmItemAccountInfoTypeBinding binding_llAccountTypeItem = WmItemAccountInfoTypeBinding.bind(llAccountTypeItem);

      id = R.id.llOrgTypeItem;
      View llOrgTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrgTypeItem == null) {
        break missingId;
      }
      WmItemOrgInfoTypeBinding binding_llOrgTypeItem = WmItemOrgInfoTypeBinding.bind(llOrgTypeItem);

      id = R.id.rvAccountInfoList;
      RecyclerView rvAccountInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountInfoList == null) {
        break missingId;
      }

      return new WmAccountCardViewBinding(rootView, binding_llAccountTypeItem, binding_llOrgTypeItem, rvAccountInfoList);
    }
    // getResourceName returns the package:id/entry form, so the error shows a readable id instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
