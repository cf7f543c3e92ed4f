/*
 * Binds the wm_activity_recognition_meeting layout, whose only exposed view is its root, a
 * RecognitionView. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and passes the root to bind, which null-checks and casts it.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.view.RecognitionView;

public final class WmActivityRecognitionMeetingBinding implements ViewBinding {
  @NonNull
  private final RecognitionView rootView;

  private WmActivityRecognitionMeetingBinding(@NonNull RecognitionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecognitionView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityRecognitionMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root gets no layout params from
    // a parent and belongs to no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityRecognitionMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_recognition_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityRecognitionMeetingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; if the root is not a RecognitionView, the cast throws
    // ClassCastException.
    return new WmActivityRecognitionMeetingBinding((RecognitionView) rootView);
  }
}
