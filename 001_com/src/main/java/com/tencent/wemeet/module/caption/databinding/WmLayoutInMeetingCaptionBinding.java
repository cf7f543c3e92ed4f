/*
 * Wraps the in-meeting caption layout, whose root is a CaptionView and which keeps no child
 * fields. inflate builds the layout and can add it to a parent. bind checks for null and casts the
 * root, so a root of another type throws ClassCastException.
 */
package com.tencent.wemeet.module.caption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.view.CaptionView;

public final class WmLayoutInMeetingCaptionBinding implements ViewBinding {
  @NonNull
  private final CaptionView rootView;

  private WmLayoutInMeetingCaptionBinding(@NonNull CaptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CaptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutInMeetingCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutInMeetingCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.wm_layout_in_meeting_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutInMeetingCaptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmLayoutInMeetingCaptionBinding((CaptionView) rootView);
  }
}
