/*
 * Binds two descendant views, a HeadIconGroupView and an InviteOptionViewInternal, found by ID
 * beneath the container the layout was inflated into. inflate adds the layout's children straight
 * into the caller's parent and binds that parent, so the binding creates no root view of its own.
 * bind requires both IDs and throws, naming the first one that is missing.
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
import com.tencent.wemeet.sdk.view.InviteOptionViewInternal;

public final class WmInviteSettingInternalCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeadIconGroupView hostAvatars;

  @NonNull
  public final InviteOptionViewInternal titleHosts;

  private WmInviteSettingInternalCommonBinding(@NonNull View rootView,
      @NonNull HeadIconGroupView hostAvatars, @NonNull InviteOptionViewInternal titleHosts) {
    this.rootView = rootView;
    this.hostAvatars = hostAvatars;
    this.titleHosts = titleHosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteSettingInternalCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone is not checked at run time, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the children to it, which is
    // why parent is what gets bound.
    inflater.inflate(R.layout.wm_invite_setting_internal_common, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInviteSettingInternalCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If hostAvatars is absent, the block is left with id still equal to R.id.hostAvatars, and
    // titleHosts is never looked up.
    missingId: {
      id = R.id.hostAvatars;
      HeadIconGroupView hostAvatars = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatars == null) {
        break missingId;
      }

      id = R.id.titleHosts;
      InviteOptionViewInternal titleHosts = ViewBindings.findChildViewById(rootView, id);
      if (titleHosts == null) {
        break missingId;
      }

      return new WmInviteSettingInternalCommonBinding(rootView, hostAvatars, titleHosts);
    }
    // Converts the failing ID to its resource name for the message. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
