/*
 * Binds the feedback layout, whose root is a FeedbackView and which references no child views.
 * inflate produces the view and optionally attaches it, and bind wraps it after a null check and a
 * cast.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.FeedbackView;

public final class WmActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final FeedbackView rootView;

  private WmActivityFeedbackBinding(@NonNull FeedbackView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.wm_activity_feedback, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a FeedbackView.
    return new WmActivityFeedbackBinding((FeedbackView) rootView);
  }
}
