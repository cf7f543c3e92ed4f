/*
 * Binds a layout whose root is itself the only bound view, an InMeetingVideosSpeakerView, so
 * rootView and inMeetingVideosSpeakerView refer to the same object. inflate creates the layout,
 * optionally adds it to parent, and passes the root to bind. bind does no child lookups; it only
 * checks and casts the root.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingVideosSpeakerView;

public final class WmInMeetingVideosSpeakViewBinding implements ViewBinding {
  @NonNull
  private final InMeetingVideosSpeakerView rootView;

  @NonNull
  public final InMeetingVideosSpeakerView inMeetingVideosSpeakerView;

  private WmInMeetingVideosSpeakViewBinding(@NonNull InMeetingVideosSpeakerView rootView,
      @NonNull InMeetingVideosSpeakerView inMeetingVideosSpeakerView) {
    this.rootView = rootView;
    this.inMeetingVideosSpeakerView = inMeetingVideosSpeakerView;
  }

  @Override
  @NonNull
  public InMeetingVideosSpeakerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingVideosSpeakViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingVideosSpeakViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through the separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_in_meeting_videos_speak_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingVideosSpeakViewBinding bind(@NonNull View rootView) {
    // No child lookup runs in this binding, so this explicit check is what rejects a null root,
    // with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view type. The same object is
    // then passed as both constructor arguments.
    InMeetingVideosSpeakerView inMeetingVideosSpeakerView = (InMeetingVideosSpeakerView) rootView;

    return new WmInMeetingVideosSpeakViewBinding((InMeetingVideosSpeakerView) rootView,
        inMeetingVideosSpeakerView);
  }
}
