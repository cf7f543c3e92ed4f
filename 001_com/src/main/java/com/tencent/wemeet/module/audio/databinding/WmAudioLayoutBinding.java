/*
 * View binding for the in-meeting audio list layout, whose root is an InMeetingAudiosView and
 * which exposes no child views. Both inflate overloads inflate detached, add the root to the
 * parent only when asked, and wrap it through bind.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.InMeetingAudiosView;

/** A view binding for {@link InMeetingAudiosView} instances. */
public final class WmAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final InMeetingAudiosView rootView;

  private WmAudioLayoutBinding(@NonNull InMeetingAudiosView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InMeetingAudiosView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAudioLayoutBinding bind(@NonNull View rootView) {
    // The null check is explicit because bind does no id lookup that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new WmAudioLayoutBinding((InMeetingAudiosView) rootView);
  }
}
