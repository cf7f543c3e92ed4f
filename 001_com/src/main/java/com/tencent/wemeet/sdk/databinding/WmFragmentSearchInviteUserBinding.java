/*
 * Wraps the search invite user layout, whose root is an InviteSearchUserListView, and returns it
 * from getRoot; no child views are bound. Both inflate overloads reach bind, which rejects null
 * and casts the root.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteSearchUserListView;

public final class WmFragmentSearchInviteUserBinding implements ViewBinding {
  @NonNull
  private final InviteSearchUserListView rootView;

  private WmFragmentSearchInviteUserBinding(@NonNull InviteSearchUserListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InviteSearchUserListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentSearchInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentSearchInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; a requested attach is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_fragment_search_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentSearchInviteUserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an InviteSearchUserListView.
    return new WmFragmentSearchInviteUserBinding((InviteSearchUserListView) rootView);
  }
}
