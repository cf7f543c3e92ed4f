/*
 * Wraps the wm_video_view layout, whose root is itself a VideoIconView, so the root and the single
 * button field are the same object. The two inflate overloads load the layout and then hand it to
 * bind, which only checks for null and casts, with no child lookup.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.VideoIconView;

public final class WmVideoViewBinding implements ViewBinding {
  @NonNull
  private final VideoIconView rootView;

  @NonNull
  public final VideoIconView inMeetingVideoBtn;

  private WmVideoViewBinding(@NonNull VideoIconView rootView,
      @NonNull VideoIconView inMeetingVideoBtn) {
    this.rootView = rootView;
    this.inMeetingVideoBtn = inMeetingVideoBtn;
  }

  @Override
  @NonNull
  public VideoIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
    // root is the layout's own view and not the parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.wm_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVideoViewBinding bind(@NonNull View rootView) {
    // The null check keeps the NullPointerException's message naming the argument even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a VideoIconView, so bind accepts
    // only this layout's root.
    VideoIconView inMeetingVideoBtn = (VideoIconView) rootView;

    return new WmVideoViewBinding((VideoIconView) rootView, inMeetingVideoBtn);
  }
}
