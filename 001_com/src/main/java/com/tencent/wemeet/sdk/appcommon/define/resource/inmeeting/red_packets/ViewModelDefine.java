/*
 * Defines int codes for red packet screens: list selectors, packet and limit types, input fields,
 * user actions, send, cover and detail states, and WeChat jump scenes and reasons. The codes are
 * plain ints rather than enums, so a value only gains meaning from the group it is read against,
 * and several groups reuse the same small numbers. The thirteen annotations above the constants
 * have no elements and source retention, so they exist only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.red_packets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketCoverState {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketLimitType {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketInputType {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketType {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketWxAuthStage {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketAction {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketBindWeChatFrom {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketJumpWxScene {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketDetailState {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketWxBindingResult {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketSendState {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketRedPacketEntrance {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRedPacketJumpWxReason {
    }

    // 选择正在红包领取列表的哪个
    public static final int RedPacket_kChattingRedPacket = 3;
    /**
     * The chatting list selectors take 3 and 4, after the in-meeting bullet selectors 1 and 2
     * below, so the four list choices never share a value.
     */
    public static final int RedPacket_kChattingRecipient = 4;

    // 选择入会内各种气泡红包领取列表的哪个
    public static final int RedPacket_kInMeetingBulletRecipient = 1;
    public static final int RedPacket_kInMeetingBulletRedPacket = 2;

    // 选择历史记录列表/红包详情列表对应的红包是发出还是接受
    public static final int RedPacket_kFromSenderView = 0;
    /**
     * Sender view is 0 and receiver view is 1, so an int field left at Java's default of zero
     * reads as the sender side.
     */
    public static final int RedPacket_kFromReceiverView = 1;

    // 红包类型
    public static final int RedPacket_kNormalRedPacket = 0;
    public static final int RedPacket_kLuckyRedPacket = 1;

    // 金额是否限制， 已经如果是数量限制，额度又是多少
    public static final int RedPacket_kLimitNone = 0;
    public static final int RedPacket_kLimitNumber = 1;
    public static final int RedPacket_kLimitMoney = 2;

    // 当前正在输入的是金额，红包数量，还是祝福语
    public static final int RedPacket_kInputTypeMoney = 0;
    public static final int RedPacket_kInputTypeNumber = 1;
    public static final int RedPacket_kInputTypeWishingWords = 2;

    public static final int RedPacket_kInputChanged = 1;

    public static final int RedPacket_kGallery = 0;
    public static final int RedPacket_kSuccess = 0;
    public static final int RedPacket_kFailed = 1;

    // 选择是因为 bindednumber 错误，还是当场直接 auth 错误
    public static final int RedPacket_kWxAuthStageFromMeetingServer = 2;
    public static final int RedPacket_kWxAuthStageFromWx = 1;

    /**
     * Action codes run up to 21; bind is 8 and unbind is 9, though they are declared the other way
     * round.
     */
    public static final int RedPacket_kSetRedPacketType = 0;
    public static final int RedPacket_kSendRedPacket = 2;
    public static final int RedPacket_kCancel = 2;
    public static final int RedPacket_kCancelSendRedPacket = 3;
    public static final int RedPacket_kWeChatPayResult = 4;
    public static final int RedPacket_kWeChatAuthSuccess = 5;
    public static final int RedPacket_kWeChatAuthCancel = 6;
    public static final int RedPacket_kWeChatAuthFail = 7;
    public static final int RedPacket_kUnBindRedPacketInfo = 9;
    public static final int RedPacket_kBindRedPacketInfo = 8;
    public static final int RedPacket_kOpenRedPacket = 10;
    public static final int RedPacket_kCheckRedPacketDetail = 11;
    public static final int RedPacket_kCheckMoreRedPacketDetail = 12;
    public static final int RedPacket_kBackRedPacketCover = 13;
    public static final int RedPacket_kCloseGallery = 14;
    public static final int RedPacket_kCloseGalleryWithOutCloseIcon = 15;
    public static final int RedPacket_kClickNewRedPacketComing = 16;
    public static final int RedPacket_kScrollToPosition = 17;
    public static final int RedPacket_kActionRequestEnterImmersiveMode = 18;
    public static final int RedPacket_kActionRequestLeaveImmersiveMode = 19;
    public static final int RedPacket_kFullScreenOnBackPressed = 20;
    public static final int RedPacket_kActionOnConfigurationChanged = 21;

    public static final int RedPacket_kSendStateRequireWeChatBinding = 0;
    public static final int RedPacket_kSendStateOrderReady = 1;
    public static final int RedPacket_kSendStateError = 2;
    public static final int RedPacket_kSendStateDestroy = 3;

    /**
     * Cover states put the start and stop of each loading phase on consecutive numbers: binding 1
     * and 2, receiving 3 and 4, opening 5 and 6. The end states follow as 7 to 11.
     */
    public static final int RedPacket_kCoverStateRequireWeChatBinding = 0;
    public static final int RedPacket_kCoverStateStartBindWeChatLoading = 1;
    public static final int RedPacket_kCoverStateStopBindWeChatLoading = 2;
    public static final int RedPacket_kCoverStateStartReceiveLoading = 3;
    public static final int RedPacket_kCoverStateStopReceiveLoading = 4;
    public static final int RedPacket_kCoverStateStartOpenLoading = 5;
    public static final int RedPacket_kCoverStateStopOpenLoading = 6;
    public static final int RedPacket_kCoverStateAvailable = 7;
    public static final int RedPacket_kCoverStateOutOfMoney = 8;
    public static final int RedPacket_kCoverStateExpired = 9;
    public static final int RedPacket_kCoverStateReceived = 10;
    public static final int RedPacket_kCoverStateError = 11;

    /**
     * Detail states begin at 100, above the cover states' range of 0 to 11, so a detail state
     * value never equals a cover state value.
     */
    public static final int RedPacket_kDetailStateStartLoadingMore = 100;
    public static final int RedPacket_kDetailStateStopLoadingMore = 101;
    public static final int RedPacket_kDetailStateReceived = 102;
    public static final int RedPacket_kDetailStateError = 103;

    /**
     * Scene and reason codes both use 1 and 2 and skip 0, so a zero here matches neither group.
     */
    public static final int RedPacket_kJumpWxSceneSend = 1;
    public static final int RedPacket_kJumpWxSceneReceive = 2;

    public static final int RedPacket_kJumpWxReasonBind = 1;
    public static final int RedPacket_kJumpWxReasonReAuth = 2;
}
