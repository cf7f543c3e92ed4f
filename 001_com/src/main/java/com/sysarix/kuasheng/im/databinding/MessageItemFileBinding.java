/*
 * Declares the view fields and the message variable of the file message layout, along with the
 * static entry points that build a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the message_item_file layout, and the overloads
 * without a component use DataBindingUtil's default component. setMessage is left to a concrete
 * subclass, which turns the message into view state; getMessage returns whatever was last stored
 * in mMessage.
 */
package com.sysarix.kuasheng.im.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public abstract class MessageItemFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout fileContainer;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final ImageView messageItemFileIconImage;

  @NonNull
  public final LinearLayout messageItemFileLlProgress;

  @NonNull
  public final QMUIQQFaceView messageItemFileNameLabel;

  @NonNull
  public final TextView messageItemFileStatusLabel;

  @NonNull
  public final ProgressBar messageItemFileTransferProgressBar;

  @NonNull
  public final TextView messageItemFileTvOpt;

  @Bindable
  protected ImMessage mMessage;

  /**
   * _localFieldCount is the number of observable objects the subclass watches. The view arguments
   * are stored as they are in the public final fields.
   */
  protected MessageItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, RelativeLayout fileContainer, LinearLayout layoutFile,
      ImageView messageItemFileIconImage, LinearLayout messageItemFileLlProgress,
      QMUIQQFaceView messageItemFileNameLabel, TextView messageItemFileStatusLabel,
      ProgressBar messageItemFileTransferProgressBar, TextView messageItemFileTvOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.fileContainer = fileContainer;
    this.layoutFile = layoutFile;
    this.messageItemFileIconImage = messageItemFileIconImage;
    this.messageItemFileLlProgress = messageItemFileLlProgress;
    this.messageItemFileNameLabel = messageItemFileNameLabel;
    this.messageItemFileStatusLabel = messageItemFileStatusLabel;
    this.messageItemFileTransferProgressBar = messageItemFileTransferProgressBar;
    this.messageItemFileTvOpt = messageItemFileTvOpt;
  }

  public abstract void setMessage(@Nullable ImMessage message);

  @Nullable
  public ImMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using whatever default component is currently set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding class is picked for the layout id by the data binding library, and the
    // result is cast to this type.
    return ViewDataBinding.<MessageItemFileBinding>inflateInternal(inflater, R.layout.message_item_file, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the overload that takes a parent, this never attaches the view to one.
    return ViewDataBinding.<MessageItemFileBinding>inflateInternal(inflater, R.layout.message_item_file, null, false, component);
  }

  @NonNull
  public static MessageItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a message_item_file layout for the cast to this type to succeed.
    return (MessageItemFileBinding)bind(component, view, R.layout.message_item_file);
  }
}
