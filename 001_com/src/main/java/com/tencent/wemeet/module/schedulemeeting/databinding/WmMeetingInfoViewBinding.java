/*
 * Binds the views of the wm_meeting_info_view layout to typed public fields, so callers reach each
 * one without their own id lookups. inflate adds the layout's views into a given parent and then
 * hands that parent to bind. bind searches for each required id in a fixed order, casts each match
 * to its field's type and passes them all to the private constructor. The first id that finds no
 * view ends the search with a NullPointerException naming that id, so a returned binding always
 * has every field set. The instance holds only references and keeps no other state, and bind
 * itself changes nothing in the views.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.PstnRecyclerView;
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout;
import com.tencent.wemeet.sdk.view.TextWithIconFlowLayout;

import java.util.Objects;

/**
 * Instances come only from bind, because the constructor is private, and every field is assigned
 * exactly once there, so the object cannot be partly filled.
 */
public final class WmMeetingInfoViewBinding implements ViewBinding {
  /**
   * The view passed to bind, and the value of getRoot. After inflate this is the caller's parent
   * rather than a view taken from the layout, because inflate binds against the parent.
   */
  @NonNull
  private final View rootView;

  /**
   * From here on every field is public and final. Callers may use each view but cannot replace it,
   * and the null checks in bind mean none of them is null in a constructed binding.
   */
  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clMeetingCode;

  @NonNull
  public final ConstraintLayout clMeetingDescribe;

  @NonNull
  public final ConstraintLayout clMeetingInternalTipsLayout;

  @NonNull
  public final ConstraintLayout clMeetingQrCode;

  /**
   * Declared as an ImageView despite the cl prefix that the ConstraintLayout fields share. bind
   * casts the found view to ImageView, so the view with this id must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView clMeetingQrCodeArrow;

  @NonNull
  public final ConstraintLayout clMeetingSponsor;

  @NonNull
  public final ConstraintLayout clMemberLimit;

  @NonNull
  public final ConstraintLayout clPassword;

  /**
   * Typed as TipsLayout, not ConstraintLayout like most cl fields. The view with this id must be a
   * TipsLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TipsLayout clPayPlanTips;

  @NonNull
  public final ConstraintLayout clPeriodInfo;

  @NonNull
  public final ConstraintLayout clPstn;

  @NonNull
  public final ConstraintLayout clPstnPassword;

  @NonNull
  public final ImageView copyMeetingCode;

  @NonNull
  public final HeaderView detailInfoHeaderView;

  /**
   * Typed as plain View, so any view class may carry this id; bind only checks that it exists.
   */
  @NonNull
  public final View dummyLoadingItems;

  /**
   * Each LayoutTemplateStub field, this one and the stub fields below, is bound like any other
   * view. bind requires it to be present and does nothing further with it.
   */
  @NonNull
  public final LayoutTemplateStub enrollCountStub;

  @NonNull
  public final LayoutTemplateStub enrollStub;

  @NonNull
  public final LayoutTemplateStub internalInviteStub;

  @NonNull
  public final LayoutTemplateStub liveStub;

  @NonNull
  public final LinearLayout meetingInfoContainer;

  @NonNull
  public final LayoutTemplateStub meetingRoomStub;

  @NonNull
  public final ConstraintLayout meetingTimeInfoContainer;

  @NonNull
  public final LayoutTemplateStub payOrderInfoStub;

  /**
   * The binding supplies only the reference; no adapter, layout manager or data is set on it here.
   */
  @NonNull
  public final PstnRecyclerView pstnPhoneNumbers;

  @NonNull
  public final LayoutTemplateStub simultaneousStub;

  @NonNull
  public final LayoutTemplateStub stubDocs;

  @NonNull
  public final LayoutTemplateStub stubHostKey;

  @NonNull
  public final LayoutTemplateStub stubVote;

  @NonNull
  public final ScrollView svMeetingInfoContent;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDialOnLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationPromp;

