package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * Holds typed references to the views of R.layout.activity_multiport, resolved once in bind().
 */
public final class ActivityMultiportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView ctvVoiceMute;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMultiport;

  @NonNull
  public final TextView killOtherPort;

  @NonNull
  public final TextView multiportDescText;

  @NonNull
  public final View multiportLoginout;

  private ActivityMultiportBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView ctvVoiceMute, @NonNull ImageView ivBack, @NonNull ImageView ivMultiport, @NonNull TextView killOtherPort, @NonNull TextView multiportDescText, @NonNull View multiportLoginout) {
    this.rootView = rootView;
    this.ctvVoiceMute = ctvVoiceMute;
    this.ivBack = ivBack;
    this.ivMultiport = ivMultiport;
    this.killOtherPort = killOtherPort;
    this.multiportDescText = multiportDescText;
    this.multiportLoginout = multiportLoginout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multiport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctv_voice_mute;
      CheckedTextView ctvVoiceMute = ViewBindings.findChildViewById(rootView, id);
      if (ctvVoiceMute == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_multiport;
      ImageView ivMultiport = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiport == null) {
        break missingId;
      }

      id = R.id.kill_other_port;
      TextView killOtherPort = ViewBindings.findChildViewById(rootView, id);
      if (killOtherPort == null) {
        break missingId;
      }

      id = R.id.multiport_desc_text;
      TextView multiportDescText = ViewBindings.findChildViewById(rootView, id);
      if (multiportDescText == null) {
        break missingId;
      }

      id = R.id.multiport_loginout;
      View multiportLoginout = ViewBindings.findChildViewById(rootView, id);
      if (multiportLoginout == null) {
        break missingId;
      }

      return new ActivityMultiportBinding((FrameLayout) rootView, ctvVoiceMute, ivBack, ivMultiport, killOtherPort, multiportDescText, multiportLoginout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
