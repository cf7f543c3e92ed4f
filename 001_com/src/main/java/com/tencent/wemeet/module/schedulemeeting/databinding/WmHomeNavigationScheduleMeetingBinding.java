/*
 * Binds the wm_home_navigation_schedule_meeting layout, rooted at a ScheduleMeetingView, to its
 * ImageView buttonSchedule and TextView textSchedule. inflate creates the layout, optionally
 * attaches it, and calls bind. bind finds both children by id, buttonSchedule first, and throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null view.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleMeetingView;

public final class WmHomeNavigationScheduleMeetingBinding implements ViewBinding {
  @NonNull
  private final ScheduleMeetingView rootView;

  @NonNull
  public final ImageView buttonSchedule;

  @NonNull
  public final TextView textSchedule;

  private WmHomeNavigationScheduleMeetingBinding(@NonNull ScheduleMeetingView rootView,
      @NonNull ImageView buttonSchedule, @NonNull TextView textSchedule) {
    this.rootView = rootView;
    this.buttonSchedule = buttonSchedule;
    this.textSchedule = textSchedule;
  }

  @Override
  @NonNull
  public ScheduleMeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHomeNavigationScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHomeNavigationScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent; passing false and adding afterwards
    // keeps the layout root for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_home_navigation_schedule_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHomeNavigationScheduleMeetingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.buttonSchedule;
      ImageView buttonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedule == null) {
        break missingId;
      }

      id = R.id.textSchedule;
      TextView textSchedule = ViewBindings.findChildViewById(rootView, id);
      if (textSchedule == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScheduleMeetingView.
      return new WmHomeNavigationScheduleMeetingBinding((ScheduleMeetingView) rootView,
          buttonSchedule, textSchedule);
    }
    // Only reached through a break, so id is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
