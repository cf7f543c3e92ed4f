/*
 * Binds the settings screen layout to typed view fields. Either inflate overload inflates the
 * layout and hands its root to bind. bind casts the root to LinearLayout, looks up eight
 * descendants by id in a fixed order and passes them, with the root, to the private constructor.
 * All fields are final and set once, so an instance reflects the view tree it was bound to. If any
 * lookup returns null, bind throws instead of building a partial binding.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.LabSettingRecyclerView;
import com.tencent.wemeet.module.settings.view.NetworkProxyView;
import com.tencent.wemeet.module.settings.view.SettingNetworkDetectorView;
import com.tencent.wemeet.module.settings.view.SettingRecyclerView;
import com.tencent.wemeet.module.settings.view.UserListSettingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView;

public final class WmSettingsActivitySettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; activityMeetingSetting holds the same object, because bind passes
   * the root in both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMeetingSetting;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final NetworkProxyView layoutNetworkProxy;

  @NonNull
  public final SettingNetworkDetectorView layoutSettingNetworkDetector;

  @NonNull
  public final LabSettingRecyclerView lsBetaSetting;

  @NonNull
  public final CheckUpdateView rvUpdateChecking;

  @NonNull
  public final SettingRecyclerView srSetting;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final UserListSettingRecyclerView ulsrNormalSetting;

  private WmSettingsActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMeetingSetting, @NonNull HeaderView headerView,
      @NonNull NetworkProxyView layoutNetworkProxy,
      @NonNull SettingNetworkDetectorView layoutSettingNetworkDetector,
      @NonNull LabSettingRecyclerView lsBetaSetting, @NonNull CheckUpdateView rvUpdateChecking,
      @NonNull SettingRecyclerView srSetting, @NonNull NestedScrollView svContent,
      @NonNull UserListSettingRecyclerView ulsrNormalSetting) {
    this.rootView = rootView;
    this.activityMeetingSetting = activityMeetingSetting;
    this.headerView = headerView;
    this.layoutNetworkProxy = layoutNetworkProxy;
    this.layoutSettingNetworkDetector = layoutSettingNetworkDetector;
    this.lsBetaSetting = lsBetaSetting;
    this.rvUpdateChecking = rvUpdateChecking;
    this.srSetting = srSetting;
    this.svContent = svContent;
    this.ulsrNormalSetting = ulsrNormalSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached;
   * same as the three-argument overload with null and false.
   */
  @NonNull
  public static WmSettingsActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot false the returned view is this layout's root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.wm_settings_activity_setting, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivitySettingBinding bind(@NonNull View rootView) {
    // The root itself is the activityMeetingSetting view, so this cast fails with
    // ClassCastException if the layout's top element is not a LinearLayout.
    LinearLayout activityMeetingSetting = (LinearLayout) rootView;
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order; e.g. if headerView exists but layoutNetworkProxy does not, the exception
    // names layoutNetworkProxy and the later ids are never checked.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutNetworkProxy;
      NetworkProxyView layoutNetworkProxy = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkProxy == null) {
        break missingId;
      }

      id = R.id.layoutSettingNetworkDetector;
      SettingNetworkDetectorView layoutSettingNetworkDetector = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingNetworkDetector == null) {
        break missingId;
      }

      id = R.id.lsBetaSetting;
      LabSettingRecyclerView lsBetaSetting = ViewBindings.findChildViewById(rootView, id);
      if (lsBetaSetting == null) {
        break missingId;
      }

      id = R.id.rvUpdateChecking;
      CheckUpdateView rvUpdateChecking = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateChecking == null) {
        break missingId;
      }

      id = R.id.srSetting;
      SettingRecyclerView srSetting = ViewBindings.findChildViewById(rootView, id);
      if (srSetting == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.ulsrNormalSetting;
      UserListSettingRecyclerView ulsrNormalSetting = ViewBindings.findChildViewById(rootView, id);
      if (ulsrNormalSetting == null) {
        break missingId;
      }

      return new WmSettingsActivitySettingBinding((LinearLayout) rootView, activityMeetingSetting, headerView,
          layoutNetworkProxy, layoutSettingNetworkDetector, lsBetaSetting, rvUpdateChecking, srSetting, svContent,
          ulsrNormalSetting);
    }
    // Only reached through a break: getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
