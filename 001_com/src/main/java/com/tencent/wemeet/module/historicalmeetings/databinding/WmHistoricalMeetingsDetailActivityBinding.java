/*
 * Binds the historical-meetings detail screen, whose layout root is a HistoryMeetingInfoView.
 * inflate inflates wm_historical_meetings_detail_activity without attaching it, adds it to the
 * parent when asked, and passes the root to bind, which needs no child lookups.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView;

public final class WmHistoricalMeetingsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final HistoryMeetingInfoView rootView;

  @NonNull
  public final HistoryMeetingInfoView historyMeetingDetailInfo;

  private WmHistoricalMeetingsDetailActivityBinding(@NonNull HistoryMeetingInfoView rootView,
      @NonNull HistoryMeetingInfoView historyMeetingDetailInfo) {
    this.rootView = rootView;
    this.historyMeetingDetailInfo = historyMeetingDetailInfo;
  }

  @Override
  @NonNull
  public HistoryMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and be stored, and getRoot() would
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // historyMeetingDetailInfo is the root itself, so it and getRoot() return the same view; a
    // root of another type throws ClassCastException here.
    HistoryMeetingInfoView historyMeetingDetailInfo = (HistoryMeetingInfoView) rootView;

    return new WmHistoricalMeetingsDetailActivityBinding((HistoryMeetingInfoView) rootView,
        historyMeetingDetailInfo);
  }
}
