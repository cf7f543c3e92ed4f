/*
 * Wraps the root of the wm_user_list_host_setting_recycler_view layout, which is itself a
 * UserListHostSettingRecyclerView, so callers get that view typed with no child lookups. Both
 * inflate overloads end in bind, which only null-checks and casts the root.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.UserListHostSettingRecyclerView;

public final class WmUserListHostSettingRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final UserListHostSettingRecyclerView rootView;

  private WmUserListHostSettingRecyclerViewBinding(
      @NonNull UserListHostSettingRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserListHostSettingRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUserListHostSettingRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmUserListHostSettingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params, and the
    // view is added by hand below when attachToParent is true. In that case parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.wm_user_list_host_setting_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmUserListHostSettingRecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a UserListHostSettingRecyclerView.
    return new WmUserListHostSettingRecyclerViewBinding((UserListHostSettingRecyclerView) rootView);
  }
}
