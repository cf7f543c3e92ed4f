/*
 * Inflates or binds the row layout for an image chat message and keeps typed references to its
 * views. These include a MaskImageView for the picture, a container and text view for progress,
 * and the send-state views. inflate builds the view tree and passes its root to bind. bind
 * resolves every required child in a fixed order and hands them to the private constructor. A
 * missing child makes bind throw, naming that child's resource, rather than return an object with
 * null fields.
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
import com.tencent.wemeet.module.chat.view.im.MaskImageView;

public final class WmInMeetingImageItemBinding implements ViewBinding {
  /**
   * The row root that getRoot() returns; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the custom MaskImageView type, so the lookup in bind casts the found view to
   * that class.
   */
  @NonNull
  public final MaskImageView ivMsgImage;

  @NonNull
  public final ImageView ivSendFailed;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final View leftPlaceHolder;

  /**
   * The same object as the root: bind assigns it directly instead of searching for a child.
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
  public final TextView tvMsgUsername;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private; callers obtain instances through bind, which guarantees every argument is non-null.
   */
  private WmInMeetingImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaskImageView ivMsgImage, @NonNull ImageView ivSendFailed,
      @NonNull RelativeLayout layoutImage, @NonNull LinearLayout layoutProgress,
      @NonNull View leftPlaceHolder, @NonNull LinearLayout lnMessageParent,
      @NonNull LinearLayout middlePlaceHolder, @NonNull LinearLayout msgNormal,
      @NonNull RelativeLayout msgNormalName, @NonNull TextView msgTips,
      @NonNull ProgressBar pbSendLoading, @NonNull View rightPlaceHolder,
      @NonNull TextView tvMsgPrivateLabel, @NonNull TextView tvMsgSender,
      @NonNull TextView tvMsgSendto, @NonNull TextView tvMsgUsername, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivMsgImage = ivMsgImage;
    this.ivSendFailed = ivSendFailed;
    this.layoutImage = layoutImage;
    this.layoutProgress = layoutProgress;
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
    this.tvMsgUsername = tvMsgUsername;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create matching layout params, and attaching stays off.
    // addView is called explicitly when requested, so bind always receives the layout's own root.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_in_meeting_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, leaving id at the value of the view that was not
    // found. Reaching the return is the only path that avoids the exception below. The checks run
    // in field order, so, for example, if layoutImage and tvProgress are both absent, only
    // layoutImage is reported.
    missingId: {
      id = R.id.ivMsgImage;
      // findChildViewById is generic, so the result is cast to MaskImageView at this assignment. A
      // view of another class with this id throws ClassCastException here, not a missing-view
      // error.
      MaskImageView ivMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.ivSendFailed;
      ImageView ivSendFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFailed == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.leftPlaceHolder;
      View leftPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (leftPlaceHolder == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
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

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      // The last required view; once it is found, every constructor argument is known to be
      // non-null.
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new WmInMeetingImageItemBinding((LinearLayout) rootView, ivMsgImage, ivSendFailed,
          layoutImage, layoutProgress, leftPlaceHolder, lnMessageParent, middlePlaceHolder,
          msgNormal, msgNormalName, msgTips, pbSendLoading, rightPlaceHolder, tvMsgPrivateLabel,
          tvMsgSender, tvMsgSendto, tvMsgUsername, tvProgress);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
