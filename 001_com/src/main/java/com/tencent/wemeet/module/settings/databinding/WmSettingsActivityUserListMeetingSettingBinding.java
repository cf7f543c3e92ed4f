/*
 * Binds the user-list meeting setting layout, rooted in a ConstraintLayout, to its header and list
 * views. inflate feeds the inflated root to bind, which requires both children by id and throws
 * naming the first one absent.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.UserListSettingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmSettingsActivityUserListMeetingSettingBinding implements ViewBinding {
  /**
   * Same object as activityMeetingSetting; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMeetingSetting;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final UserListSettingRecyclerView rvSetting;

  private WmSettingsActivityUserListMeetingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMeetingSetting, @NonNull HeaderView headerView,
      @NonNull UserListSettingRecyclerView rvSetting) {
    this.rootView = rootView;
    this.activityMeetingSetting = activityMeetingSetting;
    this.headerView = headerView;
    this.rvSetting = rvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root has no container layout params and is not
   * attached.
   */
  @NonNull
  public static WmSettingsActivityUserListMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivityUserListMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_settings_activity_user_list_meeting_setting, parent, false);
    // Attaching after inflation rather than through the inflater keeps the returned view the
    // layout root; parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivityUserListMeetingSettingBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the layout root is not a ConstraintLayout.
    ConstraintLayout activityMeetingSetting = (ConstraintLayout) rootView;
    int id;
    // headerView is checked before rvSetting, so when both are missing the exception names
    // headerView.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvSetting;
      UserListSettingRecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      return new WmSettingsActivityUserListMeetingSettingBinding((ConstraintLayout) rootView, activityMeetingSetting,
          headerView, rvSetting);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
