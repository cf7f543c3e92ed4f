/*
 * Binds the water mark setting layout, whose root is a ScreenShareWaterMarkView and whose only
 * exposed view is that same root. inflate builds the tree, optionally attaches it, then calls
 * bind, which just checks and casts the root.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareWaterMarkView;

public final class WmActivityScreenShareWaterMarkSettingBinding implements ViewBinding {
  @NonNull
  private final ScreenShareWaterMarkView rootView;

  @NonNull
  public final ScreenShareWaterMarkView waterMarkSettingRootView;

  private WmActivityScreenShareWaterMarkSettingBinding(
      @NonNull ScreenShareWaterMarkView rootView,
      @NonNull ScreenShareWaterMarkView waterMarkSettingRootView) {
    this.rootView = rootView;
    this.waterMarkSettingRootView = waterMarkSettingRootView;
  }

  @Override
  @NonNull
  public ScreenShareWaterMarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityScreenShareWaterMarkSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityScreenShareWaterMarkSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the explicit addView below is the only attach, done only when
    // attachToParent is true and then needing a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_screen_share_water_mark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityScreenShareWaterMarkSettingBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind reports itself; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field end up as one object.
    ScreenShareWaterMarkView waterMarkSettingRootView = (ScreenShareWaterMarkView) rootView;

    return new WmActivityScreenShareWaterMarkSettingBinding((ScreenShareWaterMarkView) rootView,
        waterMarkSettingRootView);
  }
}
