/*
 * Binds a layout that is inflated straight into a caller's container. inflate adds the layout's
 * views to parent and then binds parent itself, so getRoot returns that container rather than a
 * new view. bind finds the single micAnimatorView child and throws if it is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

import java.util.Objects;

public final class WmAudioToolbarMicViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MicAnimatorView micAnimatorView;

  private WmAudioToolbarMicViewBinding(@NonNull View rootView,
      @NonNull MicAnimatorView micAnimatorView) {
    this.rootView = rootView;
    this.micAnimatorView = micAnimatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAudioToolbarMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached into it and it becomes the binding's
    // root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, so nothing is returned for a caller
    // to add.
    inflater.inflate(R.layout.wm_audio_toolbar_mic_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAudioToolbarMicViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.micAnimatorView;
      MicAnimatorView micAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (micAnimatorView == null) {
        break missingId;
      }

      return new WmAudioToolbarMicViewBinding(rootView, micAnimatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
