/*
 * Binds a list item whose root is a SwipeMenuLayout and exposes that same root twice, as getRoot()
 * and as swipeMenuLayout. No child lookups happen. bind fails only on a null view, or on a root of
 * another type through the cast.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SwipeMenuLayout;

public final class WmScheduleInvitedCorporateListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * bind always passes the same object for both arguments.
   */
  private WmScheduleInvitedCorporateListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleInvitedCorporateListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleInvitedCorporateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides layout params; the addView below attaches the
    // item when requested.
    View root = inflater.inflate(R.layout.wm_schedule_invited_corporate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleInvitedCorporateListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SwipeMenuLayout. The null check above runs
    // first, so a null argument reports "rootView" instead.
    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

    return new WmScheduleInvitedCorporateListItemBinding((SwipeMenuLayout) rootView,
        swipeMenuLayout);
  }
}
