/*
 * Binds the meeting-experience feedback layout, whose root is a LinearLayoutCompat holding two
 * required children: the content view and a no-content layout. Both inflate overloads end in bind,
 * which looks up each child by id in order and then either builds the binding or throws. A
 * returned binding therefore never holds a null child.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.aftermeeting.AfterMeetingFeedbackMeetingExperienceView;

public final class WmActivityAfterMeetingFeedbackMeetingExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AfterMeetingFeedbackMeetingExperienceView viewContent;

  @NonNull
  public final LinearLayout viewNoContent;

  private WmActivityAfterMeetingFeedbackMeetingExperienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AfterMeetingFeedbackMeetingExperienceView viewContent,
      @NonNull LinearLayout viewNoContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewNoContent = viewNoContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAfterMeetingFeedbackMeetingExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAfterMeetingFeedbackMeetingExperienceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout params; the one-argument
    // overload passes a null parent and false.
    View root = inflater.inflate(R.layout.wm_activity_after_meeting_feedback_meeting_experience, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAfterMeetingFeedbackMeetingExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.viewContent;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // has the id.
      AfterMeetingFeedbackMeetingExperienceView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewNoContent;
      LinearLayout viewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (viewNoContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new WmActivityAfterMeetingFeedbackMeetingExperienceBinding((LinearLayoutCompat) rootView,
          viewContent, viewNoContent);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // viewContent exists but viewNoContent does not, the message names viewNoContent's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
