/*
 * Binds the layout wm_schedule_auto_record_setting_view, whose root is an
 * AutoRecordScheduleSettingView containing one required WMTableItem. inflate builds the tree and
 * calls bind, which casts the root, looks up that single child and fails if it is absent.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.AutoRecordScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

/**
 * Description: 自动录制设置
 */
public final class WmScheduleAutoRecordSettingViewBinding implements ViewBinding {
  @NonNull
  private final AutoRecordScheduleSettingView rootView;

  /**
   * Same object as rootView; it gives public typed access to the root, which getRoot also returns.
   */
  @NonNull
  public final AutoRecordScheduleSettingView autoRecordSettingView;

  @NonNull
  public final WMTableItem rlAutoRecord;

  private WmScheduleAutoRecordSettingViewBinding(
      @NonNull AutoRecordScheduleSettingView rootView,
      @NonNull AutoRecordScheduleSettingView autoRecordSettingView,
      @NonNull WMTableItem rlAutoRecord) {
    this.rootView = rootView;
    this.autoRecordSettingView = autoRecordSettingView;
    this.rlAutoRecord = rlAutoRecord;
  }

  @Override
  @NonNull
  public AutoRecordScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleAutoRecordSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleAutoRecordSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.wm_schedule_auto_record_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleAutoRecordSettingViewBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of the wrong type fails with
    // ClassCastException even when rlAutoRecord exists.
    AutoRecordScheduleSettingView autoRecordSettingView = (AutoRecordScheduleSettingView) rootView;

    int id = R.id.rlAutoRecord;
    WMTableItem rlAutoRecord = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed; a missing rlAutoRecord throws
    // NullPointerException whose message carries the resource name from getResourceName, which
    // ends in id/rlAutoRecord.
    if (rlAutoRecord == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WmScheduleAutoRecordSettingViewBinding((AutoRecordScheduleSettingView) rootView,
        autoRecordSettingView, rlAutoRecord);
  }
}
