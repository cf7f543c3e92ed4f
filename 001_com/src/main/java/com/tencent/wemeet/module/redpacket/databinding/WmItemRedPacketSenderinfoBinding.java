/*
 * Binds the views of the wm_item_red_packet_senderinfo layout to typed final fields on a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up each child by ID and calls the private constructor once every required child is
 * present. The single-argument inflate delegates with a null parent and no attach. A missing
 * required child stops bind with a NullPointerException naming that ID, while ivBottomDivider may
 * be absent and is then left null.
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

public final class WmItemRedPacketSenderinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout holds no view with this ID. bind stores whatever the lookup returned
   * without checking it, so callers must test this field before use.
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

  private WmItemRedPacketSenderinfoBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same object bind received as rootView, which is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketSenderinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToRoot false, so parent only supplies layout
   * params and the root is not added. addView then attaches it only when attachToParent is true.
   * Passing true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static WmItemRedPacketSenderinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_red_packet_senderinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all ten required children are found. The root must be a
   * ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static WmItemRedPacketSenderinfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every required lookup, so breaking out of this labeled block leaves id
    // naming the first view not found. For example, if senderContainer is missing, id still equals
    // R.id.senderContainer, and the views after it are never looked up.
    missingId: {
      // Optional view: may be absent from the layout.
      ImageView ivBottomDivider = ViewBindings.findChildViewById(rootView, R.id.ivBottomDivider);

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

      return new WmItemRedPacketSenderinfoBinding((ConstraintLayout) rootView, ivBottomDivider,
          ivRedPacketDivider, ivRedPacketSenderAvatar, senderContainer, tvRedPacketDetails,
          tvRedPacketMoneyHint, tvRedPacketMoneyUnit, tvRedPacketUnBoxGreetings,
          tvRedPacketUnBoxMoney, tvRedPacketUnBoxSender, tvRedPacketUnBoxSenderSuffix);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
