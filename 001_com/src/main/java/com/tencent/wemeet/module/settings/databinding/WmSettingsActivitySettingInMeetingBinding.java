/*
 * Binds the in-meeting settings layout, whose LinearLayout root holds two required views. inflate
 * hands the inflated root to bind, which finds allSetting and then headerView by id and builds the
 * binding, or throws naming the first id it could not find.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.AllSettingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmSettingsActivitySettingInMeetingBinding implements ViewBinding {
  /**
   * Exposed by getRoot and again as activityMeetingSetting; both refer to the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMeetingSetting;

  @NonNull
  public final AllSettingRecyclerView allSetting;

  @NonNull
  public final HeaderView headerView;

  private WmSettingsActivitySettingInMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMeetingSetting, @NonNull AllSettingRecyclerView allSetting,
      @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.activityMeetingSetting = activityMeetingSetting;
    this.allSetting = allSetting;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsActivitySettingInMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivitySettingInMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return is this layout's root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wm_settings_activity_setting_in_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivitySettingInMeetingBinding bind(@NonNull View rootView) {
    LinearLayout activityMeetingSetting = (LinearLayout) rootView;
    int id;
    // id is updated before every lookup, so if allSetting is missing the message names allSetting
    // even when headerView is missing too.
    missingId: {
      id = R.id.allSetting;
      AllSettingRecyclerView allSetting = ViewBindings.findChildViewById(rootView, id);
      if (allSetting == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new WmSettingsActivitySettingInMeetingBinding((LinearLayout) rootView, activityMeetingSetting, allSetting,
          headerView);
    }
    // Resolves the id saved before the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
