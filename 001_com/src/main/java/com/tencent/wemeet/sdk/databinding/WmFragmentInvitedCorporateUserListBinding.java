/*
 * Holds the view inflated from the invited corporate user list layout, whose root is an
 * InvitedCorporateUserListView, and returns it from getRoot; no child views are bound. Both
 * inflate overloads end in bind, which only rejects null and casts the root.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InvitedCorporateUserListView;

public final class WmFragmentInvitedCorporateUserListBinding implements ViewBinding {
  @NonNull
  private final InvitedCorporateUserListView rootView;

  private WmFragmentInvitedCorporateUserListBinding(@NonNull InvitedCorporateUserListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InvitedCorporateUserListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentInvitedCorporateUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentInvitedCorporateUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which is what
    // bind casts; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.wm_fragment_invited_corporate_user_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload passes false, so
      // its null parent is never touched.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentInvitedCorporateUserListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmFragmentInvitedCorporateUserListBinding((InvitedCorporateUserListView) rootView);
  }
}
