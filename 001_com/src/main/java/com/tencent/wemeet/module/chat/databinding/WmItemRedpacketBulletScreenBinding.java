/*
 * Keeps typed references to a LinearLayout root holding one ImageView and two TextViews for one
 * inflated item. inflate creates the view tree and hands it to bind, while bind alone can wrap a
 * tree inflated elsewhere. Either way the three children are found by id in order. The holder is
 * built only when none is missing; otherwise a NullPointerException names the absent id.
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

public final class WmItemRedpacketBulletScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedPacketIcon;

  @NonNull
  public final TextView tvRedPacketHintTwo;

  @NonNull
  public final TextView tvRedPacketSender;

  private WmItemRedpacketBulletScreenBinding(@NonNull LinearLayout rootView,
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
  public static WmItemRedpacketBulletScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root, which the caller attaches later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemRedpacketBulletScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_redpacket_bullet_screen, parent, false);
    // Attaching only after inflation means bind always receives the item root itself. With
    // attaching on, the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemRedpacketBulletScreenBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    missingId: {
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

      // If both earlier lookups succeed but this one fails, id still holds tvRedPacketSender's id,
      // so the message names that view.
      id = R.id.tvRedPacketSender;
      TextView tvRedPacketSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketSender == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout.
      return new WmItemRedpacketBulletScreenBinding((LinearLayout) rootView, ivRedPacketIcon,
          tvRedPacketHintTwo, tvRedPacketSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
