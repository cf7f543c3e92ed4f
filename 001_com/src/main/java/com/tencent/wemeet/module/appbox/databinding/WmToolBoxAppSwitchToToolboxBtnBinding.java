/*
 * View binding for a layout whose root is itself an InMeetingFloatingSwitchToToolBoxAppView, with
 * no child views bound. inflate creates the view detached, attaches it on request, and then bind
 * wraps it, so getRoot returns that same view.
 */
package com.tencent.wemeet.module.appbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.InMeetingFloatingSwitchToToolBoxAppView;

public final class WmToolBoxAppSwitchToToolboxBtnBinding implements ViewBinding {
  @NonNull
  private final InMeetingFloatingSwitchToToolBoxAppView rootView;

  private WmToolBoxAppSwitchToToolboxBtnBinding(
      @NonNull InMeetingFloatingSwitchToToolBoxAppView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InMeetingFloatingSwitchToToolBoxAppView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmToolBoxAppSwitchToToolboxBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmToolBoxAppSwitchToToolboxBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so that only the attachToParent flag decides whether the view
    // joins parent.
    View root = inflater.inflate(R.layout.wm_tool_box_app_switch_to_toolbox_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmToolBoxAppSwitchToToolboxBtnBinding bind(@NonNull View rootView) {
    // bind does no id lookup; it only rejects null and then casts. A root of any other type
    // therefore fails with ClassCastException rather than with a missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmToolBoxAppSwitchToToolboxBtnBinding((InMeetingFloatingSwitchToToolBoxAppView) rootView);
  }
}
