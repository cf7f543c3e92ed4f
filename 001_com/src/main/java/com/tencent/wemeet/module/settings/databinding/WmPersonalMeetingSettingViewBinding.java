package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.module.settings.R;

/** The personal meeting settings' views (layout wm_personal_meeting_setting_view), merged into PersonalMeetingSettingView. */
public final class WmPersonalMeetingSettingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView hvPersonalMeetingSettingActivity;

  @NonNull
  public final TextView tvPersonalMeetingCodeTitle;

  @NonNull
  public final RelativeLayout rlPersonalMeetingCopyCode;

  @NonNull
  public final TextView tvPersonalMeetingCode;

  @NonNull
  public final ConstraintLayout clPersonalMeetingChangeMeetingCode;

  @NonNull
  public final TextView tvPersonalMeetingChangeCodeTitle;

  @NonNull
  public final ConstraintLayout clPersonalMeetingQrCode;

  @NonNull
  public final TextView tvPersonalMeetingQrCodeText;

  @NonNull
  public final TextView tvPersonalMeetingPassword;

  @NonNull
  public final CheckBox cbPersonalMeetingUsePassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvPersonalMeetingEnableWaitingRoom;

  @NonNull
  public final CheckBox cbPersonalMeetingEnableWaitingRoom;

  @NonNull
  public final TextView tvPersonalMeetingAllowEnteringBeforeHost;

  @NonNull
  public final CheckBox cbPersonalMeetingAllowEnteringBeforeHost;

  @NonNull
  public final TextView tvPersonalMeetingMuteOnJoin;

  @NonNull
  public final TextView tvPersonalMeetingMuteOnJoinType;

  @NonNull
  public final ConstraintLayout clPersonalMeetingWatermark;

  @NonNull
  public final TextView tvPersonalMeetingWatermark;

  @NonNull
  public final CheckBox cbPersonalMeetingWatermark;

  @NonNull
  public final TextView cbPersonalMeetingWatermarkText;

  @NonNull
  public final ConstraintLayout clPersonalMeetingMembershipType;

  @NonNull
  public final TextView tvPersonalMeetingMembershipLimit;

  @NonNull
  public final TextView tvPersonalMeetingMembershipType;

  @NonNull
  public final ScheduleInviteOptionView clInternalHosts;

  @NonNull
  public final TextView tvInternalHosts;

  @NonNull
  public final ScheduleInviteOptionViewWeWork clWeWorkHosts;

  @NonNull
  public final HeadIconGroupView vGroupWeWorkHosts;

  @NonNull
  public final TopBubbleView bubbleTip;

  private WmPersonalMeetingSettingViewBinding(@NonNull View rootView, @NonNull HeaderView hvPersonalMeetingSettingActivity, @NonNull TextView tvPersonalMeetingCodeTitle, @NonNull RelativeLayout rlPersonalMeetingCopyCode, @NonNull TextView tvPersonalMeetingCode, @NonNull ConstraintLayout clPersonalMeetingChangeMeetingCode, @NonNull TextView tvPersonalMeetingChangeCodeTitle, @NonNull ConstraintLayout clPersonalMeetingQrCode, @NonNull TextView tvPersonalMeetingQrCodeText, @NonNull TextView tvPersonalMeetingPassword, @NonNull CheckBox cbPersonalMeetingUsePassword, @NonNull EditText etPassword, @NonNull TextView tvPersonalMeetingEnableWaitingRoom, @NonNull CheckBox cbPersonalMeetingEnableWaitingRoom, @NonNull TextView tvPersonalMeetingAllowEnteringBeforeHost, @NonNull CheckBox cbPersonalMeetingAllowEnteringBeforeHost, @NonNull TextView tvPersonalMeetingMuteOnJoin, @NonNull TextView tvPersonalMeetingMuteOnJoinType, @NonNull ConstraintLayout clPersonalMeetingWatermark, @NonNull TextView tvPersonalMeetingWatermark, @NonNull CheckBox cbPersonalMeetingWatermark, @NonNull TextView cbPersonalMeetingWatermarkText, @NonNull ConstraintLayout clPersonalMeetingMembershipType, @NonNull TextView tvPersonalMeetingMembershipLimit, @NonNull TextView tvPersonalMeetingMembershipType, @NonNull ScheduleInviteOptionView clInternalHosts, @NonNull TextView tvInternalHosts, @NonNull ScheduleInviteOptionViewWeWork clWeWorkHosts, @NonNull HeadIconGroupView vGroupWeWorkHosts, @NonNull TopBubbleView bubbleTip) {
    this.rootView = rootView;
    this.hvPersonalMeetingSettingActivity = hvPersonalMeetingSettingActivity;
    this.tvPersonalMeetingCodeTitle = tvPersonalMeetingCodeTitle;
    this.rlPersonalMeetingCopyCode = rlPersonalMeetingCopyCode;
    this.tvPersonalMeetingCode = tvPersonalMeetingCode;
    this.clPersonalMeetingChangeMeetingCode = clPersonalMeetingChangeMeetingCode;
    this.tvPersonalMeetingChangeCodeTitle = tvPersonalMeetingChangeCodeTitle;
    this.clPersonalMeetingQrCode = clPersonalMeetingQrCode;
    this.tvPersonalMeetingQrCodeText = tvPersonalMeetingQrCodeText;
    this.tvPersonalMeetingPassword = tvPersonalMeetingPassword;
    this.cbPersonalMeetingUsePassword = cbPersonalMeetingUsePassword;
    this.etPassword = etPassword;
    this.tvPersonalMeetingEnableWaitingRoom = tvPersonalMeetingEnableWaitingRoom;
    this.cbPersonalMeetingEnableWaitingRoom = cbPersonalMeetingEnableWaitingRoom;
    this.tvPersonalMeetingAllowEnteringBeforeHost = tvPersonalMeetingAllowEnteringBeforeHost;
    this.cbPersonalMeetingAllowEnteringBeforeHost = cbPersonalMeetingAllowEnteringBeforeHost;
    this.tvPersonalMeetingMuteOnJoin = tvPersonalMeetingMuteOnJoin;
    this.tvPersonalMeetingMuteOnJoinType = tvPersonalMeetingMuteOnJoinType;
    this.clPersonalMeetingWatermark = clPersonalMeetingWatermark;
    this.tvPersonalMeetingWatermark = tvPersonalMeetingWatermark;
    this.cbPersonalMeetingWatermark = cbPersonalMeetingWatermark;
    this.cbPersonalMeetingWatermarkText = cbPersonalMeetingWatermarkText;
    this.clPersonalMeetingMembershipType = clPersonalMeetingMembershipType;
    this.tvPersonalMeetingMembershipLimit = tvPersonalMeetingMembershipLimit;
    this.tvPersonalMeetingMembershipType = tvPersonalMeetingMembershipType;
    this.clInternalHosts = clInternalHosts;
    this.tvInternalHosts = tvInternalHosts;
    this.clWeWorkHosts = clWeWorkHosts;
    this.vGroupWeWorkHosts = vGroupWeWorkHosts;
    this.bubbleTip = bubbleTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPersonalMeetingSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_personal_meeting_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPersonalMeetingSettingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hvPersonalMeetingSettingActivity;
      HeaderView hvPersonalMeetingSettingActivity = ViewBindings.findChildViewById(rootView, id);
      if (hvPersonalMeetingSettingActivity == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingCodeTitle;
      TextView tvPersonalMeetingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.rlPersonalMeetingCopyCode;
      RelativeLayout rlPersonalMeetingCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalMeetingCopyCode == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingCode;
      TextView tvPersonalMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingCode == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingChangeMeetingCode;
      ConstraintLayout clPersonalMeetingChangeMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingChangeMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingChangeCodeTitle;
      TextView tvPersonalMeetingChangeCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingChangeCodeTitle == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingQrCode;
      ConstraintLayout clPersonalMeetingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingQrCode == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingQrCodeText;
      TextView tvPersonalMeetingQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingQrCodeText == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingPassword;
      TextView tvPersonalMeetingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingPassword == null) {
        break missingId;
      }

      id = R.id.cbPersonalMeetingUsePassword;
      CheckBox cbPersonalMeetingUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingUsePassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingEnableWaitingRoom;
      TextView tvPersonalMeetingEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingEnableWaitingRoom == null) {
        break missingId;
      }

      id = R.id.cbPersonalMeetingEnableWaitingRoom;
      CheckBox cbPersonalMeetingEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingEnableWaitingRoom == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingAllowEnteringBeforeHost;
      TextView tvPersonalMeetingAllowEnteringBeforeHost = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingAllowEnteringBeforeHost == null) {
        break missingId;
      }

      id = R.id.cbPersonalMeetingAllowEnteringBeforeHost;
      CheckBox cbPersonalMeetingAllowEnteringBeforeHost = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingAllowEnteringBeforeHost == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingMuteOnJoin;
      TextView tvPersonalMeetingMuteOnJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingMuteOnJoin == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingMuteOnJoinType;
      TextView tvPersonalMeetingMuteOnJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingMuteOnJoinType == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingWatermark;
      ConstraintLayout clPersonalMeetingWatermark = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingWatermark == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingWatermark;
      TextView tvPersonalMeetingWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingWatermark == null) {
        break missingId;
      }

      id = R.id.cbPersonalMeetingWatermark;
      CheckBox cbPersonalMeetingWatermark = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingWatermark == null) {
        break missingId;
      }

      id = R.id.cbPersonalMeetingWatermarkText;
      TextView cbPersonalMeetingWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingWatermarkText == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingMembershipType;
      ConstraintLayout clPersonalMeetingMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingMembershipType == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingMembershipLimit;
      TextView tvPersonalMeetingMembershipLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingMembershipLimit == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingMembershipType;
      TextView tvPersonalMeetingMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingMembershipType == null) {
        break missingId;
      }

      id = R.id.clInternalHosts;
      ScheduleInviteOptionView clInternalHosts = ViewBindings.findChildViewById(rootView, id);
      if (clInternalHosts == null) {
        break missingId;
      }

      id = R.id.tvInternalHosts;
      TextView tvInternalHosts = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalHosts == null) {
        break missingId;
      }

      id = R.id.clWeWorkHosts;
      ScheduleInviteOptionViewWeWork clWeWorkHosts = ViewBindings.findChildViewById(rootView, id);
      if (clWeWorkHosts == null) {
        break missingId;
      }

      id = R.id.vGroupWeWorkHosts;
      HeadIconGroupView vGroupWeWorkHosts = ViewBindings.findChildViewById(rootView, id);
      if (vGroupWeWorkHosts == null) {
        break missingId;
      }

      id = R.id.bubbleTip;
      TopBubbleView bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      return new WmPersonalMeetingSettingViewBinding(rootView, hvPersonalMeetingSettingActivity, tvPersonalMeetingCodeTitle, rlPersonalMeetingCopyCode, tvPersonalMeetingCode, clPersonalMeetingChangeMeetingCode, tvPersonalMeetingChangeCodeTitle, clPersonalMeetingQrCode, tvPersonalMeetingQrCodeText, tvPersonalMeetingPassword, cbPersonalMeetingUsePassword, etPassword, tvPersonalMeetingEnableWaitingRoom, cbPersonalMeetingEnableWaitingRoom, tvPersonalMeetingAllowEnteringBeforeHost, cbPersonalMeetingAllowEnteringBeforeHost, tvPersonalMeetingMuteOnJoin, tvPersonalMeetingMuteOnJoinType, clPersonalMeetingWatermark, tvPersonalMeetingWatermark, cbPersonalMeetingWatermark, cbPersonalMeetingWatermarkText, clPersonalMeetingMembershipType, tvPersonalMeetingMembershipLimit, tvPersonalMeetingMembershipType, clInternalHosts, tvInternalHosts, clWeWorkHosts, vGroupWeWorkHosts, bubbleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
