/*
 * Declares the business-card module's integer codes in two independent groups, event codes and
 * call-function codes. Each group is bound to a nested annotation with source retention, which the
 * compiler discards, so only Android Lint uses it to check that an annotated int parameter or
 * return value receives one of the listed constants. Nothing here runs; callers pass these ints
 * wherever the annotation is applied.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.business_card;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Event codes run consecutively from 0x0 to 0x5. A new event must take an unused value and
     * also be added to the annotation list below, or Lint rejects it wherever the annotation is
     * used.
     */
    public static final int BusinessCardMessage_kEventBindSelectedBusinessCardJoinMeeting = 0x0;
    public static final int BusinessCardMessage_kEventGetBusinessCardJoinMeetingSelectedCard = 0x1;
    public static final int BusinessCardMessage_kEventResetBusinessCardJoinMeetingSelectedCard = 0x2;
    public static final int BusinessCardMessage_kEventModifyBusinessCardAvatar = 0x3;
    public static final int BusinessCardMessage_kEventJoinMeetingBusinessCardSelected = 0x4;
    public static final int BusinessCardMessage_kEventJoinMeetingListRefresh = 0x5;
    @IntDef({
        BusinessCardMessage_kEventBindSelectedBusinessCardJoinMeeting,
        BusinessCardMessage_kEventGetBusinessCardJoinMeetingSelectedCard,
        BusinessCardMessage_kEventResetBusinessCardJoinMeetingSelectedCard,
        BusinessCardMessage_kEventModifyBusinessCardAvatar,
        BusinessCardMessage_kEventJoinMeetingBusinessCardSelected,
        BusinessCardMessage_kEventJoinMeetingListRefresh,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessCardMessageBusinessCardEvent {}
    
    /**
     * Call-function codes are numbered separately from events. GetBusinessCardEnable sits at 0x3
     * with no matching event, so every later operation is one higher than its event:
     * ModifyBusinessCardAvatar is event 0x3 but call function 0x4. Never convert between the two
     * groups by value.
     */
    public static final int BusinessCardMessage_kCallFuncBindSelectedBusinessCardJoinMeeting = 0x0;
    public static final int BusinessCardMessage_kCallFuncGetBusinessCardJoinMeetingSelectedCard = 0x1;
    public static final int BusinessCardMessage_kCallFuncResetBusinessCardJoinMeetingSelectedCard = 0x2;
    public static final int BusinessCardMessage_kCallFuncGetBusinessCardEnable = 0x3;
    public static final int BusinessCardMessage_kCallFuncModifyBusinessCardAvatar = 0x4;
    public static final int BusinessCardMessage_kCallFuncJoinMeetingBusinessCardSelected = 0x5;
    public static final int BusinessCardMessage_kCallFuncJoinMeetingListRefresh = 0x6;
    @IntDef({
        BusinessCardMessage_kCallFuncBindSelectedBusinessCardJoinMeeting,
        BusinessCardMessage_kCallFuncGetBusinessCardJoinMeetingSelectedCard,
        BusinessCardMessage_kCallFuncResetBusinessCardJoinMeetingSelectedCard,
        BusinessCardMessage_kCallFuncGetBusinessCardEnable,
        BusinessCardMessage_kCallFuncModifyBusinessCardAvatar,
        BusinessCardMessage_kCallFuncJoinMeetingBusinessCardSelected,
        BusinessCardMessage_kCallFuncJoinMeetingListRefresh,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessCardMessageBusinessCardFunc {}
}
