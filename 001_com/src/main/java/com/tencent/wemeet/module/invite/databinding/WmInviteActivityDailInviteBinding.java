/*
 * Wraps the dial-invite layout, whose root is a PSTNDialInviteDialView, and exposes that root a
 * second time under the field pstnInviteContainer. inflate creates the layout and adds it to a
 * parent only on request. bind checks the root for null and casts it, and it looks up no children.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteDialView;

public final class WmInviteActivityDailInviteBinding implements ViewBinding {
  @NonNull
  private final PSTNDialInviteDialView rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and pstnInviteContainer can be used in
   * place of each other.
   */
  @NonNull
  public final PSTNDialInviteDialView pstnInviteContainer;

  private WmInviteActivityDailInviteBinding(@NonNull PSTNDialInviteDialView rootView,
      @NonNull PSTNDialInviteDialView pstnInviteContainer) {
    this.rootView = rootView;
    this.pstnInviteContainer = pstnInviteContainer;
  }

  @Override
  @NonNull
  public PSTNDialInviteDialView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteActivityDailInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInviteActivityDailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // which bind needs. addView then attaches the root when attachToParent asks for it.
    View root = inflater.inflate(R.layout.wm_invite_activity_dail_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInviteActivityDailInviteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PSTNDialInviteDialView pstnInviteContainer = (PSTNDialInviteDialView) rootView;

    return new WmInviteActivityDailInviteBinding((PSTNDialInviteDialView) rootView,
        pstnInviteContainer);
  }
}
