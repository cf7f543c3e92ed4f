/*
 * Wraps the wm_fragment_user_list_meeting_tab_waitingroom layout, whose root is a
 * ConstraintLayout, and exposes only that root; no children are looked up. Inflation funnels into
 * bind, which checks for null and casts.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class WmFragmentUserListMeetingTabWaitingroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WmFragmentUserListMeetingTabWaitingroomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentUserListMeetingTabWaitingroomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentUserListMeetingTabWaitingroomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent only
    // provides layout parameters here, and attaching happens below on request.
    View root = inflater.inflate(R.layout.wm_fragment_user_list_meeting_tab_waitingroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentUserListMeetingTabWaitingroomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a ConstraintLayout fails this cast with ClassCastException.
    return new WmFragmentUserListMeetingTabWaitingroomBinding((ConstraintLayout) rootView);
  }
}
