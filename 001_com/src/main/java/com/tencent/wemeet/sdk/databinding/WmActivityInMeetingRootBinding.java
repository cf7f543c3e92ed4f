/*
 * Binds the root container layout of the meeting screen: inflate builds
 * R.layout.wm_activity_in_meeting_root, and bind finds its two required children, pipContainer and
 * pipToast. The root must be a FrameLayout and is exposed both by getRoot() and as
 * inMeetingRootLayout. A missing child ends bind with a NullPointerException that names its id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmActivityInMeetingRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout inMeetingRootLayout;

  @NonNull
  public final FrameLayout pipContainer;

  @NonNull
  public final TextView pipToast;

  private WmActivityInMeetingRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout inMeetingRootLayout, @NonNull FrameLayout pipContainer,
      @NonNull TextView pipToast) {
    this.rootView = rootView;
    this.inMeetingRootLayout = inMeetingRootLayout;
    this.pipContainer = pipContainer;
    this.pipToast = pipToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityInMeetingRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityInMeetingRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_in_meeting_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityInMeetingRootBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing child can be reported by name.
    int id;
    missingId: {
      // Cast before any id is set: a root that is not a FrameLayout throws ClassCastException
      // here, and no break can happen before the next lookup assigns id.
      FrameLayout inMeetingRootLayout = (FrameLayout) rootView;

      id = R.id.pipContainer;
      FrameLayout pipContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipContainer == null) {
        break missingId;
      }

      id = R.id.pipToast;
      TextView pipToast = ViewBindings.findChildViewById(rootView, id);
      if (pipToast == null) {
        break missingId;
      }

      return new WmActivityInMeetingRootBinding((FrameLayout) rootView, inMeetingRootLayout,
          pipContainer, pipToast);
    }
    // id holds whichever of pipContainer or pipToast was not found; if both are absent,
    // pipContainer is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
