/*
 * Binds the layout wm_schedule_cloud_record_export_view, whose root is a
 * CloudRecordScheduleSettingView holding a checkbox, two images, a RelativeLayout and a label.
 * inflate creates the tree and passes it to bind; bind checks five children by id in a fixed order
 * and also exposes the root as cloudRecordExportView. Any missing child aborts with a
 * NullPointerException naming it, so a holder exists only when every field is set.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.CloudRecordScheduleSettingView;

/**
 * Description: 预约页面云录制导出view
 */
public final class WmScheduleCloudRecordExportViewBinding implements ViewBinding {
  @NonNull
  private final CloudRecordScheduleSettingView rootView;

  @NonNull
  public final CheckBox cbCloudRecordExportSelect;

  @NonNull
  public final CloudRecordScheduleSettingView cloudRecordExportView;

  @NonNull
  public final ImageView ivCloudRecordExportNEWTip;

  @NonNull
  public final ImageView ivCloudRecordExportTips;

  @NonNull
  public final RelativeLayout rlCloudRecordExport;

  @NonNull
  public final TextView tvLabelCloudRecordExport;

  private WmScheduleCloudRecordExportViewBinding(@NonNull CloudRecordScheduleSettingView rootView,
      @NonNull CheckBox cbCloudRecordExportSelect,
      @NonNull CloudRecordScheduleSettingView cloudRecordExportView,
      @NonNull ImageView ivCloudRecordExportNEWTip, @NonNull ImageView ivCloudRecordExportTips,
      @NonNull RelativeLayout rlCloudRecordExport, @NonNull TextView tvLabelCloudRecordExport) {
    this.rootView = rootView;
    this.cbCloudRecordExportSelect = cbCloudRecordExportSelect;
    this.cloudRecordExportView = cloudRecordExportView;
    this.ivCloudRecordExportNEWTip = ivCloudRecordExportNEWTip;
    this.ivCloudRecordExportTips = ivCloudRecordExportTips;
    this.rlCloudRecordExport = rlCloudRecordExport;
    this.tvLabelCloudRecordExport = tvLabelCloudRecordExport;
  }

  @Override
  @NonNull
  public CloudRecordScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleCloudRecordExportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; without a parent the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleCloudRecordExportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_schedule_cloud_record_export_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleCloudRecordExportViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves the failing id; for example, with
    // ivCloudRecordExportTips missing, the checkbox and ivCloudRecordExportNEWTip were already
    // found, id holds R.id.ivCloudRecordExportTips, and the last two lookups are skipped.
    missingId: {
      id = R.id.cbCloudRecordExportSelect;
      CheckBox cbCloudRecordExportSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudRecordExportSelect == null) {
        break missingId;
      }

      // Because the root is cast between lookups, a missing checkbox is reported before a wrong
      // root type, and a wrong root type throws ClassCastException before any image is searched.
      CloudRecordScheduleSettingView cloudRecordExportView = (CloudRecordScheduleSettingView) rootView;

      id = R.id.ivCloudRecordExportNEWTip;
      ImageView ivCloudRecordExportNEWTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudRecordExportNEWTip == null) {
        break missingId;
      }

      id = R.id.ivCloudRecordExportTips;
      ImageView ivCloudRecordExportTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudRecordExportTips == null) {
        break missingId;
      }

      id = R.id.rlCloudRecordExport;
      RelativeLayout rlCloudRecordExport = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudRecordExport == null) {
        break missingId;
      }

      id = R.id.tvLabelCloudRecordExport;
      TextView tvLabelCloudRecordExport = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCloudRecordExport == null) {
        break missingId;
      }

      return new WmScheduleCloudRecordExportViewBinding((CloudRecordScheduleSettingView) rootView,
          cbCloudRecordExportSelect, cloudRecordExportView, ivCloudRecordExportNEWTip,
          ivCloudRecordExportTips, rlCloudRecordExport, tvLabelCloudRecordExport);
    }
    // getResourceName converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