  /**
   * AppCompatTextView extends TextView, so this field works wherever a TextView is expected. The
   * found view itself must still be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvMeetingDetailInfoMeetingCode;

  @NonNull
  public final TextView tvMeetingDetailInfoMeetingCodePromp;

  @NonNull
  public final AppCompatTextView tvMeetingDetailInfoMeetingInternalTips;

  @NonNull
  public final TextView tvMeetingDetailInfoMeetingInternalTitle;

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
  public final TextView tvMeetingQrCodePromp;

  @NonNull
  public final AppCompatTextView tvMeetingSponsor;

  @NonNull
  public final TextView tvMeetingSponsorPromp;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvMemberLimitDesc;

  @NonNull
  public final TextView tvMemberLimitPromp;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordPromp;

  @NonNull
  public final TextView tvPayIcon;

  @NonNull
  public final TextView tvPeriodInfo;

  @NonNull
  public final TextView tvPstnPassword;

  @NonNull
  public final TextView tvPstnPasswordPromp;

  @NonNull
  public final TextView tvPstnPhoneNumberPromp;

  /**
   * Despite the tv prefix this is a TextWithIconFlowLayout, not a TextView, so code that needs a
   * TextView cannot take it from this field.
   */
  @NonNull
  public final TextWithIconFlowLayout tvSubject;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTypeIcon;

  /**
   * Plain View like dummyLoadingItems, so only its presence is checked, not its class.
   */
  @NonNull
  public final View vTopSeparator;

  @NonNull
  public final LinearLayout webinarTips;

  @NonNull
  public final ImageView webinarTipsIv;

  @NonNull
  public final TextView webinarTipsTv;

  @NonNull
  public final LayoutTemplateStub weworkInviteStub;

