/*
 * Binds a layout whose root view is a HomeMainView and holds only that root, with no child
 * references. The inflate overloads create the view and pass it to bind, which checks for null and
 * casts.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeMainView;

public final class WmWemeetHomeTabMeetingBinding implements ViewBinding {
  @NonNull
  private final HomeMainView rootView;

  private WmWemeetHomeTabMeetingBinding(@NonNull HomeMainView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeMainView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWemeetHomeTabMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWemeetHomeTabMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; any attaching is done by the next step.
    View root = inflater.inflate(R.layout.wm_wemeet_home_tab_meeting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWemeetHomeTabMeetingBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root, using
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HomeMainView throws ClassCastException.
    return new WmWemeetHomeTabMeetingBinding((HomeMainView) rootView);
  }
}
