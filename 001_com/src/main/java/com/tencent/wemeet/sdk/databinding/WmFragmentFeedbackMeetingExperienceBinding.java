/*
 * Binds a layout that exposes no child views: inflate adds the layout's content straight into the
 * given parent and then binds that parent as the root, so getRoot returns the caller's container.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmFragmentFeedbackMeetingExperienceBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private WmFragmentFeedbackMeetingExperienceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentFeedbackMeetingExperienceBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null because the content is attached into it and it becomes the binding's
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_fragment_feedback_meeting_experience, parent);
    return bind(parent);
  }

  @NonNull
  public static WmFragmentFeedbackMeetingExperienceBinding bind(@NonNull View rootView) {
    // This is the only check: no children are looked up, so bind succeeds for any non-null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmFragmentFeedbackMeetingExperienceBinding(rootView);
  }
}
