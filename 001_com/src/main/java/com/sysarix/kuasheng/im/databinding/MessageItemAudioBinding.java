/*
 * Declares the data-binding class for the message_item_audio layout. It exposes the audio body,
 * duration, playback animation, unread indicator and voice-to-text views as final fields, and
 * holds one bindable ImMessage. Instances come from the static inflate and bind methods, which
 * delegate to ViewDataBinding with this layout's ID and return a concrete subclass. That subclass
 * supplies setMessage, which stores the message read back by getMessage.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.im.R;

public abstract class MessageItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioBody;

  @NonNull
  public final LinearLayoutCompat audioContainer;

  @NonNull
  public final FrameLayout messageItemAudioContainer;

  @NonNull
  public final TextView messageItemAudioDuration;

  @NonNull
  public final ImageView messageItemAudioPlayingAnimation;

  @NonNull
  public final ImageView messageItemAudioUnreadIndicator;

  @NonNull
  public final FrameLayout messageItemVoiceToText;

  @NonNull
  public final TextView messageItemVoiceToTextContent;

  @NonNull
  public final ProgressBar messageItemVoiceToTextLoading;

  @NonNull
  public final TextView messageItemVoiceToTextPackUp;

  @NonNull
  public final LinearLayout messageItemVoiceToTextSuccess;

  @NonNull
  public final TextView voiceToText;

  @Bindable
  protected ImMessage mMessage;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments are stored as-is,
   * so their order must match the layout's views one for one.
   */
  protected MessageItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioBody, LinearLayoutCompat audioContainer,
      FrameLayout messageItemAudioContainer, TextView messageItemAudioDuration,
      ImageView messageItemAudioPlayingAnimation, ImageView messageItemAudioUnreadIndicator,
      FrameLayout messageItemVoiceToText, TextView messageItemVoiceToTextContent,
      ProgressBar messageItemVoiceToTextLoading, TextView messageItemVoiceToTextPackUp,
      LinearLayout messageItemVoiceToTextSuccess, TextView voiceToText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBody = audioBody;
    this.audioContainer = audioContainer;
    this.messageItemAudioContainer = messageItemAudioContainer;
    this.messageItemAudioDuration = messageItemAudioDuration;
    this.messageItemAudioPlayingAnimation = messageItemAudioPlayingAnimation;
    this.messageItemAudioUnreadIndicator = messageItemAudioUnreadIndicator;
    this.messageItemVoiceToText = messageItemVoiceToText;
    this.messageItemVoiceToTextContent = messageItemVoiceToTextContent;
    this.messageItemVoiceToTextLoading = messageItemVoiceToTextLoading;
    this.messageItemVoiceToTextPackUp = messageItemVoiceToTextPackUp;
    this.messageItemVoiceToTextSuccess = messageItemVoiceToTextSuccess;
    this.voiceToText = voiceToText;
  }

  /**
   * Abstract here: only a concrete subclass defines how a new message is stored and applied to the
   * views.
   */
  public abstract void setMessage(@Nullable ImMessage message);

  @Nullable
  public ImMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application's default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which layout to inflate. The result is returned typed as
    // this class without any further cast.
    return ViewDataBinding.<MessageItemAudioBinding>inflateInternal(inflater, R.layout.message_item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload, with the root passed as null and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageItemAudioBinding>inflateInternal(inflater, R.layout.message_item_audio, null, false, component);
  }

  @NonNull
  public static MessageItemAudioBinding bind(@NonNull View view) {
    // Delegates using the default component, like the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library create the matching binding for a view already inflated from
    // message_item_audio. The result is cast, so a view from any other layout fails here.
    return (MessageItemAudioBinding) bind(component, view, R.layout.message_item_audio);
  }
}
