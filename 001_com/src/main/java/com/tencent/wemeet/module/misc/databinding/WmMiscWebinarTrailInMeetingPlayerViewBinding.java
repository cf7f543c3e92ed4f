/*
 * Wraps the in-meeting trailer player layout, whose root is a WebinarTrailInMeetingPlayerView with
 * no children bound to fields. inflate creates the layout and adds it to parent only when asked.
 * bind checks for null and casts the root.
 */
package com.tencent.wemeet.module.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.misc.R;
import com.tencent.wemeet.module.misc.view.WebinarTrailInMeetingPlayerView;

public final class WmMiscWebinarTrailInMeetingPlayerViewBinding implements ViewBinding {
  @NonNull
  private final WebinarTrailInMeetingPlayerView rootView;

  private WmMiscWebinarTrailInMeetingPlayerViewBinding(
      @NonNull WebinarTrailInMeetingPlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebinarTrailInMeetingPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMiscWebinarTrailInMeetingPlayerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMiscWebinarTrailInMeetingPlayerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only supplies layout params. With
    // attachToParent true, a null parent throws at addView.
    View root =
        inflater.inflate(R.layout.wm_misc_webinar_trail_in_meeting_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMiscWebinarTrailInMeetingPlayerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is any other view type.
    return new WmMiscWebinarTrailInMeetingPlayerViewBinding(
        (WebinarTrailInMeetingPlayerView) rootView);
  }
}
