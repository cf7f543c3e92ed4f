/*
 * Declares action IDs for the member top bar, the member item and the user list, with each set
 * typed by a source-retention IntDef.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ MeetingMemberTopBar_kActionCloseMenuClick, MeetingMemberTopBar_kActionUndockMenuClick })
    public @interface wemeetMeetingMemberTopBarAction {
    }

    /**
     * Top-bar actions start at 0, while the other two sets here start at 1.
     */
    public static final int MeetingMemberTopBar_kActionCloseMenuClick = 0;
    public static final int MeetingMemberTopBar_kActionUndockMenuClick = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ MemberItem_kActionSetUserInfo, MemberItem_kActionButtonClick, MemberItem_kActionSaveOrgInfoTipsDisplay })
    public @interface wemeetMemberItemAction {
    }

    /**
     * Item actions run 1–3. The value 1 also appears in the user-list set, so only the annotation
     * tells them apart.
     */
    public static final int MemberItem_kActionSetUserInfo = 1;
    public static final int MemberItem_kActionButtonClick = 2;
    /**
     * 保存组织架构弹框显示状态
     */
    public static final int MemberItem_kActionSaveOrgInfoTipsDisplay = 3;

    /**
     * This set holds a single action, numbered 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ UserList_kActionChangePayPlan })
    public @interface wemeetUserListAction {
    }

    /**
     * 切换收费方案
     */
    public static final int UserList_kActionChangePayPlan = 1;
}
