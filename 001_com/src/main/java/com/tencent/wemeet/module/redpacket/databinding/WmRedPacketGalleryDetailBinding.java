/*
 * Wraps the red packet gallery detail layout, whose root is a RedPacketDetailView, and exposes its
 * child views as fields. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, then hand the root to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first required id it could not find.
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
import com.tencent.wemeet.module.redpacket.activity.RedPacketDetailView;
import com.tencent.wemeet.module.redpacket.view.ReboundScrollView;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemDetailView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmRedPacketGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final RedPacketDetailView rootView;

  /**
   * Nullable because bind never null-checks this lookup, so callers must handle a layout that has
   * no header.
   */
  @Nullable
  public final HeaderView redPacketDetailHeaderView;

  /**
   * This is the same object as rootView, since bind casts the one root for both fields.
   */
  @NonNull
  public final RedPacketDetailView redPacketDetailView;

  @NonNull
  public final RedPacketItemDetailView rpItemDetail;

  @NonNull
  public final ReboundScrollView rpItemUnpackContainer;

  private WmRedPacketGalleryDetailBinding(@NonNull RedPacketDetailView rootView,
      @Nullable HeaderView redPacketDetailHeaderView, @NonNull RedPacketDetailView redPacketDetailView,
      @NonNull RedPacketItemDetailView rpItemDetail,
      @NonNull ReboundScrollView rpItemUnpackContainer) {
    this.rootView = rootView;
    this.redPacketDetailHeaderView = redPacketDetailHeaderView;
    this.redPacketDetailView = redPacketDetailView;
    this.rpItemDetail = rpItemDetail;
    this.rpItemUnpackContainer = rpItemUnpackContainer;
  }

  @Override
  @NonNull
  public RedPacketDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRedPacketGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to build
    // layout params for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmRedPacketGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent still supply layout params
    // while attachment follows attachToParent. If that flag is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_red_packet_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmRedPacketGalleryDetailBinding bind(@NonNull View rootView) {
    // A failed required lookup leaves its id in id for the error below.
    int id;
    missingId: {
      // The header view is optional in this layout.
      id = R.id.redPacketDetailHeaderView;
      HeaderView redPacketDetailHeaderView = ViewBindings.findChildViewById(rootView, id);

      // This cast runs before the required lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      RedPacketDetailView redPacketDetailView = (RedPacketDetailView) rootView;

      id = R.id.rpItemDetail;
      RedPacketItemDetailView rpItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (rpItemDetail == null) {
        break missingId;
      }

      id = R.id.rpItemUnpackContainer;
      ReboundScrollView rpItemUnpackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rpItemUnpackContainer == null) {
        break missingId;
      }

      return new WmRedPacketGalleryDetailBinding((RedPacketDetailView) rootView,
          redPacketDetailHeaderView, redPacketDetailView, rpItemDetail, rpItemUnpackContainer);
    }
    // id still holds the first required lookup that failed. For example, a missing
    // rpItemUnpackContainer yields a message ending in its package:id/rpItemUnpackContainer
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
