/*
 * Binds the sender information block of the red packet detail item: avatar, sender text and
 * suffix, greetings, amount with its unit and hint, details text and dividers. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates without
 * attaching, adds the new root to the parent only when asked, and then calls bind on that root.
 * bind collects one optional and ten required child views. The optional divider may be null, while
 * a missing required view ends in a NullPointerException naming it. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmItemRedPacketDetailSenderinfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot hands callers the concrete type; it is set from the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only nullable field: bind stores whatever the lookup returned, null included, so callers
   * must null-check it before use.
   */
  @Nullable
  public final ImageView ivBottomDivider;

  @NonNull
  public final ImageView ivRedPacketDivider;

  @NonNull
  public final AvatarView ivRedPacketSenderAvatar;

  @NonNull
  public final ConstraintLayout senderContainer;

  @NonNull
  public final TextView tvRedPacketDetails;

  @NonNull
  public final TextView tvRedPacketMoneyHint;

  @NonNull
  public final TextView tvRedPacketMoneyUnit;

  @NonNull
  public final TextView tvRedPacketUnBoxGreetings;

  @NonNull
  public final TextView tvRedPacketUnBoxMoney;

  @NonNull
  public final TextView tvRedPacketUnBoxSender;

  @NonNull
  public final TextView tvRedPacketUnBoxSenderSuffix;

  private WmItemRedPacketDetailSenderinfoBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView ivBottomDivider, @NonNull ImageView ivRedPacketDivider,
      @NonNull AvatarView ivRedPacketSenderAvatar, @NonNull ConstraintLayout senderContainer,
      @NonNull TextView tvRedPacketDetails, @NonNull TextView tvRedPacketMoneyHint,
      @NonNull TextView tvRedPacketMoneyUnit, @NonNull TextView tvRedPacketUnBoxGreetings,
      @NonNull TextView tvRedPacketUnBoxMoney, @NonNull TextView tvRedPacketUnBoxSender,
      @NonNull TextView tvRedPacketUnBoxSenderSuffix) {
    this.rootView = rootView;
    this.ivBottomDivider = ivBottomDivider;
    this.ivRedPacketDivider = ivRedPacketDivider;
    this.ivRedPacketSenderAvatar = ivRedPacketSenderAvatar;
    this.senderContainer = senderContainer;
    this.tvRedPacketDetails = tvRedPacketDetails;
    this.tvRedPacketMoneyHint = tvRedPacketMoneyHint;
    this.tvRedPacketMoneyUnit = tvRedPacketMoneyUnit;
    this.tvRedPacketUnBoxGreetings = tvRedPacketUnBoxGreetings;
    this.tvRedPacketUnBoxMoney = tvRedPacketUnBoxMoney;
    this.tvRedPacketUnBoxSender = tvRedPacketUnBoxSender;
    this.tvRedPacketUnBoxSenderSuffix = tvRedPacketUnBoxSenderSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketDetailSenderinfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and gets no layout params from a
    // container; the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemRedPacketDetailSenderinfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; attaching happens below, so one path serves both cases.
    View root = inflater.inflate(R.layout.wm_item_red_packet_detail_senderinfo, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null one this addView call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemRedPacketDetailSenderinfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Optional view: not present in every layout variant.
      ImageView ivBottomDivider = ViewBindings.findChildViewById(rootView, R.id.ivBottomDivider);

      // Required lookups begin here; the divider above is never checked, so its absence cannot
      // reach the error path.
      id = R.id.ivRedPacketDivider;
      ImageView ivRedPacketDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketDivider == null) {
        break missingId;
      }

      id = R.id.ivRedPacketSenderAvatar;
      AvatarView ivRedPacketSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketSenderAvatar == null) {
        break missingId;
      }

      id = R.id.senderContainer;
      ConstraintLayout senderContainer = ViewBindings.findChildViewById(rootView, id);
      if (senderContainer == null) {
        break missingId;
      }

      id = R.id.tvRedPacketDetails;
      TextView tvRedPacketDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketDetails == null) {
        break missingId;
      }

      id = R.id.tvRedPacketMoneyHint;
      TextView tvRedPacketMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketMoneyHint == null) {
        break missingId;
      }

      id = R.id.tvRedPacketMoneyUnit;
      TextView tvRedPacketMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvRedPacketUnBoxGreetings;
      TextView tvRedPacketUnBoxGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketUnBoxGreetings == null) {
        break missingId;
      }

      id = R.id.tvRedPacketUnBoxMoney;
      TextView tvRedPacketUnBoxMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketUnBoxMoney == null) {
        break missingId;
      }

      id = R.id.tvRedPacketUnBoxSender;
      TextView tvRedPacketUnBoxSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketUnBoxSender == null) {
        break missingId;
      }

      id = R.id.tvRedPacketUnBoxSenderSuffix;
      TextView tvRedPacketUnBoxSenderSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketUnBoxSenderSuffix == null) {
        break missingId;
      }

      // The cast runs only after every required view is found, so a root that is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view message.
      return new WmItemRedPacketDetailSenderinfoBinding((ConstraintLayout) rootView,
          ivBottomDivider, ivRedPacketDivider, ivRedPacketSenderAvatar, senderContainer,
          tvRedPacketDetails, tvRedPacketMoneyHint, tvRedPacketMoneyUnit, tvRedPacketUnBoxGreetings,
          tvRedPacketUnBoxMoney, tvRedPacketUnBoxSender, tvRedPacketUnBoxSenderSuffix);
    }
    // id still holds the first required view not found, e.g. tvRedPacketMoneyHint when the
    // divider, avatar, senderContainer and tvRedPacketDetails were all present but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
