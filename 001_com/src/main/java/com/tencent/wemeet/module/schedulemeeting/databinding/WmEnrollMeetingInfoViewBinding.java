/*
 * Binds the wm_enroll_meeting_info_view layout, rooted at an EnrollMeetingInfoView, to its two
 * buttons btnCancelEnroll and btnReEnroll. Both inflate methods end in bind, which finds the
 * buttons among the root's children and fails with a NullPointerException naming whichever is
 * missing.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.EnrollMeetingInfoView;

public final class WmEnrollMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final EnrollMeetingInfoView rootView;

  @NonNull
  public final Button btnCancelEnroll;

  @NonNull
  public final Button btnReEnroll;

  private WmEnrollMeetingInfoViewBinding(@NonNull EnrollMeetingInfoView rootView,
      @NonNull Button btnCancelEnroll, @NonNull Button btnReEnroll) {
    this.rootView = rootView;
    this.btnCancelEnroll = btnCancelEnroll;
    this.btnReEnroll = btnReEnroll;
  }

  @Override
  @NonNull
  public EnrollMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmEnrollMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmEnrollMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_enroll_meeting_info_view, parent, false);
    // When attaching, parent must not be null; the view is added after inflation so that the
    // layout root, not the parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmEnrollMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when both buttons are missing, because
      // btnCancelEnroll is checked first.
      id = R.id.btnCancelEnroll;
      Button btnCancelEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEnroll == null) {
        break missingId;
      }

      id = R.id.btnReEnroll;
      Button btnReEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnReEnroll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an EnrollMeetingInfoView.
      return new WmEnrollMeetingInfoViewBinding((EnrollMeetingInfoView) rootView, btnCancelEnroll,
          btnReEnroll);
    }
    // Only reached on a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
