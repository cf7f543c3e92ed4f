/*
 * Binds the finish-guide layout, whose root is a FinishGuideView. The binding exposes that same
 * view twice, through getRoot and as the public finishGuideView field. Inflation goes through the
 * two inflate overloads and always ends in bind.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.aftermeeting.FinishGuideView;

public final class WmActivityFinishguideBinding implements ViewBinding {
  @NonNull
  private final FinishGuideView rootView;

  /**
   * Refers to the root object itself, not to a child.
   */
  @NonNull
  public final FinishGuideView finishGuideView;

  private WmActivityFinishguideBinding(@NonNull FinishGuideView rootView,
      @NonNull FinishGuideView finishGuideView) {
    this.rootView = rootView;
    this.finishGuideView = finishGuideView;
  }

  @Override
  @NonNull
  public FinishGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityFinishguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityFinishguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.wm_activity_finishguide, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityFinishguideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a FinishGuideView; no child
    // lookup is done.
    FinishGuideView finishGuideView = (FinishGuideView) rootView;

    return new WmActivityFinishguideBinding((FinishGuideView) rootView, finishGuideView);
  }
}
