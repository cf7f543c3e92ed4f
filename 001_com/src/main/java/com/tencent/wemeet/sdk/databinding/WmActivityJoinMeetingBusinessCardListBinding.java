/*
 * Wraps the wm_activity_join_meeting_business_card_list layout, whose root is a ConstraintLayout,
 * and gives callers that root through getRoot. Both inflate overloads lead into bind, which only
 * null-checks and casts the root. The binding exposes no child views.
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

public final class WmActivityJoinMeetingBusinessCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WmActivityJoinMeetingBusinessCardListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityJoinMeetingBusinessCardListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityJoinMeetingBusinessCardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while attachment is left to the check below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.wm_activity_join_meeting_business_card_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityJoinMeetingBusinessCardListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new WmActivityJoinMeetingBusinessCardListBinding((ConstraintLayout) rootView);
  }
}