  /**
   * Receives views that bind has already checked for null and stores them unchanged. The parameter
   * order must match the argument list in bind exactly, because many neighbouring parameters share
   * a type and a swap between them would still compile.
   */
  private WmMeetingInfoViewBinding(@NonNull View rootView, @NonNull Button btnJoinMeeting,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clMeetingCode,
      @NonNull ConstraintLayout clMeetingDescribe,
      @NonNull ConstraintLayout clMeetingInternalTipsLayout,
      @NonNull ConstraintLayout clMeetingQrCode, @NonNull ImageView clMeetingQrCodeArrow,
      @NonNull ConstraintLayout clMeetingSponsor, @NonNull ConstraintLayout clMemberLimit,
      @NonNull ConstraintLayout clPassword, @NonNull TipsLayout clPayPlanTips,
      @NonNull ConstraintLayout clPeriodInfo, @NonNull ConstraintLayout clPstn,
      @NonNull ConstraintLayout clPstnPassword, @NonNull ImageView copyMeetingCode,
      @NonNull HeaderView detailInfoHeaderView, @NonNull View dummyLoadingItems,
      @NonNull LayoutTemplateStub enrollCountStub, @NonNull LayoutTemplateStub enrollStub,
      @NonNull LayoutTemplateStub internalInviteStub, @NonNull LayoutTemplateStub liveStub,
      @NonNull LinearLayout meetingInfoContainer, @NonNull LayoutTemplateStub meetingRoomStub,
      @NonNull ConstraintLayout meetingTimeInfoContainer,
      @NonNull LayoutTemplateStub payOrderInfoStub, @NonNull PstnRecyclerView pstnPhoneNumbers,
      @NonNull LayoutTemplateStub simultaneousStub, @NonNull LayoutTemplateStub stubDocs,
      @NonNull LayoutTemplateStub stubHostKey, @NonNull LayoutTemplateStub stubVote,
      @NonNull ScrollView svMeetingInfoContent, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvDescribe, @NonNull TextView tvDialOnLocation,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationPromp,
      @NonNull AppCompatTextView tvMeetingDetailInfoMeetingCode,
      @NonNull TextView tvMeetingDetailInfoMeetingCodePromp,
      @NonNull AppCompatTextView tvMeetingDetailInfoMeetingInternalTips,
      @NonNull TextView tvMeetingDetailInfoMeetingInternalTitle,
      @NonNull TextView tvMeetingDetailMinutes, @NonNull TextView tvMeetingDetailTimeEnd,
      @NonNull TextView tvMeetingDetailTimeEndDate, @NonNull TextView tvMeetingDetailTimeStart,
      @NonNull TextView tvMeetingDetailTimeStartDate, @NonNull TextView tvMeetingQrCodePromp,
      @NonNull AppCompatTextView tvMeetingSponsor, @NonNull TextView tvMeetingSponsorPromp,
      @NonNull TextView tvMeetingState, @NonNull TextView tvMemberLimitDesc,
      @NonNull TextView tvMemberLimitPromp, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordPromp, @NonNull TextView tvPayIcon,
      @NonNull TextView tvPeriodInfo, @NonNull TextView tvPstnPassword,
      @NonNull TextView tvPstnPasswordPromp, @NonNull TextView tvPstnPhoneNumberPromp,
      @NonNull TextWithIconFlowLayout tvSubject, @NonNull TextView tvTimeZone,
      @NonNull TextView tvTypeIcon, @NonNull View vTopSeparator,
      @NonNull LinearLayout webinarTips, @NonNull ImageView webinarTipsIv,
      @NonNull TextView webinarTipsTv, @NonNull LayoutTemplateStub weworkInviteStub) {
    // Assignments only: no view is modified, measured or attached here.
    this.rootView = rootView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.clLocation = clLocation;
    this.clMeetingCode = clMeetingCode;
    this.clMeetingDescribe = clMeetingDescribe;
    this.clMeetingInternalTipsLayout = clMeetingInternalTipsLayout;
    this.clMeetingQrCode = clMeetingQrCode;
    this.clMeetingQrCodeArrow = clMeetingQrCodeArrow;
    this.clMeetingSponsor = clMeetingSponsor;
    this.clMemberLimit = clMemberLimit;
    this.clPassword = clPassword;
    this.clPayPlanTips = clPayPlanTips;
    this.clPeriodInfo = clPeriodInfo;
    this.clPstn = clPstn;
    this.clPstnPassword = clPstnPassword;
    this.copyMeetingCode = copyMeetingCode;
    this.detailInfoHeaderView = detailInfoHeaderView;
    this.dummyLoadingItems = dummyLoadingItems;
    this.enrollCountStub = enrollCountStub;
    this.enrollStub = enrollStub;
    this.internalInviteStub = internalInviteStub;
    this.liveStub = liveStub;
    this.meetingInfoContainer = meetingInfoContainer;
    this.meetingRoomStub = meetingRoomStub;
    this.meetingTimeInfoContainer = meetingTimeInfoContainer;
    this.payOrderInfoStub = payOrderInfoStub;
    this.pstnPhoneNumbers = pstnPhoneNumbers;
    this.simultaneousStub = simultaneousStub;
    this.stubDocs = stubDocs;
    this.stubHostKey = stubHostKey;
    this.stubVote = stubVote;
    this.svMeetingInfoContent = svMeetingInfoContent;
    this.tvCheckDetail = tvCheckDetail;
    this.tvDescribe = tvDescribe;
    this.tvDialOnLocation = tvDialOnLocation;
    this.tvLocation = tvLocation;
    this.tvLocationPromp = tvLocationPromp;
    this.tvMeetingDetailInfoMeetingCode = tvMeetingDetailInfoMeetingCode;
    this.tvMeetingDetailInfoMeetingCodePromp = tvMeetingDetailInfoMeetingCodePromp;
    this.tvMeetingDetailInfoMeetingInternalTips = tvMeetingDetailInfoMeetingInternalTips;
    this.tvMeetingDetailInfoMeetingInternalTitle = tvMeetingDetailInfoMeetingInternalTitle;
    this.tvMeetingDetailMinutes = tvMeetingDetailMinutes;
    this.tvMeetingDetailTimeEnd = tvMeetingDetailTimeEnd;
    this.tvMeetingDetailTimeEndDate = tvMeetingDetailTimeEndDate;
    this.tvMeetingDetailTimeStart = tvMeetingDetailTimeStart;
    this.tvMeetingDetailTimeStartDate = tvMeetingDetailTimeStartDate;
    this.tvMeetingQrCodePromp = tvMeetingQrCodePromp;
    this.tvMeetingSponsor = tvMeetingSponsor;
    this.tvMeetingSponsorPromp = tvMeetingSponsorPromp;
    this.tvMeetingState = tvMeetingState;
    this.tvMemberLimitDesc = tvMemberLimitDesc;
    this.tvMemberLimitPromp = tvMemberLimitPromp;
    this.tvPassword = tvPassword;
    this.tvPasswordPromp = tvPasswordPromp;
    this.tvPayIcon = tvPayIcon;
    this.tvPeriodInfo = tvPeriodInfo;
    this.tvPstnPassword = tvPstnPassword;
    this.tvPstnPasswordPromp = tvPstnPasswordPromp;
    this.tvPstnPhoneNumberPromp = tvPstnPhoneNumberPromp;
    this.tvSubject = tvSubject;
    this.tvTimeZone = tvTimeZone;
    this.tvTypeIcon = tvTypeIcon;
    this.vTopSeparator = vTopSeparator;
    this.webinarTips = webinarTips;
    this.webinarTipsIv = webinarTipsIv;
    this.webinarTipsTv = webinarTipsTv;
    this.weworkInviteStub = weworkInviteStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever root bind was given. For a binding made by inflate this is the parent,
    // which may also hold views from outside this layout.
    return rootView;
  }

