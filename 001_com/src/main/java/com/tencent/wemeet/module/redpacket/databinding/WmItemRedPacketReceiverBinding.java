/*
 * Binds the red packet receiver item, whose root is a RedPacketItemReceiver holding a mask view, a
 * cover view and a detail view. inflate builds the layout without attaching, adds it to the parent
 * only when asked, and passes the new root to bind. bind requires all three children, checked in
 * that order, and throws a NullPointerException naming the first one missing.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemCoverView;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemDetailView;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemReceiver;

public final class WmItemRedPacketReceiverBinding implements ViewBinding {
  @NonNull
  private final RedPacketItemReceiver rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final RedPacketItemCoverView rpItemCover;

  @NonNull
  public final RedPacketItemDetailView rpItemDetail;

  /**
   * Refers to the same object as rootView: bind passes the one cast root for both, so this field
   * and getRoot always yield the same view.
   */
  @NonNull
  public final RedPacketItemReceiver rpItemReceiver;

  private WmItemRedPacketReceiverBinding(@NonNull RedPacketItemReceiver rootView,
      @NonNull View maskView, @NonNull RedPacketItemCoverView rpItemCover,
      @NonNull RedPacketItemDetailView rpItemDetail,
      @NonNull RedPacketItemReceiver rpItemReceiver) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.rpItemCover = rpItemCover;
    this.rpItemDetail = rpItemDetail;
    this.rpItemReceiver = rpItemReceiver;
  }

  @Override
  @NonNull
  public RedPacketItemReceiver getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemRedPacketReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_red_packet_receiver, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemRedPacketReceiverBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rpItemCover;
      RedPacketItemCoverView rpItemCover = ViewBindings.findChildViewById(rootView, id);
      if (rpItemCover == null) {
        break missingId;
      }

      id = R.id.rpItemDetail;
      RedPacketItemDetailView rpItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (rpItemDetail == null) {
        break missingId;
      }

      // The cast runs only once every child is found, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      RedPacketItemReceiver rpItemReceiver = (RedPacketItemReceiver) rootView;

      return new WmItemRedPacketReceiverBinding(rpItemReceiver, maskView, rpItemCover, rpItemDetail,
          rpItemReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
