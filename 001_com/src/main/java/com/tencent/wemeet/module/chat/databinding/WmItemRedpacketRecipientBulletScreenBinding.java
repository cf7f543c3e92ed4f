/*
 * Exposes the same three fields as WmItemRedpacketBulletScreenBinding, an ImageView and two
 * TextViews under a LinearLayout root, but inflates its own layout resource. The two classes share
 * ids while binding separate view trees. inflate builds the tree and bind resolves the children by
 * id in order. An instance exists only after all three are found.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmItemRedpacketRecipientBulletScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedPacketIcon;

  @NonNull
  public final TextView tvRedPacketHintTwo;

  @NonNull
  public final TextView tvRedPacketSender;

  private WmItemRedpacketRecipientBulletScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedPacketIcon, @NonNull TextView tvRedPacketHintTwo,
      @NonNull TextView tvRedPacketSender) {
    this.rootView = rootView;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.tvRedPacketHintTwo = tvRedPacketHintTwo;
    this.tvRedPacketSender = tvRedPacketSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedpacketRecipientBulletScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemRedpacketRecipientBulletScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from WmItemRedpacketBulletScreenBinding, and bind below
    // relies on it containing all three ids.
    View root = inflater.inflate(R.layout.wm_item_redpacket_recipient_bullet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemRedpacketRecipientBulletScreenBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    missingId: {
      // The first failing lookup ends the block, so a layout missing several views reports only
      // the earliest in this order.
      id = R.id.ivRedPacketIcon;
      ImageView ivRedPacketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketIcon == null) {
        break missingId;
      }

      id = R.id.tvRedPacketHintTwo;
      TextView tvRedPacketHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketHintTwo == null) {
        break missingId;
      }

      id = R.id.tvRedPacketSender;
      TextView tvRedPacketSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketSender == null) {
        break missingId;
      }

      return new WmItemRedpacketRecipientBulletScreenBinding((LinearLayout) rootView,
          ivRedPacketIcon, tvRedPacketHintTwo, tvRedPacketSender);
    }
    // The message carries the resource name of id, which bind left at the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
