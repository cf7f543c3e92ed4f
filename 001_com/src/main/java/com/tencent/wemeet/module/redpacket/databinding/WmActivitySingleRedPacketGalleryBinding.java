/*
 * Binds the single red packet gallery layout, whose root is a RedPacketItemReceiver, to typed
 * fields for its barrier, cover view, detail view and close text. inflate creates the layout and
 * hands the root to bind. bind looks up each child by id in a fixed order inside a labeled block
 * and builds the binding only when every lookup succeeds. The root is stored twice, as rootView
 * and as rpItemReceiver.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemCoverView;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemDetailView;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemReceiver;

public final class WmActivitySingleRedPacketGalleryBinding implements ViewBinding {
  @NonNull
  private final RedPacketItemReceiver rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final RedPacketItemCoverView rpItemCover;

  @NonNull
  public final RedPacketItemDetailView rpItemDetail;

  @NonNull
  public final RedPacketItemReceiver rpItemReceiver;

  @NonNull
  public final TextView tvRedPacketGalleryClose;

  private WmActivitySingleRedPacketGalleryBinding(@NonNull RedPacketItemReceiver rootView,
      @NonNull Barrier bottomBarrier, @NonNull RedPacketItemCoverView rpItemCover,
      @NonNull RedPacketItemDetailView rpItemDetail, @NonNull RedPacketItemReceiver rpItemReceiver,
      @NonNull TextView tvRedPacketGalleryClose) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.rpItemCover = rpItemCover;
    this.rpItemDetail = rpItemDetail;
    this.rpItemReceiver = rpItemReceiver;
    this.tvRedPacketGalleryClose = tvRedPacketGalleryClose;
  }

  @Override
  @NonNull
  public RedPacketItemReceiver getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivitySingleRedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivitySingleRedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_activity_single_red_packet_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivitySingleRedPacketGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id of the first
    // missing view for the error after the block. Moving an assignment after its lookup would make
    // the message name the wrong view.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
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

      // The receiver is the root itself, so it is cast rather than looked up, and id is left
      // unchanged. A root of another type throws ClassCastException here, after the three lookups
      // above have passed.
      RedPacketItemReceiver rpItemReceiver = (RedPacketItemReceiver) rootView;

      id = R.id.tvRedPacketGalleryClose;
      TextView tvRedPacketGalleryClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketGalleryClose == null) {
        break missingId;
      }

      return new WmActivitySingleRedPacketGalleryBinding((RedPacketItemReceiver) rootView,
          bottomBarrier, rpItemCover, rpItemDetail, rpItemReceiver, tvRedPacketGalleryClose);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name in the
    // form package:id/entry, for example ending in tvRedPacketGalleryClose, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
