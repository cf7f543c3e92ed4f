/*
 * Abstract data-binding base for the text message layout. It holds the eight view references the
 * layout exposes and the bindable message, and leaves setMessage and the dirty tracking to the
 * generated subclass. Each static inflate and bind method without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload uses ViewDataBinding to create the binding for R.layout.message_item_text.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.EdgeTransparentView;
import com.sysarix.kuasheng.im.widget.RichTextImageView;

public abstract class MessageItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView expendTip;

  @NonNull
  public final AppCompatTextView messageItemTextBody;

  @NonNull
  public final LinearLayout nimMessageItemAtReplyBtnParent;

  @NonNull
  public final RelativeLayout nimMessageItemContainer;

  @NonNull
  public final TextView nimMessageItemTextAtReplyBtn;

  @NonNull
  public final RichTextImageView richTextImage;

  @NonNull
  public final EdgeTransparentView textContainer;

  @NonNull
  public final LinearLayoutCompat textParent;

  /**
   * Written only by the subclass's setMessage and read back by getMessage; it stays null until a
   * message is set.
   */
  @Bindable
  protected ImMessage mMessage;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 1 for the message.
   */
  protected MessageItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expendTip, AppCompatTextView messageItemTextBody,
      LinearLayout nimMessageItemAtReplyBtnParent, RelativeLayout nimMessageItemContainer,
      TextView nimMessageItemTextAtReplyBtn, RichTextImageView richTextImage,
      EdgeTransparentView textContainer, LinearLayoutCompat textParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expendTip = expendTip;
    this.messageItemTextBody = messageItemTextBody;
    this.nimMessageItemAtReplyBtnParent = nimMessageItemAtReplyBtnParent;
    this.nimMessageItemContainer = nimMessageItemContainer;
    this.nimMessageItemTextAtReplyBtn = nimMessageItemTextAtReplyBtn;
    this.richTextImage = richTextImage;
    this.textContainer = textContainer;
    this.textParent = textParent;
  }

  /**
   * Implementations store the message, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setMessage(@Nullable ImMessage message);

  @Nullable
  public ImMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so that binding adapters from a globally set component still
    // apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attached to
    // parent only when attachToParent is true.
    return ViewDataBinding.<MessageItemTextBinding>inflateInternal(inflater, R.layout.message_item_text, parent, attachToParent, component);
  }

  @NonNull
  public static MessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always detached and without a parent.
    return ViewDataBinding.<MessageItemTextBinding>inflateInternal(inflater, R.layout.message_item_text, null, false, component);
  }

  public static MessageItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from message_item_text; a view from another layout
    // yields a binding of another type.
    return (MessageItemTextBinding)bind(component, view, R.layout.message_item_text);
  }
}
