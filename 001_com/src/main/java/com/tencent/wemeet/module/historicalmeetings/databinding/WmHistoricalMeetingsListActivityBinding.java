/*
 * Binds a layout whose root is itself a HistoryMeetingView, so binding needs no child lookups.
 * bind casts the root and stores that one object both as the root and as viewHistoryMeeting.
 * inflate only creates the layout and, on request, adds it to a parent.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingView;

public final class WmHistoricalMeetingsListActivityBinding implements ViewBinding {
  @NonNull
  private final HistoryMeetingView rootView;

  @NonNull
  public final HistoryMeetingView viewHistoryMeeting;

  private WmHistoricalMeetingsListActivityBinding(@NonNull HistoryMeetingView rootView,
      @NonNull HistoryMeetingView viewHistoryMeeting) {
    this.rootView = rootView;
    this.viewHistoryMeeting = viewHistoryMeeting;
  }

  @Override
  @NonNull
  public HistoryMeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wm_historical_meetings_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsListActivityBinding bind(@NonNull View rootView) {
    // Only null is checked here. A root of any other type fails with a ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewHistoryMeeting and the root field refer to the same object.
    HistoryMeetingView viewHistoryMeeting = (HistoryMeetingView) rootView;

    return new WmHistoricalMeetingsListActivityBinding((HistoryMeetingView) rootView,
        viewHistoryMeeting);
  }
}
