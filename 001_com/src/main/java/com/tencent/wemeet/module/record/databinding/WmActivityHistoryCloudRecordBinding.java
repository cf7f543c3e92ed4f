/*
 * Binds the history cloud record layout, whose root is a HistoryCloudRecordView exposed both
 * through getRoot() and as historyCloudRecords. The inflate overloads inflate the layout detached
 * and then call bind, which null-checks and casts the root.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.HistoryCloudRecordView;

public final class WmActivityHistoryCloudRecordBinding implements ViewBinding {
  @NonNull
  private final HistoryCloudRecordView rootView;

  @NonNull
  public final HistoryCloudRecordView historyCloudRecords;

  private WmActivityHistoryCloudRecordBinding(@NonNull HistoryCloudRecordView rootView,
      @NonNull HistoryCloudRecordView historyCloudRecords) {
    this.rootView = rootView;
    this.historyCloudRecords = historyCloudRecords;
  }

  @Override
  @NonNull
  public HistoryCloudRecordView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityHistoryCloudRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityHistoryCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_history_cloud_record, parent, false);
    // Manual attach after a detached inflate; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityHistoryCloudRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the root is the only bound view; a root of another class
    // throws ClassCastException.
    HistoryCloudRecordView historyCloudRecords = (HistoryCloudRecordView) rootView;

    return new WmActivityHistoryCloudRecordBinding((HistoryCloudRecordView) rootView,
      historyCloudRecords);
  }
}
