/*
 * Wraps a layout whose root is itself an AfterScheduleShareView, with no child views bound.
 * inflate builds the layout, adds it to a parent only if asked, and hands the root to bind, which
 * checks it for null and casts it.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.AfterScheduleShareView;

public final class WmAfterScheduleSharingActivityBinding implements ViewBinding {
  @NonNull
  private final AfterScheduleShareView rootView;

  private WmAfterScheduleSharingActivityBinding(@NonNull AfterScheduleShareView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AfterScheduleShareView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAfterScheduleSharingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAfterScheduleSharingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view, which bind must receive. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.wm_after_schedule_sharing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAfterScheduleSharingActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an AfterScheduleShareView.
    return new WmAfterScheduleSharingActivityBinding((AfterScheduleShareView) rootView);
  }
}
