/*
 * Binds the toolbar red packet view layout, whose root is a RedPacketIconView holding two images
 * and three text views. The inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and pass the root to bind. bind requires all five children and throws, naming
 * the first id it cannot find, before casting the root.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.RedPacketIconView;

public final class WmRedPacketToolbarRedPacketViewBinding implements ViewBinding {
  /**
   * Typed as RedPacketIconView, so bind's cast ties this binding to layouts that have that root
   * type.
   */
  @NonNull
  private final RedPacketIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView limitFreeTv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unReadCount;

  private WmRedPacketToolbarRedPacketViewBinding(@NonNull RedPacketIconView rootView,
      @NonNull ImageView iv, @NonNull TextView limitFreeTv, @NonNull TextView nameTV,
      @NonNull ImageView newIcon, @NonNull TextView unReadCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.limitFreeTv = limitFreeTv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
    this.unReadCount = unReadCount;
  }

  @Override
  @NonNull
  public RedPacketIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRedPacketToolbarRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmRedPacketToolbarRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params while leaving attachment to the flag. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.wm_red_packet_toolbar_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmRedPacketToolbarRedPacketViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      // Lookups run in the order iv, limitFreeTv, nameTV, newIcon, unReadCount, and a null at any
      // step skips the rest.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.unReadCount;
      TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
      if (unReadCount == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a ViewGroup
      // instead makes the first lookup return null, so iv is reported as missing.
      return new WmRedPacketToolbarRedPacketViewBinding((RedPacketIconView) rootView, iv,
          limitFreeTv, nameTV, newIcon, unReadCount);
    }
    // For example, if only unReadCount is absent, id holds R.id.unReadCount and the message ends
    // in its package:id/unReadCount resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
