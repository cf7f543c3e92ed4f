/*
 * Declares the data binding class for the activity_message_text layout, exposing a
 * SelectableTextView, a RichTextImageView and a FrameLayout as final fields. The class is
 * abstract, so its static inflate and bind methods ask the data binding library to create the
 * instance for R.layout.activity_message_text and return it as this type. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take an explicit component.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.RichTextImageView;
import com.sysarix.kuasheng.im.widget.SelectableTextView;

public abstract class ActivityMessageTextBinding extends ViewDataBinding {
  @NonNull
  public final SelectableTextView msgTextTv;

  @NonNull
  public final RichTextImageView richTextIv;

  @NonNull
  public final FrameLayout textContainer;

  /**
   * The three view references arrive already resolved. This constructor only stores them after the
   * base class records the component, root and local field count.
   */
  protected ActivityMessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableTextView msgTextTv, RichTextImageView richTextIv, FrameLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgTextTv = msgTextTv;
    this.richTextIv = richTextIv;
    this.textContainer = textContainer;
  }

  @NonNull
  public static ActivityMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal through attachToParent
    // instead of a separate addView call.
    return ViewDataBinding.<ActivityMessageTextBinding>inflateInternal(inflater, R.layout.activity_message_text, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageTextBinding>inflateInternal(inflater, R.layout.activity_message_text, null, false, component);
  }

  @NonNull
  public static ActivityMessageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result to this type.
    return (ActivityMessageTextBinding)bind(component, view, R.layout.activity_message_text);
  }
}
