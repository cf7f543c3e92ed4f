/*
 * Wraps the send-invitation layout so callers reach its ten views through typed fields instead of
 * repeated id lookups. Either inflate overload creates the layout and hands the root to bind. bind
 * can also be called directly on a view tree inflated elsewhere: it looks up each required child,
 * casts the root and builds a holder whose fields never change. A child missing from the tree ends
 * binding with an exception naming that id, so no holder with null fields is built.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.RippleView;

public final class WmSendInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Same object as rootView, because bind assigns the root itself here; changes made through
   * invitation or through getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout invitation;

  @NonNull
  public final TextView invitationStatus;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ConstraintLayout receiver;

  @NonNull
  public final AvatarView receiverAvatar;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final ConstraintLayout toast;

  @NonNull
  public final TextView tvToast;

  private WmSendInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout invitation, @NonNull TextView invitationStatus,
      @NonNull ImageView ivFail, @NonNull ConstraintLayout receiver,
      @NonNull AvatarView receiverAvatar, @NonNull TextView receiverName,
      @NonNull RippleView rippleView, @NonNull ConstraintLayout toast, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.invitation = invitation;
    this.invitationStatus = invitationStatus;
    this.ivFail = ivFail;
    this.receiver = receiver;
    this.receiverAvatar = receiverAvatar;
    this.receiverName = receiverName;
    this.rippleView = rippleView;
    this.toast = toast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters that suit
    // parent, and the explicit addView below does the attaching; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wm_send_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSendInvitationBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. For example, if btnCancel and invitationStatus are found but ivFail is not, the
    // exception names ivFail and later views are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // No lookup here: the root itself is the invitation view, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout invitation = (ConstraintLayout) rootView;

      id = R.id.invitationStatus;
      TextView invitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (invitationStatus == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.receiver;
      ConstraintLayout receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.receiverAvatar;
      AvatarView receiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (receiverAvatar == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.toast;
      ConstraintLayout toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new WmSendInvitationBinding((ConstraintLayout) rootView, btnCancel, invitation,
          invitationStatus, ivFail, receiver, receiverAvatar, receiverName, rippleView, toast,
          tvToast);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
