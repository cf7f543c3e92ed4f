/*
 * Binds the layout wm_layout_record_status_bar_view into a container supplied by the caller and
 * exposes its cloud-record view and its record-tips view. Unlike an inflate that returns a new
 * root, inflate here adds the layout's views straight into parent and then binds parent itself, so
 * getRoot returns the container the caller passed in. bind needs both children present under the
 * given view.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.InMeetingCloudRecordView;
import com.tencent.wemeet.module.record.view.InMeetingRecordTipsView;

/**
 * Description: 录制状态条容器
 */
public final class WmLayoutRecordStatusBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InMeetingCloudRecordView inMeetingCloudRecordView;

  @NonNull
  public final InMeetingRecordTipsView inMeetingLocalRecordTipsView;

  private WmLayoutRecordStatusBarViewBinding(@NonNull View rootView,
      @NonNull InMeetingCloudRecordView inMeetingCloudRecordView,
      @NonNull InMeetingRecordTipsView inMeetingLocalRecordTipsView) {
    this.rootView = rootView;
    this.inMeetingCloudRecordView = inMeetingCloudRecordView;
    this.inMeetingLocalRecordTipsView = inMeetingLocalRecordTipsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutRecordStatusBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views have nowhere else to go; a null parent fails
    // here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated views to parent at once,
    // which is why parent rather than a returned child is handed to bind.
    inflater.inflate(R.layout.wm_layout_record_status_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLayoutRecordStatusBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first missing view, whose id is left in id for the
      // error message below.
      id = R.id.inMeetingCloudRecordView;
      InMeetingCloudRecordView inMeetingCloudRecordView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingCloudRecordView == null) {
        break missingId;
      }

      id = R.id.inMeetingLocalRecordTipsView;
      InMeetingRecordTipsView inMeetingLocalRecordTipsView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingLocalRecordTipsView == null) {
        break missingId;
      }

      return new WmLayoutRecordStatusBarViewBinding(rootView, inMeetingCloudRecordView,
          inMeetingLocalRecordTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