  /**
   * Adds the layout's views to parent, because the two-argument LayoutInflater.inflate attaches
   * them to a non-null root, and then binds against parent. There is no variant without a parent,
   * so the caller must supply the container. Calling this twice on one parent adds a second set of
   * the same views.
   */
  @NonNull
  public static WmMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before anything is inflated, with "parent" as the exception
    // message.
    Objects.requireNonNull(parent, "parent");
    // The returned view is ignored, because bind searches parent, which now contains the inflated
    // views.
    inflater.inflate(R.layout.wm_meeting_info_view, parent);
    // If an id is missing, the exception is thrown from here after the views have already been
    // added to parent.
    return bind(parent);
  }

  /**
   * Looks up every required id under rootView in field order and builds the binding only once all
   * of them are found. Each result is assigned to a typed local, which makes Java cast it, so a
   * view of the wrong class raises a ClassCastException at that step instead of the missing-view
   * error. Example: if btnJoinMeeting is found but clLocation is not, id holds R.id.clLocation
   * when the search stops, and the exception names that id.
   */
  @NonNull
  public static WmMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // The labelled block has only two ways out. Success returns from inside it, and each break
    // jumps past that return, so the code after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.btnJoinMeeting;
      // findChildViewById is generic, so this assignment decides the Button type. It returns null
      // when no view under rootView carries the id.
      Button btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clMeetingCode;
      ConstraintLayout clMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingCode == null) {
        break missingId;
      }

      id = R.id.clMeetingDescribe;
      ConstraintLayout clMeetingDescribe = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingDescribe == null) {
        break missingId;
      }

      id = R.id.clMeetingInternalTipsLayout;
      ConstraintLayout clMeetingInternalTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingInternalTipsLayout == null) {
        break missingId;
      }

      id = R.id.clMeetingQrCode;
      ConstraintLayout clMeetingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingQrCode == null) {
        break missingId;
      }

      id = R.id.clMeetingQrCodeArrow;
      ImageView clMeetingQrCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingQrCodeArrow == null) {
        break missingId;
      }

      id = R.id.clMeetingSponsor;
      ConstraintLayout clMeetingSponsor = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingSponsor == null) {
        break missingId;
      }

      id = R.id.clMemberLimit;
      ConstraintLayout clMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (clMemberLimit == null) {
        break missingId;
      }

      id = R.id.clPassword;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.clPayPlanTips;
      TipsLayout clPayPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (clPayPlanTips == null) {
        break missingId;
      }

      id = R.id.clPeriodInfo;
      ConstraintLayout clPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPeriodInfo == null) {
        break missingId;
      }

      id = R.id.clPstn;
      ConstraintLayout clPstn = ViewBindings.findChildViewById(rootView, id);
      if (clPstn == null) {
        break missingId;
      }

      id = R.id.clPstnPassword;
      ConstraintLayout clPstnPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPstnPassword == null) {
        break missingId;
      }

      id = R.id.copyMeetingCode;
      ImageView copyMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingCode == null) {
        break missingId;
      }

      id = R.id.detailInfoHeaderView;
      HeaderView detailInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.dummyLoadingItems;
      // Assigning to View cannot fail a cast, so at this step only a missing id stops the search.
      View dummyLoadingItems = ViewBindings.findChildViewById(rootView, id);
      if (dummyLoadingItems == null) {
        break missingId;
      }

      id = R.id.enrollCountStub;
      LayoutTemplateStub enrollCountStub = ViewBindings.findChildViewById(rootView, id);
      if (enrollCountStub == null) {
        break missingId;
      }

      id = R.id.enrollStub;
      LayoutTemplateStub enrollStub = ViewBindings.findChildViewById(rootView, id);
      if (enrollStub == null) {
        break missingId;
      }

      id = R.id.internalInviteStub;
      LayoutTemplateStub internalInviteStub = ViewBindings.findChildViewById(rootView, id);
      if (internalInviteStub == null) {
        break missingId;
      }

      id = R.id.liveStub;
      LayoutTemplateStub liveStub = ViewBindings.findChildViewById(rootView, id);
      if (liveStub == null) {
        break missingId;
      }

      id = R.id.meetingInfoContainer;
      // Found by id anywhere under rootView like every other field; bind makes no check of where
      // in the hierarchy each view sits.
      LinearLayout meetingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoContainer == null) {
        break missingId;
      }

      id = R.id.meetingRoomStub;
      LayoutTemplateStub meetingRoomStub = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoomStub == null) {
        break missingId;
      }

      id = R.id.meetingTimeInfoContainer;
      ConstraintLayout meetingTimeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeInfoContainer == null) {
        break missingId;
      }

      id = R.id.payOrderInfoStub;
      LayoutTemplateStub payOrderInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (payOrderInfoStub == null) {
        break missingId;
      }

      id = R.id.pstnPhoneNumbers;
      // Once an earlier lookup breaks, the later ones are never reached, so only one missing id is
      // reported per call even when several are absent.
      PstnRecyclerView pstnPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (pstnPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.simultaneousStub;
      LayoutTemplateStub simultaneousStub = ViewBindings.findChildViewById(rootView, id);
      if (simultaneousStub == null) {
        break missingId;
      }

      id = R.id.stubDocs;
      LayoutTemplateStub stubDocs = ViewBindings.findChildViewById(rootView, id);
      if (stubDocs == null) {
        break missingId;
      }

      id = R.id.stubHostKey;
      LayoutTemplateStub stubHostKey = ViewBindings.findChildViewById(rootView, id);
      if (stubHostKey == null) {
        break missingId;
      }

      id = R.id.stubVote;
      LayoutTemplateStub stubVote = ViewBindings.findChildViewById(rootView, id);
      if (stubVote == null) {
        break missingId;
      }

      id = R.id.svMeetingInfoContent;
      ScrollView svMeetingInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (svMeetingInfoContent == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvDialOnLocation;
      TextView tvDialOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDialOnLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationPromp;
      TextView tvLocationPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPromp == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailInfoMeetingCode;
      // Looked up as AppCompatTextView, so a plain TextView with this id would fail the cast,
      // although the TextView fields nearby would accept one.
      AppCompatTextView tvMeetingDetailInfoMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailInfoMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailInfoMeetingCodePromp;
      TextView tvMeetingDetailInfoMeetingCodePromp = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailInfoMeetingCodePromp == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailInfoMeetingInternalTips;
      AppCompatTextView tvMeetingDetailInfoMeetingInternalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailInfoMeetingInternalTips == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailInfoMeetingInternalTitle;
      TextView tvMeetingDetailInfoMeetingInternalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailInfoMeetingInternalTitle == null) {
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

      id = R.id.tvMeetingQrCodePromp;
      TextView tvMeetingQrCodePromp = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingQrCodePromp == null) {
        break missingId;
      }

      id = R.id.tvMeetingSponsor;
      AppCompatTextView tvMeetingSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSponsor == null) {
        break missingId;
      }

      id = R.id.tvMeetingSponsorPromp;
      TextView tvMeetingSponsorPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSponsorPromp == null) {
        break missingId;
      }

      id = R.id.tvMeetingState;
      TextView tvMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tvMemberLimitDesc;
      TextView tvMemberLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimitDesc == null) {
        break missingId;
      }

      id = R.id.tvMemberLimitPromp;
      TextView tvMemberLimitPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimitPromp == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordPromp;
      TextView tvPasswordPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordPromp == null) {
        break missingId;
      }

      id = R.id.tvPayIcon;
      TextView tvPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPeriodInfo;
      TextView tvPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tvPstnPassword;
      TextView tvPstnPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPstnPassword == null) {
        break missingId;
      }

      id = R.id.tvPstnPasswordPromp;
      TextView tvPstnPasswordPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvPstnPasswordPromp == null) {
        break missingId;
      }

      id = R.id.tvPstnPhoneNumberPromp;
      TextView tvPstnPhoneNumberPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvPstnPhoneNumberPromp == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextWithIconFlowLayout tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvTypeIcon;
      TextView tvTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIcon == null) {
        break missingId;
      }

      id = R.id.vTopSeparator;
      View vTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vTopSeparator == null) {
        break missingId;
      }

      id = R.id.webinarTips;
      LinearLayout webinarTips = ViewBindings.findChildViewById(rootView, id);
      if (webinarTips == null) {
        break missingId;
      }

      id = R.id.webinarTipsIv;
      ImageView webinarTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (webinarTipsIv == null) {
        break missingId;
      }

      id = R.id.webinarTipsTv;
      TextView webinarTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (webinarTipsTv == null) {
        break missingId;
      }

      id = R.id.weworkInviteStub;
      // The last required lookup. Reaching the return below means every lookup above found a view
      // of an assignable type.
      LayoutTemplateStub weworkInviteStub = ViewBindings.findChildViewById(rootView, id);
      if (weworkInviteStub == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one, and rootView is passed
      // through exactly as given.
      return new WmMeetingInfoViewBinding(rootView, btnJoinMeeting, clLocation, clMeetingCode,
          clMeetingDescribe, clMeetingInternalTipsLayout, clMeetingQrCode, clMeetingQrCodeArrow,
          clMeetingSponsor, clMemberLimit, clPassword, clPayPlanTips, clPeriodInfo, clPstn,
          clPstnPassword, copyMeetingCode, detailInfoHeaderView, dummyLoadingItems, enrollCountStub,
          enrollStub, internalInviteStub, liveStub, meetingInfoContainer, meetingRoomStub,
          meetingTimeInfoContainer, payOrderInfoStub, pstnPhoneNumbers, simultaneousStub, stubDocs,
          stubHostKey, stubVote, svMeetingInfoContent, tvCheckDetail, tvDescribe, tvDialOnLocation,
          tvLocation, tvLocationPromp, tvMeetingDetailInfoMeetingCode,
          tvMeetingDetailInfoMeetingCodePromp, tvMeetingDetailInfoMeetingInternalTips,
          tvMeetingDetailInfoMeetingInternalTitle, tvMeetingDetailMinutes, tvMeetingDetailTimeEnd,
          tvMeetingDetailTimeEndDate, tvMeetingDetailTimeStart, tvMeetingDetailTimeStartDate,
          tvMeetingQrCodePromp, tvMeetingSponsor, tvMeetingSponsorPromp, tvMeetingState,
          tvMemberLimitDesc, tvMemberLimitPromp, tvPassword, tvPasswordPromp, tvPayIcon,
          tvPeriodInfo, tvPstnPassword, tvPstnPasswordPromp, tvPstnPhoneNumberPromp, tvSubject,
          tvTimeZone, tvTypeIcon, vTopSeparator, webinarTips, webinarTipsIv, webinarTipsTv,
          weworkInviteStub);
    }
    // id still holds the value stored just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, so the message shows a readable resource name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it. No binding object exists when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
