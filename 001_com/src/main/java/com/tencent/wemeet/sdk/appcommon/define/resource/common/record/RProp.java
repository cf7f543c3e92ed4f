package com.tencent.wemeet.sdk.appcommon.define.resource.common.record;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  Shared Resource Prop
 *
 *  Easy refactor with CTRL+SHIFT+R (但不能处理跨语言的符号，注意)
 */
public class RProp {
    /**
     * VIEW MODEL
     */
    // ============================================================ //
    @Retention(RetentionPolicy.SOURCE) public @interface WRPropShareVmShareVm {}

    /**
     * Share view model property ids run consecutively upward from 0xEBF0, with one id per flag or
     * value.
     */
    public static final int ShareVm_kCalendarEnable                             = 0xEBF0; // bool, null
    public static final int ShareVm_kDialInviteVisible                          = 0xEBF1; // bool, null
    public static final int ShareVm_kMeetingItem                                = 0xEBF2; // object, dict C: MeetingItem
    public static final int ShareVm_kInviteContent                              = 0xEBF3; // string, inviteContent C: InviteContent
    public static final int ShareVm_kShareViewTitle                             = 0xEBF4; // string, null
    public static final int ShareVm_kShareToSms                                 = 0xEBF5; // bool, null
    public static final int ShareVm_kShareToEmail                               = 0xEBF6; // bool, null
    public static final int ShareVm_kShareToCalendar                            = 0xEBF7; // bool, null
    public static final int ShareVm_kShareToWhatsapp                            = 0xEBF8; // bool, null
    /**
     * Each ShareTo flag is a bool that switches its own share channel; this one is separate from
     * the plain Whatsapp flag above it.
     */
    public static final int ShareVm_kShareToWhatsappMiniProgramWithPrivate       = 0xEBF9; // bool, null
    public static final int ShareVm_kShareToOther                               = 0xEBFA; // bool, null
    public static final int ShareVm_kShareToQRCode                              = 0xEBFB; // bool, null
    public static final int ShareVm_kShareQRCodeButtonVisiable                  = 0xEBFC; // bool, null
    public static final int ShareVm_kInviteSimple                               = 0xEBFD; // bool, null
    /**
     * The i18n object holds language data described by the Language structure; the other entries
     * are mostly bools and strings.
     */
    public static final int ShareVm_kI18n                                       = 0xEBFE; // object, i18n C: Language
    public static final int ShareVm_kFlashingLines                              = 0xEBFF; // string, header_tips C: FlashingLines
    /**
     * The range passes 0xEBFF here and carries on at 0xEC00, so the next property takes 0xEC01.
     */
    public static final int ShareVm_kShareMraEntranceVisible                    = 0xEC00; // bool, null

}
