/*
 * Declares the view references and the bindable message variable for the message_item_list layout,
 * and leaves setMessage and the actual binding work to a subclass. Every static inflate and bind
 * overload funnels into ViewDataBinding with the message_item_list layout id. Where no component
 * is given, the default DataBindingComponent from DataBindingUtil is used. The data binding
 * library then constructs the concrete binding registered for that layout, and the result is cast
 * to this type. After a caller sets a message, the subclass updates the views that depend on it on
 * the next rebind.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.TouchRelativeLayout;

public abstract class MessageItemListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnReviewPersonalMessage;

  @NonNull
  public final FrameLayout clickView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat containerWrapper;

  @NonNull
  public final TouchRelativeLayout contentWrapper;

  @NonNull
  public final LinearLayoutCompat corpTeamVisitorTips;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final FrameLayout layoutMessageStatus;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayoutCompat llMessageItemContent;

  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final LinearLayout messageItemBody;

  @NonNull
  public final FrameLayout messageItemBodyParent;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final FrameLayout messageItemContentParent;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final ImageView messageItemNameSpecialFocusIcon;

  @NonNull
  public final TextView messageItemNickname;

  @NonNull
  public final ImageView messageItemPortraitHeadFrameLeft;

  @NonNull
  public final ImageView messageItemPortraitHeadFrameRight;

  @NonNull
  public final MaskImageView messageItemPortraitLeft;

  @NonNull
  public final MaskImageView messageItemPortraitRight;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final ImageView messageItemRevoke;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final CheckBox msgCheckboxSelect;

  @NonNull
  public final ImageView msgUrgeTips;

  @NonNull
  public final ImageView nameMedalIcon;

  @NonNull
  public final TextView newMessageTip;

  @NonNull
  public final LinearLayoutCompat sensitiveContainer;

  @NonNull
  public final TextView sensitiveWordReeditTv;

  @NonNull
  public final ImageView teamMsgAllReadImageView;

  @NonNull
  public final FrameLayout teamMsgReadCountParent;

  @NonNull
  public final TextView teamMsgReadCountTextView;

  @NonNull
  public final LinearLayout textViewAlreadyRead;

  @NonNull
  public final TextView tvTodoLabel;

  @NonNull
  public final TextView tvUrge;

  @NonNull
  public final TextView tvUrgeReadLabel;

  /**
   * Holds the message most recently passed to setMessage; subclasses write it and getMessage reads
   * it back, and it may be null.
   */
  @Bindable
  protected ImMessage mMessage;

  /**
   * Each view argument is stored in the field of the same name, so the subclass must pass them in
   * exactly this parameter order.
   */
  protected MessageItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnReviewPersonalMessage, FrameLayout clickView, RelativeLayout container,
      LinearLayoutCompat containerWrapper, TouchRelativeLayout contentWrapper,
      LinearLayoutCompat corpTeamVisitorTips, ImageView dragIcon, RelativeLayout itemRoot,
      FrameLayout layoutMessageStatus, LinearLayout llLabels,
      LinearLayoutCompat llMessageItemContent, ImageView messageItemAlert,
      LinearLayout messageItemBody, FrameLayout messageItemBodyParent,
      FrameLayout messageItemContent, FrameLayout messageItemContentParent,
      LinearLayout messageItemNameLayout, ImageView messageItemNameSpecialFocusIcon,
      TextView messageItemNickname, ImageView messageItemPortraitHeadFrameLeft,
      ImageView messageItemPortraitHeadFrameRight, MaskImageView messageItemPortraitLeft,
      MaskImageView messageItemPortraitRight, ProgressBar messageItemProgress,
      ImageView messageItemRevoke, TextView messageItemTime, CheckBox msgCheckboxSelect,
      ImageView msgUrgeTips, ImageView nameMedalIcon, TextView newMessageTip,
      LinearLayoutCompat sensitiveContainer, TextView sensitiveWordReeditTv,
      ImageView teamMsgAllReadImageView, FrameLayout teamMsgReadCountParent,
      TextView teamMsgReadCountTextView, LinearLayout textViewAlreadyRead, TextView tvTodoLabel,
      TextView tvUrge, TextView tvUrgeReadLabel) {
    // _localFieldCount tells the base class how many observable objects this binding tracks;
    // MessageItemListBindingImpl passes 1, for the message.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReviewPersonalMessage = btnReviewPersonalMessage;
    this.clickView = clickView;
    this.container = container;
    this.containerWrapper = containerWrapper;
    this.contentWrapper = contentWrapper;
    this.corpTeamVisitorTips = corpTeamVisitorTips;
    this.dragIcon = dragIcon;
    this.itemRoot = itemRoot;
    this.layoutMessageStatus = layoutMessageStatus;
    this.llLabels = llLabels;
    this.llMessageItemContent = llMessageItemContent;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemBodyParent = messageItemBodyParent;
    this.messageItemContent = messageItemContent;
    this.messageItemContentParent = messageItemContentParent;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNameSpecialFocusIcon = messageItemNameSpecialFocusIcon;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortraitHeadFrameLeft = messageItemPortraitHeadFrameLeft;
    this.messageItemPortraitHeadFrameRight = messageItemPortraitHeadFrameRight;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemRevoke = messageItemRevoke;
    this.messageItemTime = messageItemTime;
    this.msgCheckboxSelect = msgCheckboxSelect;
    this.msgUrgeTips = msgUrgeTips;
    this.nameMedalIcon = nameMedalIcon;
    this.newMessageTip = newMessageTip;
    this.sensitiveContainer = sensitiveContainer;
    this.sensitiveWordReeditTv = sensitiveWordReeditTv;
    this.teamMsgAllReadImageView = teamMsgAllReadImageView;
    this.teamMsgReadCountParent = teamMsgReadCountParent;
    this.teamMsgReadCountTextView = teamMsgReadCountTextView;
    this.textViewAlreadyRead = textViewAlreadyRead;
    this.tvTodoLabel = tvTodoLabel;
    this.tvUrge = tvUrge;
    this.tvUrgeReadLabel = tvUrgeReadLabel;
  }

  /**
   * The implementation stores the message, registers it for change callbacks and requests a
   * rebind. Null is accepted, and the bound expressions then fall back to defaults such as a send
   * id and status of 0.
   */
  public abstract void setMessage(@Nullable ImMessage message);

  @Nullable
  public ImMessage getMessage() {
    // Only reads the stored field and triggers no binding; it returns null before the first
    // setMessage call.
    return mMessage;
  }

  @NonNull
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless the app
    // has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates message_item_list and attaches it to root only when attachToRoot is
    // true. It then returns the binding the library builds for that layout, typed by the generic
    // argument.
    return ViewDataBinding.<MessageItemListBinding>inflateInternal(inflater, R.layout.message_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false mirrors the two-argument inflate but lets the caller choose
    // the component.
    return ViewDataBinding.<MessageItemListBinding>inflateInternal(inflater, R.layout.message_item_list, null, false, component);
  }

  @NonNull
  public static MessageItemListBinding bind(@NonNull View view) {
    // For a view that was already inflated from message_item_list; the default component is used,
    // as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's implementation; a view from
    // another layout does not get a MessageItemListBinding from this call.
    return (MessageItemListBinding)bind(component, view, R.layout.message_item_list);
  }
}
