/*
 * Binds the wm_activity_live_record layout, whose root view is itself a LiveRecordView. inflate
 * builds the view tree and hands it to bind. bind stores the same root object in both rootView and
 * viewSchedule, so the two fields always refer to one instance.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.historymeeting.view.LiveRecordView;

public final class WmActivityLiveRecordBinding implements ViewBinding {
  @NonNull
  private final LiveRecordView rootView;

  @NonNull
  public final LiveRecordView viewSchedule;

  private WmActivityLiveRecordBinding(@NonNull LiveRecordView rootView,
      @NonNull LiveRecordView viewSchedule) {
    this.rootView = rootView;
    this.viewSchedule = viewSchedule;
  }

  @Override
  @NonNull
  public LiveRecordView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root and does not attach it. Attachment happens
    // next, and only when asked; in that case parent must not be null.
    View root = inflater.inflate(R.layout.wm_activity_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityLiveRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills the viewSchedule role. This cast throws ClassCastException if the
    // layout root is some other class, so the cast on the next line cannot fail once this one has
    // passed.
    LiveRecordView viewSchedule = (LiveRecordView) rootView;

    return new WmActivityLiveRecordBinding((LiveRecordView) rootView, viewSchedule);
  }
}
