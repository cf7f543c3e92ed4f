/*
 * Gives typed access to the six child views of the wm_enroll_count_meeting_info_view layout, whose
 * root is an EnrollCountMeetingInfoView. Callers can inflate the layout through one of the two
 * inflate methods, or pass an already inflated root to bind. Both paths end in bind, which looks
 * up every child by id in a fixed order and stores it in a public final field. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * always holds non-null views.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.EnrollCountMeetingInfoView;

public final class WmEnrollCountMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final EnrollCountMeetingInfoView rootView;

  @NonNull
  public final ConstraintLayout clMeetingRegisterCount;

  @NonNull
  public final ConstraintLayout clWebinarGuide;

  @NonNull
  public final AppCompatTextView tvMeetingRegisterCount;

  @NonNull
  public final TextView tvMeetingRegisterCountPromp;

  @NonNull
  public final AppCompatTextView tvWebinarGuideButton;

  @NonNull
  public final TextView tvWebinarGuideDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WmEnrollCountMeetingInfoViewBinding(@NonNull EnrollCountMeetingInfoView rootView,
      @NonNull ConstraintLayout clMeetingRegisterCount,
      @NonNull ConstraintLayout clWebinarGuide, @NonNull AppCompatTextView tvMeetingRegisterCount,
      @NonNull TextView tvMeetingRegisterCountPromp,
      @NonNull AppCompatTextView tvWebinarGuideButton, @NonNull TextView tvWebinarGuideDesc) {
    this.rootView = rootView;
    this.clMeetingRegisterCount = clMeetingRegisterCount;
    this.clWebinarGuide = clWebinarGuide;
    this.tvMeetingRegisterCount = tvMeetingRegisterCount;
    this.tvMeetingRegisterCountPromp = tvMeetingRegisterCountPromp;
    this.tvWebinarGuideButton = tvWebinarGuideButton;
    this.tvWebinarGuideDesc = tvWebinarGuideDesc;
  }

  @Override
  @NonNull
  public EnrollCountMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmEnrollCountMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmEnrollCountMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return the parent
    // rather than the layout root, and bind needs the root. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.wm_enroll_count_meeting_info_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmEnrollCountMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.clMeetingRegisterCount;
      ConstraintLayout clMeetingRegisterCount = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingRegisterCount == null) {
        break missingId;
      }

      id = R.id.clWebinarGuide;
      ConstraintLayout clWebinarGuide = ViewBindings.findChildViewById(rootView, id);
      if (clWebinarGuide == null) {
        break missingId;
      }

      id = R.id.tvMeetingRegisterCount;
      AppCompatTextView tvMeetingRegisterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRegisterCount == null) {
        break missingId;
      }

      id = R.id.tvMeetingRegisterCountPromp;
      TextView tvMeetingRegisterCountPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRegisterCountPromp == null) {
        break missingId;
      }

      id = R.id.tvWebinarGuideButton;
      AppCompatTextView tvWebinarGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarGuideButton == null) {
        break missingId;
      }

      id = R.id.tvWebinarGuideDesc;
      TextView tvWebinarGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarGuideDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an
      // EnrollCountMeetingInfoView.
      return new WmEnrollCountMeetingInfoViewBinding((EnrollCountMeetingInfoView) rootView,
          clMeetingRegisterCount, clWebinarGuide, tvMeetingRegisterCount,
          tvMeetingRegisterCountPromp, tvWebinarGuideButton, tvWebinarGuideDesc);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
