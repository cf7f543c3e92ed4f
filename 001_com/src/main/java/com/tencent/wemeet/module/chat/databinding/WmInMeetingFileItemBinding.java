/*
 * Inflates or binds the row layout for a text chat message and holds typed references to its
 * views. inflate creates the view tree and hands it to bind. bind looks up each required child and
 * passes them all to the private constructor, so every public field is filled once and never
 * changes. If any required child is missing, bind throws instead of returning a partial object.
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

public final class WmInMeetingFileItemBinding implements ViewBinding {
  /**
   * Root of the row; getRoot() returns it, and bind fills it by casting the view passed in to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View: its own bind resolves the views inside that child layout.
   */
  @NonNull
  public final WmLayoutFileBinding fileLayout;

  @NonNull
  public final ImageView ivSendFailed;

  @NonNull
  public final View leftPlaceHolder;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same object.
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WmInMeetingFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull WmLayoutFileBinding fileLayout, @NonNull ImageView ivSendFailed,
      @NonNull View leftPlaceHolder, @NonNull LinearLayout lnMessageParent,
      @NonNull LinearLayout middlePlaceHolder, @NonNull LinearLayout msgNormal,
      @NonNull RelativeLayout msgNormalName, @NonNull TextView msgTips,
      @NonNull ProgressBar pbSendLoading, @NonNull View rightPlaceHolder,
      @NonNull TextView tvMsgPrivateLabel, @NonNull TextView tvMsgSender,
      @NonNull TextView tvMsgSendto, @NonNull TextView tvMsgUsername) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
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
    this.tvMsgUsername = tvMsgUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add is then done here, so bind gets the row's own root in both
    // cases. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wm_in_meeting_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingFileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id; only the
    // return at the end skips the throw below. Lookups run in a fixed order, so the first missing
    // view in that order is the one reported. For example, with both msgTips and tvMsgSender
    // absent, the message names msgTips.
    missingId: {
      id = R.id.fileLayout;
      View fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws escapes from
      // here before the later views are checked.
      WmLayoutFileBinding binding_fileLayout = WmLayoutFileBinding.bind(fileLayout);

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

      // Sets no id and runs no lookup. The cast throws ClassCastException if the root is not a
      // LinearLayout.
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

      return new WmInMeetingFileItemBinding((LinearLayout) rootView, binding_fileLayout,
          ivSendFailed, leftPlaceHolder, lnMessageParent, middlePlaceHolder, msgNormal,
          msgNormalName, msgTips, pbSendLoading, rightPlaceHolder, tvMsgPrivateLabel, tvMsgSender,
          tvMsgSendto, tvMsgUsername);
    }
    // Converts the failed numeric id into its full resource name, so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
