/*
 * Gives typed access to the views of the bullet-control layout: inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child by id and hands
 * them, with a nested message-input binding, to the private constructor. The root itself must be
 * an InMeetingBulletControlView, and it also serves as the bulletControlView field. bind stops at
 * the first required view that is absent and throws a NullPointerException naming its resource, so
 * a returned binding never holds a null field.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.InMeetingBulletControlView;
import com.tencent.wemeet.module.chat.view.bullet.BulletContainer;

public final class WmLayoutBulletControlViewBinding implements ViewBinding {
  /**
   * The view tree root; the same object as bulletControlView, because bind casts the root for
   * both.
   */
  @NonNull
  private final InMeetingBulletControlView rootView;

  @NonNull
  public final InMeetingBulletControlView bulletControlView;

  @NonNull
  public final FrameLayout bulletController;

  @NonNull
  public final ConstraintLayout bulletRootLayout;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final EditText etBulletMsg;

  @NonNull
  public final BulletContainer inMeetingBulletView;

  @NonNull
  public final ImageView ivBulletClose;

  @NonNull
  public final ImageView ivBulletShow;

  @NonNull
  public final ImageView ivBulletShowRedDot;

  @NonNull
  public final RelativeLayout ivBulletShowRl;

  @NonNull
  public final ImageView ivQuickChatEmojiUnfold;

  @NonNull
  public final TextView ivQuickChatMsgUnfold;

  @NonNull
  public final RelativeLayout layoutInput;

  /**
   * Not a view but a second binding over the included message-input layout, so its children are
   * reached through it, as in layoutMsgInput.btnSend; its root is the view found under
   * R.id.layoutMsgInput.
   */
  @NonNull
  public final WmLayoutMsgInputBinding layoutMsgInput;

  @NonNull
  public final ConstraintLayout layoutQuickChatMsg;

  @NonNull
  public final ConstraintLayout layoutQuickReply;

  @NonNull
  public final LinearLayoutCompat llNewMessageLayout;

  @NonNull
  public final RelativeLayout maskContainer;

  @NonNull
  public final TextView tvAllContent;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView txNewMessage;

  @NonNull
  public final ImageView viewBulletMask;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout webinarUserTipsLL;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private WmLayoutBulletControlViewBinding(@NonNull InMeetingBulletControlView rootView,
      @NonNull InMeetingBulletControlView bulletControlView, @NonNull FrameLayout bulletController,
      @NonNull ConstraintLayout bulletRootLayout, @NonNull RelativeLayout closeContainer,
      @NonNull EditText etBulletMsg, @NonNull BulletContainer inMeetingBulletView,
      @NonNull ImageView ivBulletClose, @NonNull ImageView ivBulletShow,
      @NonNull ImageView ivBulletShowRedDot, @NonNull RelativeLayout ivBulletShowRl,
      @NonNull ImageView ivQuickChatEmojiUnfold, @NonNull TextView ivQuickChatMsgUnfold,
      @NonNull RelativeLayout layoutInput, @NonNull WmLayoutMsgInputBinding layoutMsgInput,
      @NonNull ConstraintLayout layoutQuickChatMsg, @NonNull ConstraintLayout layoutQuickReply,
      @NonNull LinearLayoutCompat llNewMessageLayout, @NonNull RelativeLayout maskContainer,
      @NonNull TextView tvAllContent, @NonNull TextView tvSender, @NonNull TextView txNewMessage,
      @NonNull ImageView viewBulletMask, @NonNull View viewLine,
      @NonNull ConstraintLayout webinarUserTipsLL) {
    this.rootView = rootView;
    this.bulletControlView = bulletControlView;
    this.bulletController = bulletController;
    this.bulletRootLayout = bulletRootLayout;
    this.closeContainer = closeContainer;
    this.etBulletMsg = etBulletMsg;
    this.inMeetingBulletView = inMeetingBulletView;
    this.ivBulletClose = ivBulletClose;
    this.ivBulletShow = ivBulletShow;
    this.ivBulletShowRedDot = ivBulletShowRedDot;
    this.ivBulletShowRl = ivBulletShowRl;
    this.ivQuickChatEmojiUnfold = ivQuickChatEmojiUnfold;
    this.ivQuickChatMsgUnfold = ivQuickChatMsgUnfold;
    this.layoutInput = layoutInput;
    this.layoutMsgInput = layoutMsgInput;
    this.layoutQuickChatMsg = layoutQuickChatMsg;
    this.layoutQuickReply = layoutQuickReply;
    this.llNewMessageLayout = llNewMessageLayout;
    this.maskContainer = maskContainer;
    this.tvAllContent = tvAllContent;
    this.tvSender = tvSender;
    this.txNewMessage = txNewMessage;
    this.viewBulletMask = viewBulletMask;
    this.viewLine = viewLine;
    this.webinarUserTipsLL = webinarUserTipsLL;
  }

  /**
   * Returns the InMeetingBulletControlView type rather than plain View, so callers can use its own
   * methods without a cast.
   */
  @Override
  @NonNull
  public InMeetingBulletControlView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WmLayoutBulletControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutBulletControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params; attaching is
    // done separately below so that the layout's root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.wm_layout_bullet_control_view, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null whenever attachToParent is true, otherwise this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is an InMeetingBulletControlView; the lookups run in a
   * fixed order and the first null ends the block. For example, if tvSender and viewLine were both
   * absent, id would hold R.id.tvSender at the break, and only that name is reported.
   */
  @NonNull
  public static WmLayoutBulletControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // No lookup for the root: findChildViewById searches only below rootView, so the root is
      // cast directly, and a root of another type fails here with ClassCastException rather than
      // the missing-view error.
      InMeetingBulletControlView bulletControlView = (InMeetingBulletControlView) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.bulletController;
      FrameLayout bulletController = ViewBindings.findChildViewById(rootView, id);
      if (bulletController == null) {
        break missingId;
      }

      id = R.id.bulletRootLayout;
      ConstraintLayout bulletRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletRootLayout == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      RelativeLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.etBulletMsg;
      EditText etBulletMsg = ViewBindings.findChildViewById(rootView, id);
      if (etBulletMsg == null) {
        break missingId;
      }

      id = R.id.inMeetingBulletView;
      BulletContainer inMeetingBulletView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingBulletView == null) {
        break missingId;
      }

      id = R.id.ivBulletClose;
      ImageView ivBulletClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletClose == null) {
        break missingId;
      }

      id = R.id.ivBulletShow;
      ImageView ivBulletShow = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletShow == null) {
        break missingId;
      }

      id = R.id.ivBulletShowRedDot;
      ImageView ivBulletShowRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletShowRedDot == null) {
        break missingId;
      }

      id = R.id.ivBulletShowRl;
      RelativeLayout ivBulletShowRl = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletShowRl == null) {
        break missingId;
      }

      id = R.id.ivQuickChatEmojiUnfold;
      ImageView ivQuickChatEmojiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickChatEmojiUnfold == null) {
        break missingId;
      }

      id = R.id.ivQuickChatMsgUnfold;
      TextView ivQuickChatMsgUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickChatMsgUnfold == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      RelativeLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutMsgInput;
      // The included layout is found as a plain View first; its absence is reported like any other
      // missing view.
      View layoutMsgInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgInput == null) {
        break missingId;
      }
      // Binding the include checks that layout's own children; a child missing there throws from
      // WmLayoutMsgInputBinding.bind with that child's name, and the lookups after this line do
      // not run.
      WmLayoutMsgInputBinding binding_layoutMsgInput = WmLayoutMsgInputBinding.bind(layoutMsgInput);

      id = R.id.layoutQuickChatMsg;
      ConstraintLayout layoutQuickChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickChatMsg == null) {
        break missingId;
      }

      id = R.id.layoutQuickReply;
      ConstraintLayout layoutQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickReply == null) {
        break missingId;
      }

      id = R.id.llNewMessageLayout;
      LinearLayoutCompat llNewMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewMessageLayout == null) {
        break missingId;
      }

      id = R.id.maskContainer;
      RelativeLayout maskContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.tvAllContent;
      TextView tvAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllContent == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.txNewMessage;
      TextView txNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (txNewMessage == null) {
        break missingId;
      }

      id = R.id.viewBulletMask;
      ImageView viewBulletMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBulletMask == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webinarUserTipsLL;
      ConstraintLayout webinarUserTipsLL = ViewBindings.findChildViewById(rootView, id);
      if (webinarUserTipsLL == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the root
      // field, giving the same object as bulletControlView.
      return new WmLayoutBulletControlViewBinding((InMeetingBulletControlView) rootView,
          bulletControlView, bulletController, bulletRootLayout, closeContainer, etBulletMsg,
          inMeetingBulletView, ivBulletClose, ivBulletShow, ivBulletShowRedDot, ivBulletShowRl,
          ivQuickChatEmojiUnfold, ivQuickChatMsgUnfold, layoutInput, binding_layoutMsgInput,
          layoutQuickChatMsg, layoutQuickReply, llNewMessageLayout, maskContainer, tvAllContent,
          tvSender, txNewMessage, viewBulletMask, viewLine, webinarUserTipsLL);
    }
    // Only reached after a break; id holds the first missing view, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either completes with every view or throws here; there is no partially filled
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
