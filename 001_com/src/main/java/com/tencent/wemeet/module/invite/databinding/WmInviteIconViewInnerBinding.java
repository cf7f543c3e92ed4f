/*
 * Binds the wm_invite_icon_view_inner layout, whose views are inflated directly into a parent the
 * caller supplies. inflate requires that parent, adds the layout's contents to it and binds the
 * parent itself. bind looks up an ImageView, a ViewStub, a TextView and a
 * WeChatMiniProgramActivityIdView in that order, and the first absent one raises a
 * NullPointerException naming it.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;

public final class WmInviteIconViewInnerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate, not a type fixed by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, so
   * this reference then points to a detached view.
   */
  @NonNull
  public final ViewStub recordMainButtonViewStub;

  @NonNull
  public final TextView tv;

  @NonNull
  public final WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView;

  private WmInviteIconViewInnerBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull ViewStub recordMainButtonViewStub, @NonNull TextView tv,
      @NonNull WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView) {
    this.rootView = rootView;
    this.iv = iv;
    this.recordMainButtonViewStub = recordMainButtonViewStub;
    this.tv = tv;
    this.weChatMiniProgramActivityIdView = weChatMiniProgramActivityIdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInviteIconViewInnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload without a parent exists, because the layout's views need a container and that
    // container becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind runs on parent and searches among the
    // children just added.
    inflater.inflate(R.layout.wm_invite_icon_view_inner, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInviteIconViewInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.recordMainButtonViewStub;
      ViewStub recordMainButtonViewStub = ViewBindings.findChildViewById(rootView, id);
      if (recordMainButtonViewStub == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weChatMiniProgramActivityIdView;
      WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView = ViewBindings.findChildViewById(rootView, id);
      if (weChatMiniProgramActivityIdView == null) {
        break missingId;
      }

      return new WmInviteIconViewInnerBinding(rootView, iv, recordMainButtonViewStub, tv,
          weChatMiniProgramActivityIdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
