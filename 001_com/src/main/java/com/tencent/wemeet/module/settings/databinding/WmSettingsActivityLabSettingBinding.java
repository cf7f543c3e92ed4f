/*
 * Binds the lab settings screen, whose root is a LinearLayout containing a HeaderView, a
 * LabSettingRecyclerView and a plain View, each found by id. Both inflate methods end in bind.
 * bind casts the root, then looks up the three children in order and throws a NullPointerException
 * that names the first missing id.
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
import com.tencent.wemeet.module.settings.view.LabSettingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmSettingsActivityLabSettingBinding implements ViewBinding {
  /**
   * Same object as activityLabSetting; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLabSetting;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LabSettingRecyclerView rvSetting;

  /**
   * Declared as View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View vUserListTopTagDivLine;

  private WmSettingsActivityLabSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLabSetting, @NonNull HeaderView headerView,
      @NonNull LabSettingRecyclerView rvSetting, @NonNull View vUserListTopTagDivLine) {
    this.rootView = rootView;
    this.activityLabSetting = activityLabSetting;
    this.headerView = headerView;
    this.rvSetting = rvSetting;
    this.vUserListTopTagDivLine = vUserListTopTagDivLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsActivityLabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivityLabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below, and
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.wm_settings_activity_lab_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivityLabSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here,
      // before any child is checked.
      LinearLayout activityLabSetting = (LinearLayout) rootView;

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvSetting;
      LabSettingRecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      // Checked last, so it is reported as missing only when the header and the recycler view were
      // both found.
      id = R.id.vUserListTopTagDivLine;
      View vUserListTopTagDivLine = ViewBindings.findChildViewById(rootView, id);
      if (vUserListTopTagDivLine == null) {
        break missingId;
      }

      // The root fills both the private rootView and the public activityLabSetting.
      return new WmSettingsActivityLabSettingBinding(activityLabSetting, activityLabSetting,
          headerView, rvSetting, vUserListTopTagDivLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
