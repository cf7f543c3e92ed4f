/*
 * Binds the invite panel layout: a head bar with a title, a contacts safety view, the invite list
 * RecyclerView and a confirm text. The layout is inflated into the given parent and the parent is
 * bound as the root, so getRoot returns the caller's own ViewGroup. bind checks five child IDs in
 * a fixed order and builds the binding only when all of them are found.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ContactsSafetyView;

public final class WmCompanyContactsInviteViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clHeadBar;

  @NonNull
  public final ContactsSafetyView contactsSafetyView;

  @NonNull
  public final RecyclerView rvInviteListView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeadTitle;

  private WmCompanyContactsInviteViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clHeadBar, @NonNull ContactsSafetyView contactsSafetyView,
      @NonNull RecyclerView rvInviteListView, @NonNull TextView tvConfirm,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.clHeadBar = clHeadBar;
    this.contactsSafetyView = contactsSafetyView;
    this.rvInviteListView = rvInviteListView;
    this.tvConfirm = tvConfirm;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front, since inflation here always attaches into it and the
    // parent later becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_company_contacts_invite_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsInviteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run clHeadBar, contactsSafetyView, rvInviteListView, tvConfirm, tvHeadTitle; the
      // first miss stops the chain, so later views are never searched.
      id = R.id.clHeadBar;
      ConstraintLayout clHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (clHeadBar == null) {
        break missingId;
      }

      id = R.id.contactsSafetyView;
      ContactsSafetyView contactsSafetyView = ViewBindings.findChildViewById(rootView, id);
      if (contactsSafetyView == null) {
        break missingId;
      }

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

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView is the view passed to bind, not one
      // of its children.
      return new WmCompanyContactsInviteViewBinding(rootView, clHeadBar, contactsSafetyView, rvInviteListView, tvConfirm, tvHeadTitle);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
