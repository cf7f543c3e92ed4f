/*
 * Gathers int identifiers for models, plus a few smaller event and call-function groups, each
 * group paired with an empty annotation kept only in source. Model ids are declared out of numeric
 * order. Most fall between kModelBegin at 500 and 691, a business block opens at kBizModelBegin at
 * 10000, and kModelEnd is 1000000. The smaller groups further down restart from 0 or 1, so their
 * values overlap one another. The class holds constants only and has no methods.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {


    /**
     * This is the lowest value in the main block. The ids that follow count up from 501, but gaps
     * and later declarations break the sequence.
     */
    public static final int kModelBegin = 500;

    public static final int kModelApplication = 501;

    public static final int kModelEventBus = 502;

    public static final int kModelPackage = 503;

    public static final int kModelAuthorize = 504;

    public static final int kModelPremeeting = 505;

    public static final int kModelNormalPremeetingUI = 506;

    public static final int kModelWebinarPremeetingUI = 507;

    public static final int kModelMembers = 508;

    public static final int kModelDevice = 509;

    public static final int kModelAudio = 510;

    public static final int kModelVideo = 511;

    public static final int kModelVideoBeauty = 512;

    public static final int kModelVideoVirtualBackground = 513;

    public static final int kModelRoom = 514;

    public static final int kModelAvatar = 515;

    public static final int kModeInMeetingStatus = 516;

    public static final int kModelConfiguration = 517;

    public static final int kModelFrequencyLimit = 518;

    public static final int kModelSystem = 519;

    public static final int kModelQueryContact = 520;

    public static final int kModelWindowShare = 521;

    public static final int kModelSceneDetect = 522;

    public static final int kModelMeetingSettings = 523;

    public static final int kModelChat = 524;

    public static final int kModelChatRecord = 525;

    public static final int kModelChatIMPolicy = 526;

    public static final int kModelChatIMLiveGroup = 527;

    public static final int kModelPrivateChatRecord = 528;

    public static final int kModelAssistant = 529;

    public static final int kModelChatControl = 530;

    /**
     * Declared before 535 to 538 even though its value, 539, is higher. Declaration order is
     * therefore no guide to the next free number, so check every value before adding one.
     */
    public static final int kModelAbilityConfig = 539;

    public static final int kModelAccount = 535;

    public static final int kModelQueryMeetingRoom = 536;

    public static final int kModelAccountProfile = 537;

    public static final int kModelImageModel = 538;

    public static final int kModelPayPlan = 541;

    public static final int kModelPay = 542;

    public static final int kModelReportViolation = 543;

    public static final int kModelWhiteboard = 544;

    public static final int kModelCooperation = 545;

    public static final int kModelScreenZoom = 546;

    public static final int kModelQualityMonitor = 548;

    public static final int kModelProxy = 549;

    public static final int kModelAppAbout = 550;

    public static final int kModelOverseasCGI = 551;

    public static final int kModelSharePermission = 552;

    public static final int kModelTranscodeRecord = 555;

    public static final int KModelJoinLimitConfig = 556;

    public static final int kModelCustomLayout = 557;

    public static final int kModelScreenShare = 558;

    public static final int kModelWeWorkAuth = 559;

    public static final int kModelVoiceActivated = 562;

    public static final int kModelMessageCenter = 563;


    public static final int kModelPracticeCenter = 564;


    public static final int kModelMessageCenterDialog = 565;

    public static final int kModelShareToOther = 566;

    public static final int kModelHideNoVideoMeetingUser = 567;

    public static final int kModelAnnouncement = 568;

    public static final int kModelVideoStream = 569;

    public static final int kModelEmojiRes = 570;

    public static final int kModelOnlineWording = 571;

    public static final int kModelMeetingTraffic = 573;

    public static final int kModelServiceEntrance = 574;

    public static final int kModelCast = 575;

    public static final int kModelGridVideo = 576;

    public static final int kModelMeetingRoom = 577;

    public static final int kModelMeetingCustomLayoutStoredList = 582;

    public static final int kModelWebInfo = 583;

    public static final int kModelWebMeetingChat = 584;

    public static final int kModelBandwidthPoor = 588;

    public static final int kModelInMeeting = 590;

    public static final int kModelInMeetingMainWindow = 591;

    public static final int kModelInMeetingSecondaryWindow = 592;

    public static final int kModelVideoRotate = 593;

    public static final int kModelExtendScreen = 596;

    public static final int kModelTogetherMode = 598;
    public static final int kModelLanguage = 599;


    public static final int kModelCapacityCard = 602;

    public static final int kModelMemberSet = 603;
    /**
     * The value 10012 lies in the business block opened by kBizModelBegin, even though the
     * constant has the kModel prefix and sits among the main ids.
     */
    public static final int kModelAudioSceneDetect = 10012;

    public static final int kModelCommonRedDot = 595;

    public static final int kModelSidebarApp = 641;

    public static final int kModelWriteMeetingToCalendar = 606;

    public static final int kModelScanMeetingFromCalendar = 607;

    public static final int kModelRaiseHand = 608;

    public static final int kModelApplyPermission = 609;

    public static final int kModelMeetingSummary = 613;

    public static final int kModelMeetingCard = 614;

    public static final int kModelInmeetingNotification = 615;

    public static final int kModelToolBox = 616;

    public static final int kModelPolicyLawful = 618;

    public static final int kModelBusinessPush = 619;

    public static final int kModelWebinarRoleModel = 610;

    public static final int kModelOrgInfoTips = 677;
    public static final int kModelAudioList = 620;

    public static final int kModelUserBehaviorAnalysis = 621;

    public static final int kModelWhiteboardClearMenu = 623;

    public static final int kModelScreenShareMain = 624;

    public static final int kModelOnePersonTimeout = 625;

    public static final int kModelVoiceActivatedRecord = 626;

    public static final int kModelQuestionAnswer = 630;
    public static final int kModelCommonLayoutRecord = 629;
    public static final int kModelServerConfig = 633;

    public static final int kModelNoMeetingTips = 640;
    public static final int kModelVoiceCode = 639;
    public static final int kModelPrivateChatMembersBiz = 638;
    public static final int kModelMembersBiz = 637;
    public static final int kModelOfficialApp = 645;

    public static final int kModelNotificationSetting = 631;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModelType {

    }


    public static final int kBizModelBegin = 10000;

    @ModelType
    public static final int kBizModelPrivateMeeting = 10001;

    @ModelType
    public static final int kBizModelPip = 10002;

    @ModelType
    public static final int kBizModelPartialScreenShare = 10003;

    @ModelType
    public static final int kBizModelExternalAuth = 10004;

    @ModelType
    public static final int kBizModelLeavingRoom = 10005;

    @ModelType
    public static final int kBizModelCallToJoin = 10008;

    @ModelType
    public static final int kBizModelPersonalPrivacy = 10010;

    /**
     * Named kModel, yet valued 10011 inside the business block and marked like the biz entries
     * around it.
     */
    @ModelType
    public static final int kModelOutsideSidebarApp = 10011;

    @ModelType
    public static final int kBizModelChatFile = 10009;

    @ModelType
    public static final int kBizModelPrivateProxy = 10013;

    public static final int kBizModelRing = 10007;

    /**
     * From here the values drop back into the 500s and 600s of the main block, again in no numeric
     * order.
     */
    public static final int kModelEnterPriseShare = 650;

    public static final int kModelWebShareTransit = 647;

    public static final int kModelCodelessEventTracking = 651;
    public static final int kModelAnnotationControl = 642;
    public static final int kModelScheduleInvite = 644;
    public static final int kModelQuestionnaire = 643;
    public static final int kModelThirdPartApp = 646;

    public static final int kModelVideoCache = 669;

    public static final int kModelCalling = 683;
    public static final int kModelHomeTab = 685;

    public static final int kModelRing = 688;


    /**
     * Greater than every other model id in this class, including the whole 10000 block.
     */
    public static final int kModelEnd = 1000000;

    /**
     * Declared after kModelEnd but valued 561, so a constant's position in the text says nothing
     * about which block it belongs to.
     */
    public static final int kModelMeetingCustomBackground = 561;

    public static final int kModelRoomSwitch = 622;
    public static final int kModelPresenterLayoutRecordMain = 627;
    public static final int kModelPresenterLayoutRecordSecondary = 628;
    public static final int kModelMeetingNotice = 680;
    public static final int kModelWebinarWarmupMessage = 681;
    public static final int kModelMeetingGift = 686;
    public static final int kModelWebinarTrail = 690;
    public static final int kModelDrivingMode = 691;

    public static final int kModelCameraCapture = 676;

    public static final int kModelPostLoginConfig = 684;


    public static final int kModelMraInviteBridge = 668;

    public static final int kModelWebinarPreparation = 670;

    public static final int kModelShareToApp = 687;

    public static final int kModelOpenApp = 678;
    public static final int kModelOpenAppCollect = 682;


    public static final int KModelTimezone = 604;

    public static final int kModelSpotlightVideo = 634;

    @ModelType
    public static final int kModelVoicePrintRecord = 654;

    @ModelType
    public static final int kModelSidebarRecord = 656;

    /**
     * The values 632 and 597 fill gaps inside the main block late in the class, so a gap seen
     * higher up is not necessarily free.
     */
    public static final int kModelFaceRecognition = 632;

    public static final int kModelPictureInPicture = 597;


    /**
     * Scene values form a small bit set: Audio is 1, Video is 2 and Screen is 4. Each combined
     * scene equals the OR of its parts, for example ScreenAudioVideo 7 = 4 | 2 | 1, and kSceneNone
     * 0 has no parts.
     */
    public static final int MeetingTraffic_kSceneNone = 0;

    public static final int MeetingTraffic_KSceneAudio = 1;

    public static final int MeetingTraffic_KSceneVideo = 2;

    public static final int MeetingTraffic_KSceneAudioVideo = 3;

    public static final int MeetingTraffic_KSceneScreen = 4;

    public static final int MeetingTraffic_KSceneScreenAudio = 5;

    public static final int MeetingTraffic_KSceneScreenVideo = 6;

    public static final int MeetingTraffic_KSceneScreenAudioVideo = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingTrafficMeetingTrafficScene {

    }

    /**
     * Event groups restart at 0 and overlap the scene values above, so a value alone does not
     * reveal which group it belongs to.
     */
    public static final int MeetingTraffic_kEventTrafficSceneChanged = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingTrafficMeetingTrafficEvent {

    }

    public static final int BandwidthPoor_kEventBandwidthPoorDialogShow = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BandwidthPoorBandwidthPoorEvent {

    }


    /**
     * This group starts at 1, not at 0 like the event groups above.
     */
    public static final int PrivateSDK_kEventAbilityCloseTips = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateSDKSdkAbility {

    }


    /**
     * Shares the value 1 with QueryMeetingRoom_kCallFuncQueryMeetingRoomList below, so the two
     * differ only by the annotation group they sit under.
     */
    public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomListComplete = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryMeetingRoomQueryMeetingRoomEvent {

    }

    public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomList = 1;

    public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomName = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryMeetingRoomQueryMeetingRoomCallFunc {

    }

    /**
     * System events start at 0 and System call functions start at 1. Within the System groups, 1
     * to 3 name call functions only.
     */
    public static final int System_kEventPhoneCallUpdate = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemEvent {

    }

    public static final int System_kCallFuncUpdatePhoneCall = 1;

    public static final int System_kCallFuncUpdateNeedAppReboot = 2;

    public static final int System_kCallFuncNeedAppReboot = 3;

    /**
     * Like every annotation in this class it has no elements, so applying it takes no arguments
     * and it exists only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemCallFunc {

    }

}
