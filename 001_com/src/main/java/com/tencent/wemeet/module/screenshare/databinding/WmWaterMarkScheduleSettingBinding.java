/*
 * Gives typed access to the watermark scheduling setting layout, whose root is a
 * WaterMarkScheduleSettingView. Both inflate overloads inflate without attaching, add the root to
 * parent afterwards only when asked, and then bind that root. bind casts the root, looks up its
 * child views in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.WaterMarkScheduleSettingView;

public final class WmWaterMarkScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final WaterMarkScheduleSettingView rootView;

  /**
   * The same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final WaterMarkScheduleSettingView clWatermark;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CheckBox scheduleEnableNotesScreenShot;

  @NonNull
  public final CheckBox scheduleEnableWatermark;

  @NonNull
  public final TextView scheduleEnableWatermarkText;

  @NonNull
  public final TextView tvLabelEnableWatermark;

  private WmWaterMarkScheduleSettingBinding(@NonNull WaterMarkScheduleSettingView rootView,
      @NonNull WaterMarkScheduleSettingView clWatermark, @NonNull ImageView ivIcon,
      @NonNull CheckBox scheduleEnableNotesScreenShot, @NonNull CheckBox scheduleEnableWatermark,
      @NonNull TextView scheduleEnableWatermarkText, @NonNull TextView tvLabelEnableWatermark) {
    this.rootView = rootView;
    this.clWatermark = clWatermark;
    this.ivIcon = ivIcon;
    this.scheduleEnableNotesScreenShot = scheduleEnableNotesScreenShot;
    this.scheduleEnableWatermark = scheduleEnableWatermark;
    this.scheduleEnableWatermarkText = scheduleEnableWatermarkText;
    this.tvLabelEnableWatermark = tvLabelEnableWatermark;
  }

  @Override
  @NonNull
  public WaterMarkScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWaterMarkScheduleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element get no LayoutParams, so a caller
    // adding the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWaterMarkScheduleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent still lets the inflater build LayoutParams from
    // the root's layout attributes before the optional addView below.
    View root = inflater.inflate(R.layout.wm_water_mark_schedule_setting, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWaterMarkScheduleSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException ahead of
      // any missing-id error; the root is taken directly because ViewBindings.findChildViewById
      // searches only the root's children, not the root itself.
      WaterMarkScheduleSettingView clWatermark = (WaterMarkScheduleSettingView) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.scheduleEnableNotesScreenShot;
      CheckBox scheduleEnableNotesScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableNotesScreenShot == null) {
        break missingId;
      }

      id = R.id.scheduleEnableWatermark;
      CheckBox scheduleEnableWatermark = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableWatermark == null) {
        break missingId;
      }

      id = R.id.scheduleEnableWatermarkText;
      TextView scheduleEnableWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableWatermarkText == null) {
        break missingId;
      }

      id = R.id.tvLabelEnableWatermark;
      TextView tvLabelEnableWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnableWatermark == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView for getRoot and once as clWatermark.
      return new WmWaterMarkScheduleSettingBinding((WaterMarkScheduleSettingView) rootView,
          clWatermark, ivIcon, scheduleEnableNotesScreenShot, scheduleEnableWatermark,
          scheduleEnableWatermarkText, tvLabelEnableWatermark);
    }
    // id still holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
