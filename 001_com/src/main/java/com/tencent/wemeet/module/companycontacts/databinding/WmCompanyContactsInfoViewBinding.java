/*
 * Binds the contacts info screen layout, inflated straight into a parent the caller supplies, and
 * exposes eleven child views: an avatar, three ConstraintLayout bars, a ContactsSafetyView, a back
 * ImageView, a RecyclerView and four TextViews. inflate attaches the layout's views to parent and
 * then binds against parent, so getRoot returns the caller's container. bind looks up each child
 * by id in alphabetical field order and builds the binding only after all eleven are found. The
 * first missing one stops the search and is reported by resource name in a NullPointerException.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ContactsSafetyView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmCompanyContactsInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout clBaseInfoBar;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clHeadBar;

  @NonNull
  public final ContactsSafetyView contactsSafetyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMoreInfoListView;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewMeeting;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child is non-null.
   */
  private WmCompanyContactsInfoViewBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout clBaseInfoBar,
      @NonNull ConstraintLayout clBottomBar, @NonNull ConstraintLayout clHeadBar,
      @NonNull ContactsSafetyView contactsSafetyView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMoreInfoListView, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvJobTitle, @NonNull TextView tvName, @NonNull TextView tvNewMeeting) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clBaseInfoBar = clBaseInfoBar;
    this.clBottomBar = clBottomBar;
    this.clHeadBar = clHeadBar;
    this.contactsSafetyView = contactsSafetyView;
    this.ivBack = ivBack;
    this.rvMoreInfoListView = rvMoreInfoListView;
    this.tvHeadTitle = tvHeadTitle;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
    this.tvNewMeeting = tvNewMeeting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout's views are added to parent, and parent becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, LayoutInflater attaches the inflated views to parent.
    inflater.inflate(R.layout.wm_company_contacts_info_view, parent);
    // Binding against parent works because the inflated children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookups run in a fixed order. If clHeadBar is missing, for example, avatarView,
    // clBaseInfoBar and clBottomBar have already been found, id holds R.id.clHeadBar, and the
    // remaining seven views are never searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.clBaseInfoBar;
      ConstraintLayout clBaseInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfoBar == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvMoreInfoListView;
      RecyclerView rvMoreInfoListView = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfoListView == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewMeeting;
      TextView tvNewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeeting == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new WmCompanyContactsInfoViewBinding(rootView, avatarView, clBaseInfoBar, clBottomBar,
          clHeadBar, contactsSafetyView, ivBack, rvMoreInfoListView, tvHeadTitle, tvJobTitle,
          tvName, tvNewMeeting);
    }
    // Expands the id of the first missing view into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
