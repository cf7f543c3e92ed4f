/*
 * Wraps the wm_activity_join layout, whose root view must itself be a JoinView, and gives callers
 * typed access to it. Both inflate overloads build the layout detached, add it to the parent only
 * when asked, and then hand the root to bind. bind does no child lookup: it only null-checks and
 * casts the root.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.activity.JoinView;

public final class WmActivityJoinBinding implements ViewBinding {
  @NonNull
  private final JoinView rootView;

  @NonNull
  public final JoinView clJoinLayoutContainer;

  /**
   * bind passes the same JoinView for both arguments, so getRoot() and clJoinLayoutContainer
   * always refer to one object.
   */
  private WmActivityJoinBinding(@NonNull JoinView rootView, @NonNull JoinView clJoinLayoutContainer
      ) {
    this.rootView = rootView;
    this.clJoinLayoutContainer = clJoinLayoutContainer;
  }

  @Override
  @NonNull
  public JoinView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while root stays
    // the layout's own top view; the view is added to parent only in the next step.
    View root = inflater.inflate(R.layout.wm_activity_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityJoinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast, not a lookup, because the container is the root itself; a root of any other
    // type raises ClassCastException here.
    JoinView clJoinLayoutContainer = (JoinView) rootView;

    return new WmActivityJoinBinding((JoinView) rootView, clJoinLayoutContainer
    );
  }
}
