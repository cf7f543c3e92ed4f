/*
 * Binds one red packet recipients item: an AvatarView plus the text views tvRecipientLucky,
 * tvRecipientMoneyNum, tvRecipientName and tvRecipientTime, under a ConstraintLayout root. inflate
 * builds the item detached, adds it to the parent only when asked, and then calls bind on the new
 * root. bind looks up the five required children in a fixed order. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first one it could not find.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmItemRedPacketRecipientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivRecipientAvatar;

  @NonNull
  public final TextView tvRecipientLucky;

  @NonNull
  public final TextView tvRecipientMoneyNum;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientTime;

  private WmItemRedPacketRecipientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivRecipientAvatar, @NonNull TextView tvRecipientLucky,
      @NonNull TextView tvRecipientMoneyNum, @NonNull TextView tvRecipientName,
      @NonNull TextView tvRecipientTime) {
    this.rootView = rootView;
    this.ivRecipientAvatar = ivRecipientAvatar;
    this.tvRecipientLucky = tvRecipientLucky;
    this.tvRecipientMoneyNum = tvRecipientMoneyNum;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientTime = tvRecipientTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no layout params from a container, and the caller must attach
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemRedPacketRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_red_packet_recipients, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemRedPacketRecipientsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivRecipientAvatar;
      // Order decides the reported id: if the avatar and the name view are both missing, the
      // message names ivRecipientAvatar because its check comes first.
      AvatarView ivRecipientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientAvatar == null) {
        break missingId;
      }

      id = R.id.tvRecipientLucky;
      TextView tvRecipientLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientLucky == null) {
        break missingId;
      }

      id = R.id.tvRecipientMoneyNum;
      TextView tvRecipientMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientMoneyNum == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tvRecipientTime;
      TextView tvRecipientTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces as a
      // ClassCastException only when all five children exist.
      return new WmItemRedPacketRecipientsBinding((ConstraintLayout) rootView, ivRecipientAvatar,
          tvRecipientLucky, tvRecipientMoneyNum, tvRecipientName, tvRecipientTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
