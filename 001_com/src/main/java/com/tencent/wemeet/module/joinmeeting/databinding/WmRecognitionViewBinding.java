/*
 * Binds the wm_recognition_view layout into a caller-given parent and exposes eighteen of its
 * children as typed fields. inflate attaches the inflated views to the parent and passes the
 * parent to bind, so the parent becomes the binding's root. bind looks up every child by id in a
 * fixed order. If any is absent, it throws a NullPointerException carrying the resource name of
 * the first missing id; otherwise every field is non-null. Callers fill in the meeting title,
 * code, type, state and time texts, and use the button group and close image, through these
 * fields.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;

public final class WmRecognitionViewBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever parent inflate was given, or whatever view was passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ConstraintLayout contentDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView joinHint;

  /**
   * Required like any other child: if the view under this id is not a LayoutTemplateStub, the
   * typed assignment in bind raises ClassCastException.
   */
  @NonNull
  public final LayoutTemplateStub layoutTemplate;

  /**
   * Here meetingCode is a TextView. WmJoinViewBinding uses the same field name for a FrameLayout,
   * but each binding searches only under its own root, so the types do not clash.
   */
  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final ConstraintLayout meetingTimeInfoContainer;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final TextView meetingType;

  @NonNull
  public final TextView pmiMeetState;

  @NonNull
  public final TextView tvMeetingDetailMinutes;

  /**
   * The end time and its date are shown in separate TextViews, and so are the start time and its
   * date; all four are required.
   */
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

  /**
   * Declared as plain View, so any widget type under this id passes bind without a cast failure.
   */
  @NonNull
  public final View view2;

  /**
   * Only stores references; bind is the sole caller and null-checks each child first, so all
   * fields are non-null.
   */
  private WmRecognitionViewBinding(@NonNull View rootView, @NonNull LinearLayout buttonGroup,
      @NonNull ConstraintLayout contentDialog, @NonNull ImageView ivClose,
      @NonNull TextView joinHint, @NonNull LayoutTemplateStub layoutTemplate,
      @NonNull TextView meetingCode, @NonNull ConstraintLayout meetingTimeInfoContainer,
      @NonNull TextView meetingTitle, @NonNull TextView meetingType, @NonNull TextView pmiMeetState,
      @NonNull TextView tvMeetingDetailMinutes, @NonNull TextView tvMeetingDetailTimeEnd,
      @NonNull TextView tvMeetingDetailTimeEndDate, @NonNull TextView tvMeetingDetailTimeStart,
      @NonNull TextView tvMeetingDetailTimeStartDate, @NonNull TextView tvMeetingState,
      @NonNull TextView tvTimeZone, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.contentDialog = contentDialog;
    this.ivClose = ivClose;
    this.joinHint = joinHint;
    this.layoutTemplate = layoutTemplate;
    this.meetingCode = meetingCode;
    this.meetingTimeInfoContainer = meetingTimeInfoContainer;
    this.meetingTitle = meetingTitle;
    this.meetingType = meetingType;
    this.pmiMeetState = pmiMeetState;
    this.tvMeetingDetailMinutes = tvMeetingDetailMinutes;
    this.tvMeetingDetailTimeEnd = tvMeetingDetailTimeEnd;
    this.tvMeetingDetailTimeEndDate = tvMeetingDetailTimeEndDate;
    this.tvMeetingDetailTimeStart = tvMeetingDetailTimeStart;
    this.tvMeetingDetailTimeStartDate = tvMeetingDetailTimeStartDate;
    this.tvMeetingState = tvMeetingState;
    this.tvTimeZone = tvTimeZone;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRecognitionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated into it; a null parent fails here
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views to parent and returns parent,
    // which is why bind is given parent and not the return value.
    inflater.inflate(R.layout.wm_recognition_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmRecognitionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    // The check order sets which name is reported. For example, if both joinHint (fourth) and
    // tvTimeZone (seventeenth) are missing, only joinHint appears in the exception, because the
    // break happens at the fourth lookup.
    missingId: {
      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.contentDialog;
      ConstraintLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.joinHint;
      TextView joinHint = ViewBindings.findChildViewById(rootView, id);
      if (joinHint == null) {
        break missingId;
      }

      id = R.id.layoutTemplate;
      LayoutTemplateStub layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingTimeInfoContainer;
      ConstraintLayout meetingTimeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeInfoContainer == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.meetingType;
      TextView meetingType = ViewBindings.findChildViewById(rootView, id);
      if (meetingType == null) {
        break missingId;
      }

      id = R.id.pmiMeetState;
      TextView pmiMeetState = ViewBindings.findChildViewById(rootView, id);
      if (pmiMeetState == null) {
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

      id = R.id.view2;
      // This lookup needs no specific subtype, since View is the declared type of the field.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null views; rootView is stored as the
      // plain View it was passed as.
      return new WmRecognitionViewBinding(rootView, buttonGroup, contentDialog, ivClose, joinHint,
          layoutTemplate, meetingCode, meetingTimeInfoContainer, meetingTitle, meetingType,
          pmiMeetState, tvMeetingDetailMinutes, tvMeetingDetailTimeEnd, tvMeetingDetailTimeEndDate,
          tvMeetingDetailTimeStart, tvMeetingDetailTimeStartDate, tvMeetingState, tvTimeZone,
          view2);
    }
    // id is left at the value that failed, and getResourceName turns it into its full resource
    // name for the exception message, e.g. the ivClose id when only the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
