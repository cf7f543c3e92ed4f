/*
 * Binds the schedule-meeting screen layout to typed view references, so callers reach its children
 * through fields instead of repeated lookups. Both inflate overloads load
 * R.layout.wm_activity_schedule_refactor and pass the resulting root to bind. bind searches the
 * tree for every required id in a fixed order and hands the found views to the private
 * constructor. It either returns an instance with every field set or throws, naming the first id
 * it could not find, so a partly filled binding is never returned. The layout root must be a
 * ScheduleRefactorView; it is kept both as rootView and as viewScheduleRefactor.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleStepsView;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SimultaneousDetailView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import com.tencent.wemeet.uikit.widget.button.WMAreaButton;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * stood when bind ran. Views added, removed or replaced afterwards are not reflected in these
 * fields; this includes the content a ViewStub produces when inflated.
 */
public final class WmActivityScheduleRefactorBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as viewScheduleRefactor, because bind casts the root once
   * for each of the two parameters.
   */
  @NonNull
  private final ScheduleRefactorView rootView;

  @NonNull
  public final TopBubbleView bubbleTip;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final WMSettingItem clCalendar;

  @NonNull
  public final WMTableItem clCardList;

  @NonNull
  public final WMTableItem clEndRepeatSetting;

  @NonNull
  public final LayoutTemplateStub clHostKey;

  @NonNull
  public final WMSettingItem clInternalMeetingContainer;

  @NonNull
  public final WMTableItem clLabelMuteOnJoin;

  @NonNull
  public final WMSettingItem clLiveSwitch;

  @NonNull
  public final ConstraintLayout clLiveTitle;

  @NonNull
  public final WMSettingItem clLoginUsersOnly;

  @NonNull
  public final WMTableItem clMemberLimit;

  @NonNull
  public final WMTableItem clMembershipType;

  @NonNull
  public final WMSettingItem clPasswordContainer;

  @NonNull
  public final ConstraintLayout clPasswordEtLayout;

  @NonNull
  public final WMMessageEx clPayPlanTips;

  @NonNull
  public final WMTableItem clRepeatFrequencySetting;

  @NonNull
  public final WMTableItem clZoneTime;

  @NonNull
  public final EditText etSchedulePassword;

  @NonNull
  public final EditText etScheduleSubject;

  @NonNull
  public final ImageButton ibClearMeetingPassword;

  @NonNull
  public final ImageButton ibClearMeetingTheme;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, and any view
   * class carrying this id satisfies bind.
   */
  @NonNull
  public final View middleGroupSpace;

  @NonNull
  public final HeaderView scheduleActivityWeMeetHeaderView;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final LinearLayoutCompat scheduleMoreContainer;

  @NonNull
  public final ScheduleStepsView scheduleStepsView;

  @NonNull
  public final SimultaneousDetailView simultaneousMembers;

  @NonNull
  public final LayoutTemplateStub stubAutoRecord;

  @NonNull
  public final LayoutTemplateStub stubCloudRecord;

  @NonNull
  public final LayoutTemplateStub stubDoc;

  @NonNull
  public final LayoutTemplateStub stubInviteInternal;

  /**
   * Holds the ViewStub itself. After ViewStub.inflate the stub leaves the hierarchy, yet this
   * field still points at the detached stub, so the inflated content must be taken from inflate's
   * return value rather than from here.
   */
  @NonNull
  public final ViewStub stubInviteInternalMembers;

  @NonNull
  public final LayoutTemplateStub stubInviteWework;

  /**
   * Same rule as stubInviteInternalMembers: the field keeps the stub, not whatever it inflates
   * into.
   */
  @NonNull
  public final ViewStub stubInviteWeworkMembers;

  @NonNull
  public final LayoutTemplateStub stubMeetingSetting;

  @NonNull
  public final LayoutTemplateStub stubQuestionnaire;

  @NonNull
  public final LayoutTemplateStub stubScheduleMeetingRoom;

  @NonNull
  public final LayoutTemplateStub stubVote;

  @NonNull
  public final LayoutTemplateStub stubWaitingRoom;

  @NonNull
  public final LayoutTemplateStub stubWaterMark;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvHeaderPeriodTime;

  @NonNull
  public final TextView tvHeaderPeriodType;

  @NonNull
  public final TextView tvLabelLive;

  @NonNull
  public final WMMessageEx tvLargeRoomAbilityTip;

  @NonNull
  public final WMMessageEx tvPeriodSubTips;

  @NonNull
  public final TextView tvScheduleSubject;

  /**
   * Not found by id: bind fills it by casting the root, so it is identical to the object getRoot
   * returns.
   */
  @NonNull
  public final ScheduleRefactorView viewScheduleRefactor;

  @NonNull
  public final WMAreaButton wmAbMore;

  @NonNull
  public final WMMessageEx wmLabelInternalMeetingTips;

  @NonNull
  public final WMTableItem wmMeetingBeginTime;

  @NonNull
  public final WMTableItem wmMeetingDuration;

  @NonNull
  public final WMMessageEx wmMsgRepeatFrequencyTips;

  /**
   * Private so that only bind creates instances, which means every argument was found before
   * construction. Adding a view means adding a field, a parameter here, a lookup in bind and an
   * argument at the same position in bind's constructor call. Position matters because many
   * parameters share a type, such as the many WMTableItem and LayoutTemplateStub ones. A swapped
   * pair would still compile and would quietly store the wrong view in each field.
   */
  private WmActivityScheduleRefactorBinding(@NonNull ScheduleRefactorView rootView,
      @NonNull TopBubbleView bubbleTip, @NonNull Button buttonNext,
      @NonNull WMSettingItem clCalendar, @NonNull WMTableItem clCardList,
      @NonNull WMTableItem clEndRepeatSetting, @NonNull LayoutTemplateStub clHostKey,
      @NonNull WMSettingItem clInternalMeetingContainer, @NonNull WMTableItem clLabelMuteOnJoin,
      @NonNull WMSettingItem clLiveSwitch, @NonNull ConstraintLayout clLiveTitle,
      @NonNull WMSettingItem clLoginUsersOnly, @NonNull WMTableItem clMemberLimit,
      @NonNull WMTableItem clMembershipType, @NonNull WMSettingItem clPasswordContainer,
      @NonNull ConstraintLayout clPasswordEtLayout, @NonNull WMMessageEx clPayPlanTips,
      @NonNull WMTableItem clRepeatFrequencySetting, @NonNull WMTableItem clZoneTime,
      @NonNull EditText etSchedulePassword, @NonNull EditText etScheduleSubject,
      @NonNull ImageButton ibClearMeetingPassword, @NonNull ImageButton ibClearMeetingTheme,
      @NonNull View middleGroupSpace, @NonNull HeaderView scheduleActivityWeMeetHeaderView,
      @NonNull LinearLayout scheduleContainer, @NonNull LinearLayoutCompat scheduleMoreContainer,
      @NonNull ScheduleStepsView scheduleStepsView, @NonNull SimultaneousDetailView simultaneousMembers,
      @NonNull LayoutTemplateStub stubAutoRecord, @NonNull LayoutTemplateStub stubCloudRecord,
      @NonNull LayoutTemplateStub stubDoc, @NonNull LayoutTemplateStub stubInviteInternal,
      @NonNull ViewStub stubInviteInternalMembers, @NonNull LayoutTemplateStub stubInviteWework,
      @NonNull ViewStub stubInviteWeworkMembers, @NonNull LayoutTemplateStub stubMeetingSetting,
      @NonNull LayoutTemplateStub stubQuestionnaire, @NonNull LayoutTemplateStub stubScheduleMeetingRoom,
      @NonNull LayoutTemplateStub stubVote, @NonNull LayoutTemplateStub stubWaitingRoom,
      @NonNull LayoutTemplateStub stubWaterMark, @NonNull ScrollView svContent,
      @NonNull TextView tvHeaderPeriodTime, @NonNull TextView tvHeaderPeriodType,
      @NonNull TextView tvLabelLive, @NonNull WMMessageEx tvLargeRoomAbilityTip,
      @NonNull WMMessageEx tvPeriodSubTips, @NonNull TextView tvScheduleSubject,
      @NonNull ScheduleRefactorView viewScheduleRefactor, @NonNull WMAreaButton wmAbMore,
      @NonNull WMMessageEx wmLabelInternalMeetingTips, @NonNull WMTableItem wmMeetingBeginTime,
      @NonNull WMTableItem wmMeetingDuration, @NonNull WMMessageEx wmMsgRepeatFrequencyTips) {
    // Assignments map parameters to fields one to one, with no checks. @NonNull is only an
    // annotation and is not enforced here at run time, so non-null values rest on bind having
    // checked each lookup.
    this.rootView = rootView;
    this.bubbleTip = bubbleTip;
    this.buttonNext = buttonNext;
    this.clCalendar = clCalendar;
    this.clCardList = clCardList;
    this.clEndRepeatSetting = clEndRepeatSetting;
    this.clHostKey = clHostKey;
    this.clInternalMeetingContainer = clInternalMeetingContainer;
    this.clLabelMuteOnJoin = clLabelMuteOnJoin;
    this.clLiveSwitch = clLiveSwitch;
    this.clLiveTitle = clLiveTitle;
    this.clLoginUsersOnly = clLoginUsersOnly;
    this.clMemberLimit = clMemberLimit;
    this.clMembershipType = clMembershipType;
    this.clPasswordContainer = clPasswordContainer;
    this.clPasswordEtLayout = clPasswordEtLayout;
    this.clPayPlanTips = clPayPlanTips;
    this.clRepeatFrequencySetting = clRepeatFrequencySetting;
    this.clZoneTime = clZoneTime;
    this.etSchedulePassword = etSchedulePassword;
    this.etScheduleSubject = etScheduleSubject;
    this.ibClearMeetingPassword = ibClearMeetingPassword;
    this.ibClearMeetingTheme = ibClearMeetingTheme;
    this.middleGroupSpace = middleGroupSpace;
    this.scheduleActivityWeMeetHeaderView = scheduleActivityWeMeetHeaderView;
    this.scheduleContainer = scheduleContainer;
    this.scheduleMoreContainer = scheduleMoreContainer;
    this.scheduleStepsView = scheduleStepsView;
    this.simultaneousMembers = simultaneousMembers;
    this.stubAutoRecord = stubAutoRecord;
    this.stubCloudRecord = stubCloudRecord;
    this.stubDoc = stubDoc;
    this.stubInviteInternal = stubInviteInternal;
    this.stubInviteInternalMembers = stubInviteInternalMembers;
    this.stubInviteWework = stubInviteWework;
    this.stubInviteWeworkMembers = stubInviteWeworkMembers;
    this.stubMeetingSetting = stubMeetingSetting;
    this.stubQuestionnaire = stubQuestionnaire;
    this.stubScheduleMeetingRoom = stubScheduleMeetingRoom;
    this.stubVote = stubVote;
    this.stubWaitingRoom = stubWaitingRoom;
    this.stubWaterMark = stubWaterMark;
    this.svContent = svContent;
    this.tvHeaderPeriodTime = tvHeaderPeriodTime;
    this.tvHeaderPeriodType = tvHeaderPeriodType;
    this.tvLabelLive = tvLabelLive;
    this.tvLargeRoomAbilityTip = tvLargeRoomAbilityTip;
    this.tvPeriodSubTips = tvPeriodSubTips;
    this.tvScheduleSubject = tvScheduleSubject;
    this.viewScheduleRefactor = viewScheduleRefactor;
    this.wmAbMore = wmAbMore;
    this.wmLabelInternalMeetingTips = wmLabelInternalMeetingTips;
    this.wmMeetingBeginTime = wmMeetingBeginTime;
    this.wmMeetingDuration = wmMeetingDuration;
    this.wmMsgRepeatFrequencyTips = wmMsgRepeatFrequencyTips;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ScheduleRefactorView, so callers can use the
   * root's own methods without casting.
   */
  @Override
  @NonNull
  public ScheduleRefactorView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes from XML
   * therefore produce no LayoutParams, and whoever later adds the root to a container supplies
   * them.
   */
  @NonNull
  public static WmActivityScheduleRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even when attachToParent is false.
   * Passing attachToParent as true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static WmActivityScheduleRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately means the inflater returns the layout root
    // itself rather than the parent. bind needs that view, because it searches from it and casts
    // it to ScheduleRefactorView.
    View root = inflater.inflate(R.layout.wm_activity_schedule_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so both paths bind the same root object.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and must be a ScheduleRefactorView.
   * Each child is found with ViewBindings.findChildViewById, which searches rootView's descendants
   * but not rootView itself. Each result is checked against its local variable's type when
   * assigned, so a view with the right id but a different class throws ClassCastException instead
   * of being reported as missing.
   */
  @NonNull
  public static WmActivityScheduleRefactorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block is the one exit for missing views: any break skips the return and lands
    // on the error code after the block, with id still holding the id that failed. Lookups run in
    // the order written and stop at the first null. If both buttonNext and clCalendar are missing,
    // only buttonNext is reported; the second absence shows up once the first view is present.
    missingId: {
      // id is assigned before each lookup rather than after, so that at a break it names the view
      // just searched for.
      id = R.id.bubbleTip;
      TopBubbleView bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.clCalendar;
      WMSettingItem clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.clCardList;
      WMTableItem clCardList = ViewBindings.findChildViewById(rootView, id);
      if (clCardList == null) {
        break missingId;
      }

      id = R.id.clEndRepeatSetting;
      WMTableItem clEndRepeatSetting = ViewBindings.findChildViewById(rootView, id);
      if (clEndRepeatSetting == null) {
        break missingId;
      }

      id = R.id.clHostKey;
      LayoutTemplateStub clHostKey = ViewBindings.findChildViewById(rootView, id);
      if (clHostKey == null) {
        break missingId;
      }

      id = R.id.clInternalMeetingContainer;
      WMSettingItem clInternalMeetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInternalMeetingContainer == null) {
        break missingId;
      }

      id = R.id.clLabelMuteOnJoin;
      WMTableItem clLabelMuteOnJoin = ViewBindings.findChildViewById(rootView, id);
      if (clLabelMuteOnJoin == null) {
        break missingId;
      }

      id = R.id.clLiveSwitch;
      WMSettingItem clLiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clLiveSwitch == null) {
        break missingId;
      }

      id = R.id.clLiveTitle;
      ConstraintLayout clLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (clLiveTitle == null) {
        break missingId;
      }

      id = R.id.clLoginUsersOnly;
      WMSettingItem clLoginUsersOnly = ViewBindings.findChildViewById(rootView, id);
      if (clLoginUsersOnly == null) {
        break missingId;
      }

      id = R.id.clMemberLimit;
      WMTableItem clMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (clMemberLimit == null) {
        break missingId;
      }

      id = R.id.clMembershipType;
      WMTableItem clMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (clMembershipType == null) {
        break missingId;
      }

      id = R.id.clPasswordContainer;
      WMSettingItem clPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordContainer == null) {
        break missingId;
      }

      id = R.id.clPasswordEtLayout;
      ConstraintLayout clPasswordEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordEtLayout == null) {
        break missingId;
      }

      id = R.id.clPayPlanTips;
      WMMessageEx clPayPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (clPayPlanTips == null) {
        break missingId;
      }

      id = R.id.clRepeatFrequencySetting;
      WMTableItem clRepeatFrequencySetting = ViewBindings.findChildViewById(rootView, id);
      if (clRepeatFrequencySetting == null) {
        break missingId;
      }

      id = R.id.clZoneTime;
      WMTableItem clZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (clZoneTime == null) {
        break missingId;
      }

      id = R.id.etSchedulePassword;
      EditText etSchedulePassword = ViewBindings.findChildViewById(rootView, id);
      if (etSchedulePassword == null) {
        break missingId;
      }

      id = R.id.etScheduleSubject;
      EditText etScheduleSubject = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleSubject == null) {
        break missingId;
      }

      id = R.id.ibClearMeetingPassword;
      ImageButton ibClearMeetingPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibClearMeetingPassword == null) {
        break missingId;
      }

      id = R.id.ibClearMeetingTheme;
      ImageButton ibClearMeetingTheme = ViewBindings.findChildViewById(rootView, id);
      if (ibClearMeetingTheme == null) {
        break missingId;
      }

      // Declared as View, so no class check narrows this lookup; only absence of the id can fail
      // it.
      id = R.id.middleGroupSpace;
      View middleGroupSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleGroupSpace == null) {
        break missingId;
      }

      id = R.id.scheduleActivityWeMeetHeaderView;
      HeaderView scheduleActivityWeMeetHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleActivityWeMeetHeaderView == null) {
        break missingId;
      }

      id = R.id.scheduleContainer;
      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.scheduleMoreContainer;
      LinearLayoutCompat scheduleMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMoreContainer == null) {
        break missingId;
      }

      id = R.id.scheduleStepsView;
      ScheduleStepsView scheduleStepsView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStepsView == null) {
        break missingId;
      }

      id = R.id.simultaneousMembers;
      SimultaneousDetailView simultaneousMembers = ViewBindings.findChildViewById(rootView, id);
      if (simultaneousMembers == null) {
        break missingId;
      }

      id = R.id.stubAutoRecord;
      LayoutTemplateStub stubAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (stubAutoRecord == null) {
        break missingId;
      }

      id = R.id.stubCloudRecord;
      LayoutTemplateStub stubCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (stubCloudRecord == null) {
        break missingId;
      }

      id = R.id.stubDoc;
      LayoutTemplateStub stubDoc = ViewBindings.findChildViewById(rootView, id);
      if (stubDoc == null) {
        break missingId;
      }

      id = R.id.stubInviteInternal;
      LayoutTemplateStub stubInviteInternal = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteInternal == null) {
        break missingId;
      }

      // A ViewStub removes itself from its parent when inflated. This lookup therefore succeeds
      // only if bind runs before the stub is inflated; binding a tree where it was already
      // inflated breaks here and throws.
      id = R.id.stubInviteInternalMembers;
      ViewStub stubInviteInternalMembers = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteInternalMembers == null) {
        break missingId;
      }

      id = R.id.stubInviteWework;
      LayoutTemplateStub stubInviteWework = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteWework == null) {
        break missingId;
      }

      // Same timing rule as stubInviteInternalMembers: this stub must still be in the tree when
      // bind runs.
      id = R.id.stubInviteWeworkMembers;
      ViewStub stubInviteWeworkMembers = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteWeworkMembers == null) {
        break missingId;
      }

      id = R.id.stubMeetingSetting;
      LayoutTemplateStub stubMeetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (stubMeetingSetting == null) {
        break missingId;
      }

      id = R.id.stubQuestionnaire;
      LayoutTemplateStub stubQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (stubQuestionnaire == null) {
        break missingId;
      }

      id = R.id.stubScheduleMeetingRoom;
      LayoutTemplateStub stubScheduleMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (stubScheduleMeetingRoom == null) {
        break missingId;
      }

      id = R.id.stubVote;
      LayoutTemplateStub stubVote = ViewBindings.findChildViewById(rootView, id);
      if (stubVote == null) {
        break missingId;
      }

      id = R.id.stubWaitingRoom;
      LayoutTemplateStub stubWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (stubWaitingRoom == null) {
        break missingId;
      }

      id = R.id.stubWaterMark;
      LayoutTemplateStub stubWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (stubWaterMark == null) {
        break missingId;
      }

      // A view with this id must be a ScrollView or a subclass; any other class fails the type
      // check at assignment with ClassCastException.
      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvHeaderPeriodTime;
      TextView tvHeaderPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPeriodTime == null) {
        break missingId;
      }

      id = R.id.tvHeaderPeriodType;
      TextView tvHeaderPeriodType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPeriodType == null) {
        break missingId;
      }

      id = R.id.tvLabelLive;
      TextView tvLabelLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLive == null) {
        break missingId;
      }

      id = R.id.tvLargeRoomAbilityTip;
      WMMessageEx tvLargeRoomAbilityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeRoomAbilityTip == null) {
        break missingId;
      }

      id = R.id.tvPeriodSubTips;
      WMMessageEx tvPeriodSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSubTips == null) {
        break missingId;
      }

      id = R.id.tvScheduleSubject;
      TextView tvScheduleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSubject == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root itself is cast. If rootView is not a
      // ScheduleRefactorView this throws ClassCastException straight out of bind, bypassing the
      // missing-id message. It happens only after every earlier lookup has succeeded.
      ScheduleRefactorView viewScheduleRefactor = (ScheduleRefactorView) rootView;

      // Lookups resume after the root cast and id is reassigned here, so a failure below still
      // reports the right name.
      id = R.id.wmAbMore;
      WMAreaButton wmAbMore = ViewBindings.findChildViewById(rootView, id);
      if (wmAbMore == null) {
        break missingId;
      }

      id = R.id.wmLabelInternalMeetingTips;
      WMMessageEx wmLabelInternalMeetingTips = ViewBindings.findChildViewById(rootView, id);
      if (wmLabelInternalMeetingTips == null) {
        break missingId;
      }

      id = R.id.wmMeetingBeginTime;
      WMTableItem wmMeetingBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (wmMeetingBeginTime == null) {
        break missingId;
      }

      id = R.id.wmMeetingDuration;
      WMTableItem wmMeetingDuration = ViewBindings.findChildViewById(rootView, id);
      if (wmMeetingDuration == null) {
        break missingId;
      }

      // Last required view; getting past this check means every constructor argument is non-null.
      id = R.id.wmMsgRepeatFrequencyTips;
      WMMessageEx wmMsgRepeatFrequencyTips = ViewBindings.findChildViewById(rootView, id);
      if (wmMsgRepeatFrequencyTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again for the
      // rootView parameter and also passed as viewScheduleRefactor, so both fields reference one
      // object.
      return new WmActivityScheduleRefactorBinding((ScheduleRefactorView) rootView, bubbleTip,
          buttonNext, clCalendar, clCardList, clEndRepeatSetting, clHostKey,
          clInternalMeetingContainer, clLabelMuteOnJoin, clLiveSwitch, clLiveTitle,
          clLoginUsersOnly, clMemberLimit, clMembershipType, clPasswordContainer,
          clPasswordEtLayout, clPayPlanTips, clRepeatFrequencySetting, clZoneTime,
          etSchedulePassword, etScheduleSubject, ibClearMeetingPassword, ibClearMeetingTheme,
          middleGroupSpace, scheduleActivityWeMeetHeaderView, scheduleContainer, scheduleMoreContainer,
          scheduleStepsView, simultaneousMembers, stubAutoRecord, stubCloudRecord, stubDoc,
          stubInviteInternal, stubInviteInternalMembers, stubInviteWework, stubInviteWeworkMembers,
          stubMeetingSetting, stubQuestionnaire, stubScheduleMeetingRoom, stubVote, stubWaitingRoom,
          stubWaterMark, svContent, tvHeaderPeriodTime, tvHeaderPeriodType, tvLabelLive,
          tvLargeRoomAbilityTip, tvPeriodSubTips, tvScheduleSubject, viewScheduleRefactor, wmAbMore,
          wmLabelInternalMeetingTips, wmMeetingBeginTime, wmMeetingDuration, wmMsgRepeatFrequencyTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form. For example, a missing buttonNext yields a name ending in
    // id/buttonNext, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract, so callers
    // never receive a partial binding. The message is "Missing required view with ID: " followed
    // by the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
