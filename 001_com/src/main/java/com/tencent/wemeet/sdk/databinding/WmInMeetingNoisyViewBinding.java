/*
 * Wraps the wm_in_meeting_noisy_view layout, whose root is an InMeetingNoisyView; no child views
 * are referenced, so the binding holds the root alone.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.noisy.InMeetingNoisyView;

import java.util.Objects;

public final class WmInMeetingNoisyViewBinding implements ViewBinding {
  @NonNull
  private final InMeetingNoisyView rootView;

  private WmInMeetingNoisyViewBinding(@NonNull InMeetingNoisyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InMeetingNoisyView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingNoisyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingNoisyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_in_meeting_noisy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingNoisyViewBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below. The null test
    // throws NullPointerException with the message rootView, and the cast throws
    // ClassCastException for any other root type.
    Objects.requireNonNull(rootView, "rootView");

    return new WmInMeetingNoisyViewBinding((InMeetingNoisyView) rootView);
  }
}
