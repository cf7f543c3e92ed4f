/*
 * Binds a layout whose root is itself an AnnouncementUpgradeView, with no child views held
 * separately. inflate creates the view, and bind only checks and casts the root.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.AnnouncementUpgradeView;

/**
 * 升级提示界面
 */
public final class WmActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final AnnouncementUpgradeView rootView;

  private WmActivityAnnouncementBinding(@NonNull AnnouncementUpgradeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnnouncementUpgradeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached; addView runs only when attachToParent is true, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAnnouncementBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AnnouncementUpgradeView.
    return new WmActivityAnnouncementBinding((AnnouncementUpgradeView) rootView);
  }
}
