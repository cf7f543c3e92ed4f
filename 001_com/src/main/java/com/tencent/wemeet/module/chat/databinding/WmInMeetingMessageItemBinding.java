/*
 * Inflates or binds the row layout for a plain-text chat message and exposes its views as typed
 * final fields. tvMsgText holds the message body, alongside the sender, recipient, private-label,
 * tip and send-state views. Control runs from inflate to bind to the private constructor. bind
 * returns only when every required child is found, and otherwise throws naming the first one that
 * is absent.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmInMeetingMessageItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSendFailed;

  @NonNull
  public final View leftPlaceHolder;

  /**
   * Holds the root itself, not a looked-up child, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout lnMessageParent;

  @NonNull
  public final LinearLayout middlePlaceHolder;

  @NonNull
  public final LinearLayout msgNormal;

  @NonNull
  public final RelativeLayout msgNormalName;

  @NonNull
  public final TextView msgTips;

  @NonNull
  public final ProgressBar pbSendLoading;

  @NonNull
  public final View rightPlaceHolder;

  @NonNull
  public final TextView tvMsgPrivateLabel;

  @NonNull
  public final TextView tvMsgSender;

  @NonNull
  public final TextView tvMsgSendto;

  @NonNull
  public final TextView tvMsgText;

  @NonNull
  public final TextView tvMsgUsername;

  /**
   * Private constructor, reached only from bind after every view has passed its null check.
   */
  private WmInMeetingMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSendFailed, @NonNull View leftPlaceHolder,
      @NonNull LinearLayout lnMessageParent, @NonNull LinearLayout middlePlaceHolder,
      @NonNull LinearLayout msgNormal, @NonNull RelativeLayout msgNormalName,
      @NonNull TextView msgTips, @NonNull ProgressBar pbSendLoading, @NonNull View rightPlaceHolder,
      @NonNull TextView tvMsgPrivateLabel, @NonNull TextView tvMsgSender,
      @NonNull TextView tvMsgSendto, @NonNull TextView tvMsgText, @NonNull TextView tvMsgUsername) {
    this.rootView = rootView;
    this.ivSendFailed = ivSendFailed;
    this.leftPlaceHolder = leftPlaceHolder;
    this.lnMessageParent = lnMessageParent;
    this.middlePlaceHolder = middlePlaceHolder;
    this.msgNormal = msgNormal;
    this.msgNormalName = msgNormalName;
    this.msgTips = msgTips;
    this.pbSendLoading = pbSendLoading;
    this.rightPlaceHolder = rightPlaceHolder;
    this.tvMsgPrivateLabel = tvMsgPrivateLabel;
    this.tvMsgSender = tvMsgSender;
    this.tvMsgSendto = tvMsgSendto;
    this.tvMsgText = tvMsgText;
    this.tvMsgUsername = tvMsgUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attach turned off. The explicit
    // addView below attaches the view when asked, so bind always gets this layout's root. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_in_meeting_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id set to that view's id, and the code
    // then falls through to the throw. For example, if tvMsgText and tvMsgUsername are both
    // missing, tvMsgText is checked first and is the one named.
    missingId: {
      id = R.id.ivSendFailed;
      ImageView ivSendFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFailed == null) {
        break missingId;
      }

      id = R.id.leftPlaceHolder;
      View leftPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (leftPlaceHolder == null) {
        break missingId;
      }

      // Skips the lookup and leaves id unchanged. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout lnMessageParent = (LinearLayout) rootView;

      id = R.id.middlePlaceHolder;
      LinearLayout middlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (middlePlaceHolder == null) {
        break missingId;
      }

      id = R.id.msgNormal;
      LinearLayout msgNormal = ViewBindings.findChildViewById(rootView, id);
      if (msgNormal == null) {
        break missingId;
      }

      id = R.id.msgNormalName;
      RelativeLayout msgNormalName = ViewBindings.findChildViewById(rootView, id);
      if (msgNormalName == null) {
        break missingId;
      }

      id = R.id.msgTips;
      TextView msgTips = ViewBindings.findChildViewById(rootView, id);
      if (msgTips == null) {
        break missingId;
      }

      id = R.id.pbSendLoading;
      ProgressBar pbSendLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSendLoading == null) {
        break missingId;
      }

      id = R.id.rightPlaceHolder;
      View rightPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvMsgPrivateLabel;
      TextView tvMsgPrivateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPrivateLabel == null) {
        break missingId;
      }

      id = R.id.tvMsgSender;
      TextView tvMsgSender = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSender == null) {
        break missingId;
      }

      id = R.id.tvMsgSendto;
      TextView tvMsgSendto = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSendto == null) {
        break missingId;
      }

      id = R.id.tvMsgText;
      TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgText == null) {
        break missingId;
      }

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no field is null.
      return new WmInMeetingMessageItemBinding((LinearLayout) rootView, ivSendFailed, leftPlaceHolder,
          lnMessageParent, middlePlaceHolder, msgNormal, msgNormalName, msgTips, pbSendLoading,
          rightPlaceHolder, tvMsgPrivateLabel, tvMsgSender, tvMsgSendto, tvMsgText, tvMsgUsername);
    }
    // The id at this point belongs to the first failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
