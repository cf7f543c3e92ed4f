/*
 * Binds two descendant views, a HeadIconGroupView and an InviteOptionViewWework, found by ID
 * beneath the container the layout was inflated into. inflate puts the layout's children directly
 * into the caller's parent and binds that parent, so the binding's root is not a new view. bind
 * demands both IDs in order and throws, naming the first one missing, before any instance exists.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.view.InviteOptionViewWework;

public final class WmInviteSettingWeworkCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeadIconGroupView avatarListHosts;

  @NonNull
  public final InviteOptionViewWework titleHosts;

  private WmInviteSettingWeworkCommonBinding(@NonNull View rootView,
      @NonNull HeadIconGroupView avatarListHosts, @NonNull InviteOptionViewWework titleHosts) {
    this.rootView = rootView;
    this.avatarListHosts = avatarListHosts;
    this.titleHosts = titleHosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteSettingWeworkCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this test turns a null parent into an immediate
    // exception with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, leaving the children under parent,
    // which is then bound.
    inflater.inflate(R.layout.wm_invite_setting_wework_common, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInviteSettingWeworkCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // When avatarListHosts is missing, the break leaves id set to R.id.avatarListHosts and skips
    // the titleHosts lookup.
    missingId: {
      id = R.id.avatarListHosts;
      HeadIconGroupView avatarListHosts = ViewBindings.findChildViewById(rootView, id);
      if (avatarListHosts == null) {
        break missingId;
      }

      id = R.id.titleHosts;
      InviteOptionViewWework titleHosts = ViewBindings.findChildViewById(rootView, id);
      if (titleHosts == null) {
        break missingId;
      }

      return new WmInviteSettingWeworkCommonBinding(rootView, avatarListHosts, titleHosts);
    }
    // Resolves the failing ID to its package:type/entry name for the message.
    // Resources.NotFoundException is thrown instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
