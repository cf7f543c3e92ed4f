/*
 * Holds typed references to the sixteen views of the chat input toolbar: the send button, the
 * message edit box, the send-more icon with its red dot, the message-to row and several tip texts.
 * inflate puts the layout's views straight into a caller-given parent and then binds that parent,
 * so the root is the caller's container and not a view of the layout. bind walks the ids in a
 * fixed order and throws on the first missing one, so a returned binding has every field set.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

import java.util.Objects;

public final class WmChattingToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btSendMessage;

  @NonNull
  public final TextView chatModeTips;

  @NonNull
  public final TextView disableChatTipsTv;

  @NonNull
  public final EditText etMeetingMessage;

  @NonNull
  public final ImageView ivSendMore;

  @NonNull
  public final ImageView ivSendMoreRedDot;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutEditWarper;

  @NonNull
  public final ConstraintLayout layoutMsgTo;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout plusLayout;

  @NonNull
  public final RelativeLayout plusViewRl;

  @NonNull
  public final TextView sendToUserDetail;

  @NonNull
  public final TextView sendToUserName;

  @NonNull
  public final TextView txtSendTo;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private WmChattingToolbarContainerBinding(@NonNull View rootView, @NonNull Button btSendMessage,
      @NonNull TextView chatModeTips, @NonNull TextView disableChatTipsTv,
      @NonNull EditText etMeetingMessage, @NonNull ImageView ivSendMore,
      @NonNull ImageView ivSendMoreRedDot, @NonNull LinearLayout layoutEdit,
      @NonNull RelativeLayout layoutEditWarper, @NonNull ConstraintLayout layoutMsgTo,
      @NonNull View line, @NonNull LinearLayout plusLayout, @NonNull RelativeLayout plusViewRl,
      @NonNull TextView sendToUserDetail, @NonNull TextView sendToUserName,
      @NonNull TextView txtSendTo, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btSendMessage = btSendMessage;
    this.chatModeTips = chatModeTips;
    this.disableChatTipsTv = disableChatTipsTv;
    this.etMeetingMessage = etMeetingMessage;
    this.ivSendMore = ivSendMore;
    this.ivSendMoreRedDot = ivSendMoreRedDot;
    this.layoutEdit = layoutEdit;
    this.layoutEditWarper = layoutEditWarper;
    this.layoutMsgTo = layoutMsgTo;
    this.line = line;
    this.plusLayout = plusLayout;
    this.plusViewRl = plusViewRl;
    this.sendToUserDetail = sendToUserDetail;
    this.sendToUserName = sendToUserName;
    this.txtSendTo = txtSendTo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChattingToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the views need a container to be added to; a null parent fails here
    // with the message parent rather than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed, and calling this twice on one parent adds the views twice.
    inflater.inflate(R.layout.wm_chatting_toolbar_container, parent);
    // The parent is bound because the looked-up views now sit beneath it.
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds all sixteen ids; it neither inflates nor attaches
   * anything, so it can bind a container that is already filled.
   */
  @NonNull
  public static WmChattingToolbarContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, btSendMessage first and viewBottom last, so when several views
      // are missing only the earliest in this order is reported.
      id = R.id.btSendMessage;
      Button btSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btSendMessage == null) {
        break missingId;
      }

      id = R.id.chatModeTips;
      TextView chatModeTips = ViewBindings.findChildViewById(rootView, id);
      if (chatModeTips == null) {
        break missingId;
      }

      id = R.id.disableChatTipsTv;
      TextView disableChatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (disableChatTipsTv == null) {
        break missingId;
      }

      id = R.id.etMeetingMessage;
      EditText etMeetingMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMeetingMessage == null) {
        break missingId;
      }

      id = R.id.ivSendMore;
      ImageView ivSendMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMore == null) {
        break missingId;
      }

      id = R.id.ivSendMoreRedDot;
      ImageView ivSendMoreRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMoreRedDot == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutEditWarper;
      RelativeLayout layoutEditWarper = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditWarper == null) {
        break missingId;
      }

      id = R.id.layoutMsgTo;
      ConstraintLayout layoutMsgTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgTo == null) {
        break missingId;
      }

      id = R.id.line;
      // line and viewBottom only have to be Views, so any widget type carrying these ids satisfies
      // them.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.plusLayout;
      LinearLayout plusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.plusViewRl;
      RelativeLayout plusViewRl = ViewBindings.findChildViewById(rootView, id);
      if (plusViewRl == null) {
        break missingId;
      }

      id = R.id.sendToUserDetail;
      TextView sendToUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (sendToUserDetail == null) {
        break missingId;
      }

      id = R.id.sendToUserName;
      TextView sendToUserName = ViewBindings.findChildViewById(rootView, id);
      if (sendToUserName == null) {
        break missingId;
      }

      id = R.id.txtSendTo;
      TextView txtSendTo = ViewBindings.findChildViewById(rootView, id);
      if (txtSendTo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new WmChattingToolbarContainerBinding(rootView, btSendMessage, chatModeTips,
          disableChatTipsTv, etMeetingMessage, ivSendMore, ivSendMoreRedDot, layoutEdit,
          layoutEditWarper, layoutMsgTo, line, plusLayout, plusViewRl, sendToUserDetail,
          sendToUserName, txtSendTo, viewBottom);
    }
    // Example: a layout that lacks only layoutMsgTo passes the first eight checks, leaving id at
    // R.id.layoutMsgTo, and the thrown message names that id in package:id/layoutMsgTo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
