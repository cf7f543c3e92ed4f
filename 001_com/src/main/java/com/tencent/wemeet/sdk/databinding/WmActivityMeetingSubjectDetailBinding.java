/*
 * Binds wm_activity_meeting_subject_detail, whose FrameLayout root also serves as flSubjectDetail,
 * plus one required TextView child. inflate builds the tree and delegates to bind. bind looks up
 * tvSubjectDetail by id and throws with that id's resource name if the view is absent, so a
 * returned binding always has every field set.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmActivityMeetingSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubjectDetail;

  @NonNull
  public final TextView tvSubjectDetail;

  private WmActivityMeetingSubjectDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubjectDetail, @NonNull TextView tvSubjectDetail) {
    this.rootView = rootView;
    this.flSubjectDetail = flSubjectDetail;
    this.tvSubjectDetail = tvSubjectDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityMeetingSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityMeetingSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. Attachment follows when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.wm_activity_meeting_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityMeetingSubjectDetailBinding bind(@NonNull View rootView) {
    // The root is reused as flSubjectDetail, so both fields hold one FrameLayout.
    FrameLayout flSubjectDetail = (FrameLayout) rootView;

    int id;
    // The labeled block lets a failed lookup skip past the return straight to the error path, with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.tvSubjectDetail;
      TextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectDetail == null) {
        break missingId;
      }

      return new WmActivityMeetingSubjectDetailBinding((FrameLayout) rootView, flSubjectDetail,
          tvSubjectDetail);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // text view gives a message ending in id/tvSubjectDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
