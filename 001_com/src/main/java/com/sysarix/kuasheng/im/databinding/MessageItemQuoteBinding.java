/*
 * Declares the data-binding holder for the message_item_quote layout: seventeen view fields
 * covering a barrier, image and text views and several containers, plus a bindable ImMessage.
 * Construction and view lookup happen inside ViewDataBinding. The static inflate and bind methods
 * pass it the layout id and a binding component and return the result as this type. The class is
 * abstract, so a subclass must implement setMessage. getMessage only reads mMessage, which is null
 * until something assigns it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.R;

public abstract class MessageItemQuoteBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrer1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final LinearLayout nimMessageItemAtReplyBtnParent;

  @NonNull
  public final ImageView nimMessageItemIvReplyedMore;

  @NonNull
  public final LinearLayout nimMessageItemLayoutExport;

  @NonNull
  public final TextView nimMessageItemNameReplyed;

  @NonNull
  public final LinearLayout nimMessageItemReplyedLayoutText;

  @NonNull
  public final TextView nimMessageItemTextAtReplyBtn;

  @NonNull
  public final AppCompatTextView nimMessageItemTextReply;

  @NonNull
  public final TextView nimMessageItemTextReplyed;

  @NonNull
  public final TextView nimMessageItemTvExport;

  @NonNull
  public final RelativeLayout quoteContainer;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected ImMessage mMessage;

  /**
   * Takes every view already resolved. _localFieldCount is forwarded to ViewDataBinding along with
   * the component and root.
   */
  protected MessageItemQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrer1, ImageView ivCover, ImageView ivMap, ImageView ivVideoImage,
      LinearLayout layoutLocation, FrameLayout layoutMedia,
      LinearLayout nimMessageItemAtReplyBtnParent, ImageView nimMessageItemIvReplyedMore,
      LinearLayout nimMessageItemLayoutExport, TextView nimMessageItemNameReplyed,
      LinearLayout nimMessageItemReplyedLayoutText, TextView nimMessageItemTextAtReplyBtn,
      AppCompatTextView nimMessageItemTextReply, TextView nimMessageItemTextReplyed,
      TextView nimMessageItemTvExport, RelativeLayout quoteContainer, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrer1 = barrer1;
    this.ivCover = ivCover;
    this.ivMap = ivMap;
    this.ivVideoImage = ivVideoImage;
    this.layoutLocation = layoutLocation;
    this.layoutMedia = layoutMedia;
    this.nimMessageItemAtReplyBtnParent = nimMessageItemAtReplyBtnParent;
    this.nimMessageItemIvReplyedMore = nimMessageItemIvReplyedMore;
    this.nimMessageItemLayoutExport = nimMessageItemLayoutExport;
    this.nimMessageItemNameReplyed = nimMessageItemNameReplyed;
    this.nimMessageItemReplyedLayoutText = nimMessageItemReplyedLayoutText;
    this.nimMessageItemTextAtReplyBtn = nimMessageItemTextAtReplyBtn;
    this.nimMessageItemTextReply = nimMessageItemTextReply;
    this.nimMessageItemTextReplyed = nimMessageItemTextReplyed;
    this.nimMessageItemTvExport = nimMessageItemTvExport;
    this.quoteContainer = quoteContainer;
    this.tvLocation = tvLocation;
  }

  /**
   * Left abstract, so each concrete binding decides how a message is stored and pushed into the
   * views; null is accepted.
   */
  public abstract void setMessage(@Nullable ImMessage message);

  @Nullable
  public ImMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup both happen in inflateInternal. The explicit type argument fixes
    // the return type, and attachToRoot is passed through rather than handled here.
    return ViewDataBinding.<MessageItemQuoteBinding>inflateInternal(inflater, R.layout.message_item_quote, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, which leaves the root detached.
    return ViewDataBinding.<MessageItemQuoteBinding>inflateInternal(inflater, R.layout.message_item_quote, null, false, component);
  }

  /**
   * Binds an already-inflated view rather than creating one, using the default component.
   */
  public static MessageItemQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with the layout id so the view is matched against
    // message_item_quote. The cast assumes the returned binding belongs to this layout.
    return (MessageItemQuoteBinding)bind(component, view, R.layout.message_item_quote);
  }
}
