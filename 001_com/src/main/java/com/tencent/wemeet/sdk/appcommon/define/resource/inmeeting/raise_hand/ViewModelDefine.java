/*
 * Integer codes for the raise-hand list: the actions its per-member menu can trigger, the sections
 * of its member list, the list's load-more state and where the raise-hand tip is placed. Each set
 * is a group of int constants paired with a SOURCE-retention @IntDef. Lint can flag an annotated
 * parameter or return that is given a value outside the set, while the constants themselves
 * compile to plain ints.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.raise_hand;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    // 列表菜单事件
    @IntDef({RaiseHandListMenu_kActionTypePutHandsDown, RaiseHandListMenu_kActionTypeCheckAvatar,
        RaiseHandListMenu_kActionTypeMute, RaiseHandListMenu_kActionTypeUnMute, RaiseHandListMenu_kActionTypePstnMute,
        RaiseHandListMenu_kActionTypePstnUnMute, RaiseHandListMenu_kActionTypePrivateChat,
        RaiseHandListMenu_kActionTypeRename, RaiseHandListMenu_kActionTypeSetCoHost,
        RaiseHandListMenu_kActionTypeChangeHost, RaiseHandListMenu_kActionTypeSetAttendee,
        RaiseHandListMenu_kActionTypeReportViolation, RaiseHandListMenu_kActionTypeKickout,
        RaiseHandListMenu_kActionTypeStopVideo, RaiseHandListMenu_kActionTypeRecordUnable,
        RaiseHandListMenu_kActionTypeRecordEnable, RaiseHandListMenu_kActionTypeAllowTalk,
        RaiseHandListMenu_kActionTypeNotAllowTalk
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandListMenuActionType {
    }

    /**
     * Menu action codes run from 0 to 18 with no gaps and no repeats, so a handler can switch on
     * them directly and use every constant as its own case label.
     */
    public static final int RaiseHandListMenu_kActionTypePutHandsDown = 0;//放下手
	public static final int RaiseHandListMenu_kActionTypeCheckAvatar = 1;//查看头像
	public static final int RaiseHandListMenu_kActionTypeMute = 2;//静音
	public static final int RaiseHandListMenu_kActionTypeUnMute = 3;//解除静音
	/**
	 * The Pstn pair are separate codes, 4 and 5, from Mute (2) and UnMute (3), so a handler that
	 * treats both pairs alike has to list all four values.
	 */
	public static final int RaiseHandListMenu_kActionTypePstnMute = 4;//让TA静音
	public static final int RaiseHandListMenu_kActionTypePstnUnMute = 5;//解除静音
	public static final int RaiseHandListMenu_kActionTypePrivateChat = 6;//私信
	public static final int RaiseHandListMenu_kActionTypeRename = 7;//改名
	public static final int RaiseHandListMenu_kActionTypeSetCoHost = 8;//设为联席主持人
	public static final int RaiseHandListMenu_kActionTypeChangeHost = 9;//变更主持人
	public static final int RaiseHandListMenu_kActionTypeSetAttendee = 10;//变为参会者
	public static final int RaiseHandListMenu_kActionTypeReportViolation = 11;//举报
	public static final int RaiseHandListMenu_kActionTypeKickout = 12;//移出会议
	public static final int RaiseHandListMenu_kActionTypeStopVideo = 13;//停止视频
	public static final int RaiseHandListMenu_kActionTypeRecordUnable = 14;//停止录制
	public static final int RaiseHandListMenu_kActionTypeRecordEnable = 15;//允许录制
	public static final int RaiseHandListMenu_kActionTypeAllowTalk = 16;//允许讨论
	public static final int RaiseHandListMenu_kActionTypeNotAllowTalk = 17;//不允许讨论
	public static final int RaiseHandListMenu_kActionTypeSetPanelist = 18;//设为嘉宾

    // 成员列表区域
    @IntDef({RaiseHandMemberList_kSectionInvaild, RaiseHandMemberList_kSectionPanelist, RaiseHandMemberList_kSectionAttendee})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandMemberListListSectionType {
    }

    /**
     * The invalid section is 0, so a zero-initialised int field reads as "no section" rather than
     * as the panelist section.
     */
    public static final int RaiseHandMemberList_kSectionInvaild = 0;
    public static final int RaiseHandMemberList_kSectionPanelist = 1;
    public static final int RaiseHandMemberList_kSectionAttendee = 2;

    @IntDef({RaiseHandMemberList_kStateEnd, RaiseHandMemberList_kStateLoading})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandMemberListLoadMoreState {
    }

    /**
     * End is 0 and Loading is 1, so a zero-initialised load-more state reads as End.
     */
    public static final int RaiseHandMemberList_kStateEnd = 0;
    public static final int RaiseHandMemberList_kStateLoading = 1;

    @IntDef({RaiseHandTips_kPositionTopMember, RaiseHandTips_kPositionBottomMember, RaiseHandTips_kPositionScreenToolbar})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandTipsPosition {
    }
    /**
     * Two tip positions are relative to the member list (0 top, 1 bottom) and one to the screen
     * toolbar (2); all three values are distinct.
     */
    public static final int RaiseHandTips_kPositionTopMember = 0;
    public static final int RaiseHandTips_kPositionBottomMember = 1;
    public static final int RaiseHandTips_kPositionScreenToolbar = 2;
}
