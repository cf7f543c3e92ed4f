/*
 * Wraps the wm_meeting_live_activity layout, whose root is itself a LivePlayerView, with no child
 * lookups. bind casts that root and stores it twice, so livePlayerView and getRoot return the same
 * object.
 */
package com.tencent.wemeet.module.meetinglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.meetinglive.R;
import com.tencent.wemeet.module.meetinglive.view.LivePlayerView;

public final class WmMeetingLiveActivityBinding implements ViewBinding {
  @NonNull
  private final LivePlayerView rootView;

  @NonNull
  public final LivePlayerView livePlayerView;

  private WmMeetingLiveActivityBinding(@NonNull LivePlayerView rootView,
      @NonNull LivePlayerView livePlayerView) {
    this.rootView = rootView;
    this.livePlayerView = livePlayerView;
  }

  @Override
  @NonNull
  public LivePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMeetingLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_meeting_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMeetingLiveActivityBinding bind(@NonNull View rootView) {
    // bind performs no id lookups here, so this explicit check is the only guard against a null
    // root. It fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field refers to the root view itself, not to a child; a root of any other type throws
    // ClassCastException.
    LivePlayerView livePlayerView = (LivePlayerView) rootView;

    return new WmMeetingLiveActivityBinding((LivePlayerView) rootView, livePlayerView);
  }
}
