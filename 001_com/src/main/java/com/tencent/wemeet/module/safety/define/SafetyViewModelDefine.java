/*
 * Defines the integer codes exchanged with four safety-related view models: the view model type
 * ids, then, for each type, its property ids, action ids and item or title enumerations. Each
 * group has a source-retained IntDef annotation, so lint can check that an int passed where a
 * group is expected is one of that group's values. The annotations leave nothing in compiled
 * classes. Values repeat across groups: 0 is a menu title type, a menu item, and an action of both
 * kick-out view models. A code therefore means something only together with the view model and
 * kind (property or action) it is used with.
 */
package com.tencent.wemeet.module.safety.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SafetyViewModelDefine {
    /**
     * Type id of the icon view model. The icon's property and action codes below are built as this
     * id times 1000 plus an offset.
     */
    public static final int kViewModelSafetyIcon = 1;

    /**
     * 1 * 1000 = 1000. The next two properties add 1 and 2, giving 1001 and 1002.
     */
    public static final int Prop_SafetyIconVm_kIconEnable = kViewModelSafetyIcon * 1000;
    public static final int Prop_SafetyIconVm_kShowBalloonTips = kViewModelSafetyIcon * 1000 + 1;
    public static final int Prop_SafetyIconVm_kUiUpdate = kViewModelSafetyIcon * 1000 + 2;

    /**
     * Icon actions start at offset 100 in the same thousand, giving 1100, 1101 and 1102.
     */
    public static final int SafetyIcon_kActionHideTips = kViewModelSafetyIcon * 1000 + 100;
    public static final int SafetyIcon_kActionHideAllItemTips = kViewModelSafetyIcon * 1000 + 101;
    public static final int SafetyIcon_kActionMenuItemClick = kViewModelSafetyIcon * 1000 + 102;

    /**
     * Accepts the four type ids 1 to 4, including the three declared further down the class.
     * Constants can be referenced before their declaration inside an annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        kViewModelSafetyIcon,
        kViewModelSafetyMenu,
        kViewModelKickOutMemberItem,
        kViewModelKickOutMembers,
    })
    public @interface SafetyViewModelType {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        Prop_SafetyIconVm_kIconEnable,
        Prop_SafetyIconVm_kShowBalloonTips,
        Prop_SafetyIconVm_kUiUpdate,
    })
    public @interface PropSafetyIconVmSafetyIconVm {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        SafetyIcon_kActionHideTips,
        SafetyIcon_kActionHideAllItemTips,
        SafetyIcon_kActionMenuItemClick,
    })
    public @interface SafetyIconAction {}

    /**
     * Type id of the menu view model. Unlike the icon block, the menu's property and action codes
     * below are literals and are not derived from this id.
     */
    public static final int kViewModelSafetyMenu = 2;

    /**
     * Section title types 0 to 3. 0 means the section has no title.
     */
    public static final int SafetyMenu_kTypeNone = 0;
    public static final int SafetyMenu_kTypeMeetingManagement = 1;
    public static final int SafetyMenu_kTypeAuthorityManagement = 2;
    public static final int SafetyMenu_kTypeRecordAuthorityManagement = 3;

    /**
     * Literal 1100, not computed from kViewModelSafetyMenu.
     */
    public static final int Prop_SafetyMenuVm_kMenuList = 1100;

    /**
     * Menu item ids run contiguously from 0 to 11, one per menu entry. They are listed in the same
     * order in the SafetyMenuMenuItem annotation below.
     */
    public static final int SafetyMenu_kMenuItemLockMeeting = 0;
    public static final int SafetyMenu_kMenuItemEnableWaitingRoom = 1;
    public static final int SafetyMenu_kMenuItemHideMeetingCodeAndPassword = 2;
    public static final int SafetyMenu_kMenuItemWatermark = 3;
    public static final int SafetyMenu_kMenuItemShareScreen = 4;
    public static final int SafetyMenu_kMenuItemChat = 5;
    public static final int SafetyMenu_kMenuItemDocument = 6;
    public static final int SafetyMenu_kMenuItemKickOut = 7;
    public static final int SafetyMenu_kMenuItemRecordOnlyHost = 8;
    public static final int SafetyMenu_kMenuItemRecordAllMembers = 9;
    public static final int SafetyMenu_kMenuItemRecordPartMembers = 10;
    public static final int SafetyMenu_kMenuItemShareOpenApp = 11;

    /**
     * Literal 1200. It is the only action of the menu view model.
     */
    public static final int SafetyMenu_kMenuItemClick = 1200;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        SafetyMenu_kTypeNone,
        SafetyMenu_kTypeMeetingManagement,
        SafetyMenu_kTypeAuthorityManagement,
        SafetyMenu_kTypeRecordAuthorityManagement,
    })
    public @interface SafetyMenuTitleType {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        SafetyMenu_kMenuItemLockMeeting,
        SafetyMenu_kMenuItemEnableWaitingRoom,
        SafetyMenu_kMenuItemHideMeetingCodeAndPassword,
        SafetyMenu_kMenuItemWatermark,
        SafetyMenu_kMenuItemShareScreen,
        SafetyMenu_kMenuItemChat,
        SafetyMenu_kMenuItemDocument,
        SafetyMenu_kMenuItemKickOut,
        SafetyMenu_kMenuItemRecordOnlyHost,
        SafetyMenu_kMenuItemRecordAllMembers,
        SafetyMenu_kMenuItemRecordPartMembers,
        SafetyMenu_kMenuItemShareOpenApp
    })
    public @interface SafetyMenuMenuItem {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        Prop_SafetyMenuVm_kMenuList,
    })
    public @interface PropSafetyMenuVmSafetyMenuVm {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        SafetyMenu_kMenuItemClick,
    })
    public @interface SafetyMenuAction {}

    /**
     * Type id of the view model for a single kick-out member row.
     */
    public static final int kViewModelKickOutMemberItem = 3;

    /**
     * Literal 1301. It is this view model's only property.
     */
    public static final int Prop_KickOutMemberItemVm_kUserInfo = 1301;

    /**
     * Action ids for this view model restart at 0. Read this 0 only in the context of a member
     * item action.
     */
    public static final int KickOutMemberItem_kActionSetUserInfo = 0;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        Prop_KickOutMemberItemVm_kUserInfo,
    })
    public @interface PropKickOutMemberItemVmKickOutMemberItemVm {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        KickOutMemberItem_kActionSetUserInfo,
    })
    public @interface KickOutMemberItemAction {}

    /**
     * Type id of the view model for the kick-out member list.
     */
    public static final int kViewModelKickOutMembers = 4;

    /**
     * Literals 1200 and 1201 for the list's two properties.
     */
    public static final int Prop_KickOutMembersVm_kUserIndexList = 1200;
    public static final int Prop_KickOutMembersVm_kUiData = 1201;

    /**
     * Actions 0 to 2: set user info, kick out, and search user.
     */
    public static final int KickOutMembers_kActionSetUserInfo = 0;
    public static final int KickOutMembers_kActionKickOut = 1;
    public static final int KickOutMembers_kActionSearchUser = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        Prop_KickOutMembersVm_kUserIndexList,
        Prop_KickOutMembersVm_kUiData,
    })
    public @interface PropKickOutMembersVmKickOutMembersVm {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        KickOutMembers_kActionSetUserInfo,
        KickOutMembers_kActionKickOut,
        KickOutMembers_kActionSearchUser,
    })
    public @interface KickOutMembersAction {}

}
