/*
 * Thirteen group notice kinds, each with a fixed int code exposed by getValue, the same type that
 * Message.groupNoticeType holds. Codes run from 1 to 13 in declaration order, so getValue equals
 * ordinal() plus one; for example, KIMGroupNoticeType_Transfer is 0x0A = 10 at ordinal 9. No
 * lookup from a code back to its constant is defined.
 */
package com.sysarix.kimlib.sdk.models;

public enum GroupNoticeType {

    /**
     * 群邀请邀请(谁邀请谁入群)；
     */
    KIMGroupNoticeType_Invite(0x00000001),
    KIMGroupNoticeType_Quit(0x00000002),
    KIMGroupNoticeType_Kick(0x00000003),
    KIMGroupNoticeType_IdentityChange(0x00000004),
    KIMGroupNoticeType_Dismiss(0x00000005),
    KIMGroupNoticeType_Mute(0x00000006),
    KIMGroupNoticeType_InviteAccept(0x00000007),
    KIMGroupNoticeType_InfoChange(0x00000008),
    KIMGroupNoticeType_Create(0x00000009),
    KIMGroupNoticeType_Transfer(0x0000000A),
    KIMGroupNoticeType_InvitePermissions(0x0000000B),
    KIMGroupNoticeType_Apply(0x0000000C),
    KIMGroupNoticeType_RemarksChange(0x0000000D);

    private final int value;

    GroupNoticeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
