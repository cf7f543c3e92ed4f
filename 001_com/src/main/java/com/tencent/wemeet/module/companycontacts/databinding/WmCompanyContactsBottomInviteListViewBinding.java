/*
 * Binds the bottom invite list layout, inflated directly into a given parent: a RecyclerView plus
 * a confirm TextView and a selected-count TextView. inflate attaches the layout's views to parent
 * and binds against parent, so getRoot returns the caller's container. bind finds the three
 * children in the order RecyclerView, confirm text, count text. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;

public final class WmCompanyContactsBottomInviteListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvInviteListView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCount;

  private WmCompanyContactsBottomInviteListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvInviteListView, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.rvInviteListView = rvInviteListView;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsBottomInviteListViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the views are attached to parent, and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    inflater.inflate(R.layout.wm_company_contacts_bottom_invite_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsBottomInviteListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If, say, tvConfirm is missing, id still equals R.id.tvConfirm at the break, and
    // tvSelectedCount is never looked up.
    missingId: {
      id = R.id.rvInviteListView;
      RecyclerView rvInviteListView = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteListView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // rootView is not cast here, so the root may be any View type.
      return new WmCompanyContactsBottomInviteListViewBinding(rootView, rvInviteListView, tvConfirm,
          tvSelectedCount);
    }
    // Converts the last id attempted into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
