/*
 * Binds the ConstraintLayout-rooted meeting state layout and exposes nine child views: two
 * decorator views and seven text views for state, start and end time and date, minutes and time
 * zone. inflate builds the layout unattached, adds it to the parent only if asked, then calls
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
 * It turns that id into a resource name for the exception, and builds the binding only when every
 * lookup succeeds.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

/**
 * @noinspection all
 */
public final class WmWechatPrivateMeetStateViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftDecorator;

  @NonNull
  public final View rightDecorator;

  @NonNull
  public final TextView tvMeetingDetailMinutes;

  @NonNull
  public final TextView tvMeetingDetailTimeEnd;

  @NonNull
  public final TextView tvMeetingDetailTimeEndDate;

  @NonNull
  public final TextView tvMeetingDetailTimeStart;

  @NonNull
  public final TextView tvMeetingDetailTimeStartDate;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvTimeZone;

  private WmWechatPrivateMeetStateViewBinding(@NonNull ConstraintLayout rootView, @NonNull View leftDecorator,
      @NonNull View rightDecorator, @NonNull TextView tvMeetingDetailMinutes,
      @NonNull TextView tvMeetingDetailTimeEnd, @NonNull TextView tvMeetingDetailTimeEndDate,
      @NonNull TextView tvMeetingDetailTimeStart, @NonNull TextView tvMeetingDetailTimeStartDate,
      @NonNull TextView tvMeetingState, @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.leftDecorator = leftDecorator;
    this.rightDecorator = rightDecorator;
    this.tvMeetingDetailMinutes = tvMeetingDetailMinutes;
    this.tvMeetingDetailTimeEnd = tvMeetingDetailTimeEnd;
    this.tvMeetingDetailTimeEndDate = tvMeetingDetailTimeEndDate;
    this.tvMeetingDetailTimeStart = tvMeetingDetailTimeStart;
    this.tvMeetingDetailTimeStartDate = tvMeetingDetailTimeStartDate;
    this.tvMeetingState = tvMeetingState;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWechatPrivateMeetStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWechatPrivateMeetStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, so bind searches the right tree.
    // Attaching happens afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_wechat_private_meet_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWechatPrivateMeetStateViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The order of lookups decides which id is reported when several views are missing. For
    // example, if both leftDecorator and tvTimeZone are absent, only leftDecorator's name reaches
    // the message.
    missingId: {
      id = R.id.leftDecorator;
      // findChildViewById searches the root's descendants and returns a generic type, so each
      // TextView result is cast on assignment. A matching id on a view of another type would throw
      // ClassCastException rather than break out.
      View leftDecorator = ViewBindings.findChildViewById(rootView, id);
      if (leftDecorator == null) {
        break missingId;
      }

      id = R.id.rightDecorator;
      View rightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (rightDecorator == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailMinutes;
      TextView tvMeetingDetailMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailMinutes == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeEnd;
      TextView tvMeetingDetailTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeEndDate;
      TextView tvMeetingDetailTimeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeEndDate == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeStart;
      TextView tvMeetingDetailTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeStart == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeStartDate;
      TextView tvMeetingDetailTimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeStartDate == null) {
        break missingId;
      }

      id = R.id.tvMeetingState;
      TextView tvMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups return non-null. The root cast assumes
      // the root element is a ConstraintLayout.
      return new WmWechatPrivateMeetStateViewBinding((ConstraintLayout) rootView, leftDecorator, rightDecorator,
          tvMeetingDetailMinutes, tvMeetingDetailTimeEnd, tvMeetingDetailTimeEndDate, tvMeetingDetailTimeStart,
          tvMeetingDetailTimeStartDate, tvMeetingState, tvTimeZone);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. An id unknown to the Resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
