/*
 * Defines the integer codes used to name the operations, events and enumerated states of
 * in-meeting video features: rendering, the main video calls, big-view layout, virtual background,
 * beauty and filters, rotation, spotlight, camera capture, tablet layout, grid lists, hiding users
 * without video and the small video window. Each feature group carries its own name prefix and its
 * own numbering, so the same number recurs across groups and only the group a receiver expects
 * gives it meaning. Every value is a compile-time constant, and each group is paired with an empty
 * source-retention annotation that marks where its values belong. The class holds no state, has no
 * methods and needs no call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types, with no instance state, so an instance
 * serves no purpose. Every field is a public static final int with a literal initializer, which
 * makes it a compile-time constant. Callers get the number copied into their own bytecode, so a
 * changed value here reaches another class only when that class is recompiled.
 */
public class ModelDefine {
    /**
     * The view type, video frame callback, video layer callback
     * 视频渲染类型，视频帧回调，视频图层回调
     */
    public static final int Render_kVideoFrame = 1;
    /**
     * Frame type 2 pairs with 1 above, and neither is 0, so an int field left at Java's default of
     * 0 matches neither render type.
     */
    public static final int Render_kVideoLayer = 2;

    /**
     * Source retention means the compiler drops this marker, so it cannot be read by reflection at
     * run time. It has no members and lists no allowed values, so the Java language itself lets
     * any int through where it is applied. It only tells a reader that a Render_kVideoFrame or
     * Render_kVideoLayer value is meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRenderFrameType {
    }

    /**
     * The render event, video frame changed, audio frame changed
     * 渲染事件，视频帧发生变化，音频帧发生变化
     */
    public static final int Render_kEventVideoFrame = 1;
    /**
     * Render events reuse 1 and 2, the same numbers as the frame types above. An int of 1 is
     * therefore either the video frame type or the video frame event, depending only on which
     * group the receiving code expects.
     */
    public static final int Render_kEventAudioFrame = 2;

    /**
     * Labels the two render event codes above. Like every marker in this class, it is gone after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRenderRenderEvent {
    }

    /**
     * Push the video, pull the video, switch the video, etc
     * 推视频，拉视频，切换视频等
     */
    public static final int Video_kCallFuncPushVideo = 1;
    /**
     * The Video_kCallFunc codes run from 1 through 34 in declaration order, with no gap or repeat.
     * The next free number after Video_kCallFuncSetVideoPage is 35.
     */
    public static final int Video_kCallFuncPullVideo = 2;
    public static final int Video_kCallFuncSwitchVideo = 3;
    public static final int Video_kCallFuncCallIsPushVideo = 4;
    public static final int Video_kCallFuncSetFrameRotation = 5;
    /**
     * Codes 6 to 17 form four triples that always appear in the order switch, is-enable,
     * is-support: low light 6-8, denoise 9-11, gaze correction 12-14 and super resolution 15-17.
     * For example, the denoise support query is 11.
     */
    public static final int Video_kCallFuncLowLightSwitch = 6;
    public static final int Video_kCallFuncLowLightIsEnable = 7;
    public static final int Video_kCallFuncLowLightIsSupport = 8;
    public static final int Video_kCallFuncVideoDenoiseSwitch = 9;
    public static final int Video_kCallFuncVideoDenoiseIsEnable = 10;
    public static final int Video_kCallFuncVideoDenoiseIsSupport = 11;
    public static final int Video_kCallFuncVideoGazeCorrectionSwitch = 12;
    public static final int Video_kCallFuncVideoGazeCorrectionIsEnable = 13;
    public static final int Video_kCallFuncVideoGazeCorrectionIsSupport = 14;
    public static final int Video_kCallFuncVideoSRSwitch = 15;
    public static final int Video_kCallFuncVideoSRIsEnable = 16;
    public static final int Video_kCallFuncVideoSRIsSupport = 17;

    public static final int Video_kCallFuncSetSpeicifiedStreamIDWithSREnabled = 18;
    /**
     * Codes 18 to 21 are single-purpose queries or settings that sit between the feature triples
     * and the share-state pair.
     */
    public static final int Video_kCallFuncGetDefaultCameraOn = 19;

    public static final  int Video_kCallFuncGetForceCameraOnWhenJoined = 20;
    public static final int Video_kCallFuncGetWatermarkId = 21;

    /**
     * Setters and getters take adjacent codes, setter first: the video share state uses 22 and 23,
     * and the current video mode uses 24 and 25.
     */
    public static final int Video_kCallFunSetVideoShareState = 22;
    public static final  int Video_kCallFunGetVideoShareState = 23;

    public static final int Video_kCallFunSetCurVideoMode = 24;

    public static final int Video_kCallFunGetCurVideoMode = 25;

    /**
     * Get online video User List
     * 获取在线视频用户列表
     */

    public static final int Video_kCallFuncInvokeGetUserInfoList = 26;

    /**
     * get stream info map
     * 获取流信息
     */
    public static final int Video_kCallFuncInvokeGetStreamInfoMap = 27;

    /**
     * get stream count
     * 获取流数量
     */
    public static final int Video_kCallFuncInvokeGetStreamCount = 28;

    /**
     * set video hd state
     * 设置hd高清模式
     */
    public static final int Video_kCallFuncInvokeSetVideoHD = 29;

    /**
     * set visible stream list
     * 设置可见流列表
     */
    public static final int Video_kCallFuncSetVisibleStreamList = 30;


    /**
     * handle two member view change
     * 处理二人视频视图变化
     */
    public static final int Video_kCallFuncHandleTwoMemberViewChange = 31;

    /**
     * set small view state
     * 设置小窗状态
     */
    public static final int Video_kCallFuncSetSmallViewState = 32;

    /**
     * get small view state
     * 获取小窗状态
     */
    public static final int Video_kCallFuncGetSmallViewState = 33;

    /**
     * set current video page
     * 设置当前视频页
     */
    public static final int Video_kCallFuncSetVideoPage = 34;


    /**
     * Marks an int as one of the Video_kCallFunc codes 1-34 above. Event codes such as
     * Video_kEventPushVideoComplete reuse the same numbers under a different marker.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoCallFunc {
    }

    /**
     * meeting video mode
     * 会议视频模式
     */
    public static final int Video_kMeetingVideoModeNone = 0;
    /**
     * None takes 0, so an int field that Java zero-initialises reads as no mode rather than as
     * Normal (1) or Tile (2).
     */
    public static final int Video_kMeetingVideoModeNormal = 1;
    public static final int Video_kMeetingVideoModeTile = 2;

    /**
     * Labels the three meeting video mode values 0-2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoModeType {
    }

    /**
     * video events
     * 视频事件
     */
    public static final int Video_kEventPushVideoComplete = 1;
    /**
     * The Video_kEvent codes run from 1 through 29 in declaration order, with no gap or repeat. No
     * event uses 0, so a zeroed event field matches none of them.
     */
    public static final int Video_kEventPullVideoComplete = 2;
    public static final int Video_kEventSwitchVideoComplete = 3;
    public static final int Video_kEventScreenShareComplete = 4;
    public static final int Video_kEventPauseScreenComplete = 5;
    public static final int Video_kEventPushScreenComplete = 6;
    public static final int Video_kEventVideoSourceChanged = 7;
    public static final int Video_kEventPullVideo = 8;
    /**
     * The virtual background events 9-12 and 15-17 belong to the Video_kEvent numbering. They do
     * not belong to the VideoVirtualBackground_ call-function numbering further down, so for
     * example 9 here does not correspond to VideoVirtualBackground_kCallFuncIsVbK, which is also
     * 8-26 in range.
     */
    public static final int Video_kEventVirtualBgListUpdate = 9;
    public static final int Video_kEventGetVirtualBgThumb = 10;
    public static final int Video_kEventAddVirtualBgComplete = 11;
    public static final int Video_kEventVirtualBgUpdate = 12;
    public static final int Video_kEventVideoShareState = 13;
    /**
     * Current video mode changes
     * 当前视频模式发生变化
     */
    public static final int Video_kEventCurVideoModeChange = 14;

    /**
     * virtual background
     * 虚拟背景
     */
    public static final int Video_kEventVirtualbackgroundAllowListChanged = 15;
    public static final int Video_kEventVirtualbackgroundPicCheckResult = 16;
    public static final int Video_kEventVirtualbackgroundVideoOnFrameResult = 17;
    /**
     * The screen portrait lock event takes 18 and follows the three virtual background events
     * 15-17 directly.
     */
    public static final int Video_kEventScreenPortraitLock = 18;

    public static final  int Video_kEventVideoUserListUpdate = 19;

    /**
     * The modifier order final static means exactly the same as static final. These two render
     * events, 20 and 21, are compile-time constants like the rest.
     */
    public final static int Video_kEventAddRender = 20;

    public final static int Video_kEventRemoveRender = 21;

    
    /**
     * video stream count changed
     * 流数量发生变化
     */
    public static final int Video_kEventStreamCountChanged = 22;
    /**
     * visible stream list changed
     * 可见流列表发生变化
     */
    public static final int Video_kEventVisibleStreamListChanged = 23;
    /**
     * fold web share view
     * 折叠web share 视图
     */
    public static final int Video_kEventFoldWebShareView = 24;
    /**
     * pause video
     * 暂停视频
     */
    public static final int Video_kEventPauseVideo = 25;
    /**
     * resume video
     * 恢复视频
     */
    public static final int Video_kEventResumeVideo = 26;
    /**
     * stream state updated
     * 流状态更新
     */
    public static final int Video_kEventStreamStateUpdate = 27;
    /**
     * small video window hidden state changed
     * 视频小窗隐藏状态发生变化
     */
    public static final int Video_kEventSmallVideoHiddenState = 28;
    /**
     * video page changed
     * 视频页发生变化
     */
    public static final int Video_kEventVideoPageChanged = 29;

    /**
     * The current primary view information
     * 当前大视图信息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBigViewType {
    }

    /**
     * big view state: no where, some one presenting, two member mode, tile mode
     * 大视图状态：无，有人共享，两人视频模式，平铺模式
     */
    public static final int Video_kBigViewInNoWhere = 0;
    /**
     * The big view states count up from 0, meaning no big view, through presenter (1) and
     * two-member mode (2) to tile mode (3).
     */
    public static final int Video_kBigViewInPresenter = 1;
    public static final int Video_kBigViewInTwoMemberMode = 2;
    public static final int Video_KBigViewChangeReasonScreen = 3;
    public static final int Video_kBigViewInTileMode = 3;

    /**
     * reason why the big view changed
     * 大视图变化原因
     */
    public static final int Video_kBigViewChangeReasonLastLeft = 0;
    /**
     * The change reasons form their own numbering, separate from the big-view states above even
     * where the numbers match. For example, 2 is swap-with-screen here but two-member mode as a
     * state.
     */
    public static final int Video_kBigViewChangeReasonSwapWithSmallView = 1;
    public static final int Video_kBigViewChangeReasonSwapWithScreen = 2;
    public static final int Video_kBigViewChangeReasonUserLock = 4;
    public static final int Video_kBigViewChangeReasonVoiceActivated = 5;
    public static final int Video_kBigViewChangeReasonSpotlight = 6;


    /**
     * Labels the big-view change reason values. The state values share no annotation with them, so
     * the two groups stay distinct only by name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBigViewChangeReason {
    }

    /**
     * reason for restoring the locked big view
     * 恢复锁定大视图的原因
     */
    public static final int Video_kRestoreLockedBigViewReasonUnknown = 0;
    /**
     * Unknown takes 0, so a restore reason that was never set reads as unknown rather than as
     * leaving spotlight.
     */
    public static final int Video_kRestoreLockedBigViewReasonLeaveSpotlight = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoRestoreLockedBigViewReason {
    }

    /**
     * result codes when adding a virtual background
     * 添加虚拟背景的结果码
     */
    public static final int Video_kVBKAddErrorOK = 0;
    /**
     * OK is 0 and every failure is a positive code from 1 to 9. A result is therefore a success
     * exactly when it equals 0, and any non-zero value names the rejection cause.
     */
    public static final int Video_kVBKAddErrorParam = 1;
    public static final int Video_kVBKAddErrorFileTooBig = 2;
    public static final int Video_kVBKAddErrorFileRepeatVideo = 3;
    public static final int Video_kVBKAddErrorVideoTooBig = 4;
    public static final int Video_kVBKAddErrorVideoTooSmall = 5;
    public static final int Video_kVBKAddErrorImageSizeTooBig = 6;
    public static final int Video_kVBKAddErrorImageSizeTooSmall = 7;
    public static final int Video_kVBKAddErrorErrorFile = 8;
    public static final int Video_kVBKAddErrorNotValidFile = 9;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVBKAddError {
    }

    /**
     * video and share state: both, video only, share only
     * 视频与共享状态：都有，只有视频，只有共享
     */
    public static final int Video_kBothVideoAndShare = 0;
    /**
     * Both video and share takes 0, so the default int value means both are present. Video only is
     * 1 and share only is 2.
     */
    public static final int Video_kOnlyVideo = 1;
    public static final int Video_kOnlyShare = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoAndShareState {
    }

    /**
     * beauty style
     * 美颜风格
     */
    public static final int Video_kBeautyStyleSmooth = 0;
    /**
     * There are two beauty styles: smooth is 0 and nature is 1.
     */
    public static final int Video_kBeautyStyleNature = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyStyle {
    }

    /**
     * beauty filter engine
     * 美颜引擎
     */
    public static final int Video_kBeautyFilterEngineXNN = 0;
    /**
     * The two filter engine codes are 0 and 1, matching the numbering style of the beauty style
     * group above, but the two groups are separate.
     */
    public static final int Video_kBeautyFilterEngineTRTC = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyFilterEngine {
    }

    /**
     * beauty type
     * 美颜类型
     */
    public static final int Video_kBeautyTypeBeauty = 0;
    /**
     * The beauty types run from 0 through 21 with no gap or repeat, across the
     * blank-line-separated blocks that start at 0, 5, 10, 15 and 20.
     */
    public static final int Video_kBeautyTypeWhiteness = 1;
    public static final int Video_kBeautyTypeRuddy = 2;
    public static final int Video_kBeautyTypeEyeScale = 3;
    public static final int Video_kBeautyTypeFaceSlim = 4;

    public static final int Video_kBeautyTypeFaceBeauty = 5;
    public static final int Video_kBeautyTypeFaceV = 6;
    public static final int Video_kBeautyTypeChin = 7;
    public static final int Video_kBeautyTypeFaceShort = 8;
    public static final int Video_kBeautyTypeNoseSlim = 9;

    public static final int Video_kBeautyTypeEyeLighten = 10;
    public static final int Video_kBeautyTypeToothWhiten = 11;
    public static final int Video_kBeautyTypeWrinkleRemove = 12;
    public static final int Video_kBeautyTypePounchRemove = 13;
    public static final int Video_kBeautyTypeSmileLinesRemove = 14;

    public static final int Video_kBeautyTypeForehead = 15;
    public static final int Video_kBeautyTypeEyeDistance = 16;
    public static final int Video_kBeautyTypeEyeAngle = 17;
    public static final int Video_kBeautyTypeMouthShape = 18;
    public static final int Video_kBeautyTypeNoseWing = 19;

    public static final int Video_kBeautyTypeNosePosition = 20;
    public static final int Video_kBeautyTypeLipsThickness = 21;






    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyType {
    }

    /**
     * pendant type
     * 挂件类型
     */
    public static final int Video_kPendantNone = 0;

    /**
     * filter
     * 滤镜
     */

    public static final int Video_kFilterNone = 0;
    /**
     * None is 0 and Normal is 1, and the named filters take 2 through 17 contiguously. The pendant
     * group above defines only its none value, which is also 0, so a zero means no filter or no
     * pendant according to the group.
     */
    public static final int Video_kFilterNormal = 1;
    public static final int Video_kFilterYinghong = 2;
    public static final int Video_kFilterYunshang = 3;
    public static final int Video_kFilterChunzhen = 4;

    public static final int Video_kFilterBailan = 5;
    public static final int Video_kFilterYuanqi = 6;
    public static final int Video_kFilterChaotuo = 7;
    public static final int Video_kFilterXiangfen = 8;
    public static final int Video_kFilterWhite = 9;

    public static final int Video_kFilterLangman = 10;
    public static final int Video_kFilterQingxin = 11;
    public static final int Video_kFilterWeimei = 12;
    public static final int Video_kFilterFennen = 13;
    public static final int Video_kFilterHuaijiu = 14;

    public static final int Video_kFilterLandiao = 15;
    public static final int Video_kFilterQingliang = 16;
    public static final int Video_kFilterRixi = 17;



    /**
     * Labels the filter codes 0-17. It is declared after both the filter and pendant constants,
     * away from the values it marks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoFilterType {
    }

    /**
     * Labels pendant values. Video_kPendantNone (0) is the only pendant constant declared in this
     * class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoPendantType {
    }

    /**
     * iPad layout mode: presenter, grid, line
     * iPad布局模式：演讲者，宫格，横排
     */
    public static final int Video_kIpadLayoutPresenterMode = 0;
    public static final int Video_kIpadLayoutGridMode = 1;
    public static final int Video_kIpadLayoutLineMode = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoIpadLayoutMode {
    }

    /**
     * iPad mode change 类型
     * iPad模式变化类型
     */
    public static final int Video_kIpadLayoutModeChangeTypeAuto = 0;
    /**
     * The layout change types run from 0 to 3: automatic, selected, scrolled and double-clicked.
     * Automatic takes the default 0.
     */
    public static final int Video_kIpadLayoutModeChangeTypeSelect = 1;
    public static final int Video_kIpadLayoutModeChangeTypeScroll = 2;
    public static final int Video_kIpadLayoutModeChangeTypeDoubleClick = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoIpadLayoutModeChangeType {
    }

    /**
     * video level: audio, video, screen
     * 视频级别：音频，视频，屏幕
     */
    public static final int Video_kLevelAudio = 0;
    /**
     * The video levels are audio 0, video 1 and screen 2.
     */
    public static final int Video_kLevelVideo = 1;
    public static final int Video_kLevelScreen = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoLevel {
    }

    /**
     * Labels the Video_kEvent codes 1-29 declared much earlier in the class. Its position here
     * does not tie it to the neighbouring TogetherMode values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoEvent {
    }

    /**
     * The together-mode group has a single event, the no-op value 0.
     */
    public static final int TogetherMode_kEventNop = 0;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTogetherModeEvent {
    }

    /**
     * The together-mode group has a single call function, the enable call, numbered 0 like its
     * lone event.
     */
    public static final int TogetherMode_kCallFuncEnableTogetherMode = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTogetherModeCallFunc {
    }

    public static final int GridVideo_kEventGridVideoUserListChanged = 0;
    /**
     * The grid events 0 and 1 distinguish the filtered user list from the unfiltered one. The call
     * functions below mirror this split with codes 1 and 2.
     */
    public static final int GridVideo_kEventGridVideoUserListChangedWithoutFilter = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGridVideoEvent {
    }

    /**
     * Grid calls: setting the list is 0, getting the filtered list is 1, and getting the
     * unfiltered list is 2.
     */
    public static final int GridVideo_kCallFuncSetGridVideoUserList = 0;
    public static final int GridVideo_kCallFuncGetGridVideoUserList = 1;
    public static final int GridVideo_kCallFuncGetGridVideoUserListWithoutFilter = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGridVideoCallFunc {
    }

    public static final int HideNoVideoMeetingUser_kEventHideSwitchChange = 0;
    /**
     * The two events for hiding users without video are 0 for a change of the switch and 1 for a
     * change of who is hidden.
     */
    public static final int HideNoVideoMeetingUser_kEventHideChange = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideNoVideoMeetingUserHideNoVideoMeetingUserEvent {
    }



    /**
     * The hide call functions run from 0 through 5 with no gap. Initialise, get, update, reset,
     * toggle and the should-hide query each take one number.
     */
    public static final int HideNoVideoMeetingUser_kCallFuncInitHideSwitch = 0;
    public static final int HideNoVideoMeetingUser_kCallFuncGetHideSwitch = 1;
    public static final int HideNoVideoMeetingUser_kCallFuncUpdateHideSwitch = 2;
    public static final int HideNoVideoMeetingUser_kCallFuncReset = 3;
    public static final int HideNoVideoMeetingUser_kCallFuncToggleHideSwitch = 4;
    public static final int HideNoVideoMeetingUser_kCallFuncNeedHideNoVideoMeetingUser = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideNoVideoMeetingUserCallFunc {
    }

    /**
     * stream rule type
     */
    public static final int VideoStream_VideoStreamRuleNone = 0;
    /**
     * End is 3, one past the last real rule (Grid is 2). It equals the count of rules from None to
     * Grid, so it can bound a loop over them.
     */
    public static final int VideoStream_VideoStreamRuleSpeaker = 1;
    public static final int VideoStream_VideoStreamRuleGrid = 2;
    public static final int VideoStream_VideoStreamRuleEnd = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoStreamVideoStreamRule {
    }

    /**
     * pull video and request references
     * 拉流和请求引用
     */
    public static final int VideoStream_kCallFuncPullVideo = 0;
    /**
     * Adding a request reference is 1 and removing one is 2. The pull call is 0, and the
     * start-frame state and request-ref info queries are 3 and 4.
     */
    public static final int VideoStream_kCallFuncAddRequestRef = 1;
    public static final int VideoStream_kCallFuncRemoveRequestRef = 2;
    public static final int VideoStream_kCallFuncGetStartFrameState = 3;
    public static final int VideoStream_kCallFuncGetRequestRefInfo = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoStreamVideoStreamCallFunc {
    }

    /**
     * pull stream kEventStartFrameStateChanged
     * 拉流 kEventStartFrameStateChanged
     */
    public static final int VideoStream_kEventStartFrameStateChanged = 0;
    /**
     * Labels the single VideoStream event, the start-frame state change, which is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoStreamEvent {
    }

    /**
     * virtual background functions
     * 虚拟背景接口
     */
    public static final int VideoVirtualBackground_kCallFuncSetVirtualBackground = 4;
    /**
     * These codes are not declared in numeric order. Taken together with the blur codes 1-3 at the
     * end, they cover 1 through 26 exactly once each, leaving 0 unused. The next free number is
     * 27.
     */
    public static final int VideoVirtualBackground_kCallFuncGetVitualBackGroundList = 5;
    public static final int VideoVirtualBackground_kCallFuncGetCurrentVirtualBackground = 6;
    public static final int VideoVirtualBackground_kCallFuncInvokeSwitchVideoCheck = 7;
    public static final int VideoVirtualBackground_kCallFuncIsVbK = 8;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualBackgroundThumb = 9;
    public static final int VideoVirtualBackground_kCallFuncAddVirtualBackground = 10;
    public static final int VideoVirtualBackground_kCallFuncRemoveVirtualBackground = 11;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualbackGroundAllowList = 12;
    public static final int VideoVirtualBackground_kCallFuncInvokeCheckVideoBackground = 13;
    public static final int VideoVirtualBackground_kCallFuncBackgroundShowNewHint = 14;
    public static final int VideoVirtualBackground_kCallFuncCloseBackgroundShowNewHint = 15;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualbackExpInfo = 16;
    public static final int VideoVirtualBackground_kCallFuncChooseChromaKeyColor = 17;
    public static final int VideoVirtualBackground_kCallFuncChooseChromaKeyReset = 18;
    public static final int VideoVirtualBackground_kCallFuncInit = 19;
    public static final int VideoVirtualBackground_kCallFuncGetChromaKeyUIConfig = 20;
    public static final int VideoVirtualBackground_kCallFuncChromaKeyIsEnable = 21;
    public static final int VideoVirtualBackground_kCallFuncGetChromaKeyColor = 22;
    public static final int VideoVirtualBackground_kCallFuncChromaKeyAdjustStream = 23;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualBackgroundMaterialLibraryUrl = 24;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualBackgroundMaterialLibrarySwitch = 25;
    public static final int VideoVirtualBackground_kCallFuncCleanVirtualBackground = 26;
    /**
     * Background blur follows the same switch, is-enable, is-support triple as the Video_ feature
     * codes, here numbered 1, 2 and 3.
     */
    public static final int VideoVirtualBackground_kCallFuncBackgroundBlurSwitch = 1;
    public static final int VideoVirtualBackground_kCallFuncBackgroundBlurIsEnable = 2;
    public static final int VideoVirtualBackground_kCallFuncBackgroundBlurIsSupport = 3;



    /**
     * Labels the virtual background call codes 1-26. This numbering is separate from
     * Video_kCallFunc, where 4 is the push-video query.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVirtualBackgroundVideVirtualBackgroundCallFunc {
    }

    /**
     * video beauty functions
     * 视频美颜接口
     */
    public static final int VideoBeauty_kCallFuncGetPendantList = 12;
    /**
     * The beauty call codes are declared out of order but cover 1 through 39 exactly once each,
     * with 0 unused. Sorted, they begin with engine type 1, filter available 2 and face beauty
     * support 3. The next free number is 40.
     */
    public static final int VideoBeauty_kCallFuncSetPendantInfo = 13;
    public static final int VideoBeauty_kCallFuncGetPendantDownloadInfo = 36;
    /**
     * Setters and getters in this group are not always setter-first. For example, beauty level set
     * is 9 and get is 10, but face beauty level set is 5 and get is 6.
     */
    public static final int VideoBeauty_kCallFuncSetFilterInfo = 11;
    public static final int VideoBeauty_kCallFuncSetBeautyLevel = 9;
    public static final int VideoBeauty_kCallFuncGetBeautyLevel = 10;
    public static final int VideoBeauty_kCallFuncGetFaceBeautyLevel = 6;
    public static final int VideoBeauty_kCallFuncSetFaceBeautyLevel = 5;
    public static final int VideoBeauty_kCallFuncSetBeautyStyle = 8;
    public static final int VideoBeauty_kCallFuncApplyFaceBeautyXNNSettings = 7;
    public static final int VideoBeauty_kCallFuncFaceBeautyIsEnable = 4;
    public static final int VideoBeauty_kCallFuncFaceBeautyIsSupport = 3;
    public static final int VideoBeauty_kCallFuncBeautyFilterIsAvailable = 2;
    public static final int VideoBeauty_kCallFuncGetBeautyFilterEngineType = 1;
    public static final int VideoBeauty_kCallFuncReportBeauty = 17;
    public static final int VideoBeauty_kCallFuncReportFilter = 18;
    public static final int VideoBeauty_kCallFuncReportPendant = 19;
    public static final int VideoBeauty_kCallFuncGetCurWorkingBeautyInfo = 15;
    public static final int VideoBeauty_kCallFuncClearBeauty = 16;
    /**
     * The three default-value queries take 24 to 26, and the three report-description queries take
     * 20 to 22.
     */
    public static final int VideoBeauty_kCallFuncGetBeautyDefaultValue = 24;
    public static final int VideoBeauty_kCallFuncGetBeautyFilterDefaultValue = 25;
    public static final int VideoBeauty_kCallFuncGetFaceBeautyDefaultValue = 26;
    public static final int VideoBeauty_kCallFuncGetBeautyReportDesc = 20;
    public static final int VideoBeauty_kCallFuncGetFilterReportDesc = 21;
    public static final int VideoBeauty_kCallFuncGetPendantReportDesc = 22;
    public static final int VideoBeauty_kCallFuncGetSwitchesShow = 23;


    /**
     * Reload takes 37, which is above the pendant download info code 36 declared earlier.
     * Declaration order does not follow the numbers.
     */
    public static final int VideoBeauty_kCallFuncReloadResource = 37;

    public static final int VideoBeauty_kCallFuncSyncFaceBeautyFilterSwitch = 28;
    public static final int VideoBeauty_kCallFuncCheckBeautyValueIsDefault = 27;
    public static final int VideoBeauty_kCallFuncBeautyFilterIsWorking = 14;

    public static final int VideoBeauty_kCallFuncBeautyPause = 29;

    /**
     * The apply-default calls run from 30 for beauty to 33 for pendant, and the two clear calls
     * take 34 and 35.
     */
    public static final int VideoBeauty_kCallFuncApplyDefaultBeautySetting = 30;


    public static final int VideoBeauty_kCallFuncApplyDefaultFilterSetting = 31;
    public static final int VideoBeauty_kCallFuncApplyDefaultFaceBeautySetting = 32;
    public static final int VideoBeauty_kCallFuncApplyDefaultPendantSetting = 33;

    public static final int VideoBeauty_kCallFuncClearFaceBeauty = 34;
    public static final int VideoBeauty_kCallFuncClearFaceFilter = 35;


    /**
     * Setting and getting the last pendant config type take 38 and 39, the highest codes in the
     * group.
     */
    public static final int VideoBeauty_kCallSetLastPendantConfigType = 38;
    public static final int VideoBeauty_kCallGetLastPendantConfigType = 39;

    /**
     * Labels the beauty call codes 1-39.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyVideoBeautyCallFunc {
    }

    /**
     * video beauty events
     * 视频美颜事件
     */
    public static final int VideoBeauty_kEventSyncFaceBeautyFilterSwitch = 0;
    /**
     * The beauty events run from 0 through 4. The face beauty filter switch sync event is 0, while
     * the call that syncs the same switch is 28.
     */
    public static final int VideoBeauty_kEventPendantListUpdate = 1;
    public static final int VideoBeauty_kEventResourceDownloadInfoUpdate = 2;
    public static final int VideoBeauty_kEventModelDownloadFailed = 3;
    public static final int VideoBeauty_kEventResourceDownloadFailed = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyVideoBeautyEvent {
    }

    /**
     * video rotation functions
     * 视频旋转接口
     */
    public static final int VideoRotate_kCallFuncGetRotationDegree = 0;
    /**
     * The rotation calls are get degree 0, rotate 1 and update device orientation 2. The single
     * rotation event below also takes 0.
     */
    public static final int VideoRotate_kCallFuncRotateVideo = 1;
    public static final int VideoRotate_kCallFuncUpdateDeviceOrientation = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoRotateCallFunc {
    }

    public static final int VideoRotate_kEventRotationChanged = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoRotateEvent {
    }

    /**
     * spotlight video events
     * 聚焦视频事件
     */
    public static final int SpotlightVideo_kEventEnterSpotlightVideoMode = 1;
    /**
     * The spotlight events start at 1 rather than 0, so a zeroed field matches no spotlight event.
     */
    public static final int SpotlightVideo_kEventLeaveSpotlightVideoMode = 2;
    public static final int SpotlightVideo_kEventSpotlightVideoModeChanged = 3;
    public static final int SpotlightVideo_kEventSetSpotlightVideoComplete = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpotlightVideoEvent {
    }

    /**
     * spotlight video functions
     * 聚焦视频接口
     */
    public static final int SpotlightVideo_kCallFuncIsInSpotlightVideoMode = 1;
    /**
     * The spotlight calls run from 1 through 7. The set-complete call and the set-complete event
     * both use 4, in separate groups.
     */
    public static final int SpotlightVideo_kCallFuncGetCurrentSpotlightVideoUserId = 2;
    public static final int SpotlightVideo_kCallFuncSetSpotlightVideo = 3;
    public static final int SpotlightVideo_kCallFuncSetSpotlightVideoComplete = 4;
    public static final int SpotlightVideo_kCallFuncIsSpotlightVideoUser = 5;
    public static final int SpotlightVideo_kCallFuncShouldUpdateBigView = 6;
    public static final int SpotlightVideo_kCallFuncShouldUpdateSmallView = 7;

    /**
     * leave spotlight video reason
     * 退出聚焦视频原因
     */
    public static final int SpotlightVideo_kLeaveReasonByHost = 1;
    /**
     * The leave reasons start at 1: leaving because of the host is 1 and leaving because of the
     * user is 2. No leave reason uses 0.
     */
    public static final int SpotlightVideo_kLeaveReasonUserLeave = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpotlightVideoLeaveReason {
    }

    /**
     * Labels the spotlight call codes 1-7 declared above the leave reasons, not the leave reasons
     * themselves.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpotlightVideoSpotlightVideoCallFunc {
    }

    /**
     * camera capture property functions
     * 摄像头采集属性接口
     */
    public static final int CameraCapture_kCallFuncSetCameraProperty = 0;
    /**
     * The camera property calls are set 0, get 1 and clear 2.
     */
    public static final int CameraCapture_kCallFuncGetCameraProperty = 1;
    public static final int CameraCapture_kCallFuncClearCameraProperty = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCameraCaptureCallFunc {
    }

    public static final int PadVideoLayoutMode_kEventVideoLayoutModeChanged = 0;
    /**
     * The tablet layout events are numbered 0 to 2, while the call functions below start at 1 with
     * reset.
     */
    public static final int PadVideoLayoutMode_kEventVideoLayoutModeStateChanged = 1;
    public static final int PadVideoLayoutMode_kEventSelectViewVisiableChanged = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPadVideoLayoutModeEvent {
    }

    public static final int PadVideoLayoutMode_kCallFuncReset = 1;
    /**
     * After reset (1), each getter takes an even code and its setter the next odd one: layout mode
     * 2/3, mode state 4/5, select-view visibility 6/7 and line style 8/9.
     */
    public static final int PadVideoLayoutMode_kCallFuncGetVideoLayoutMode = 2;
    public static final int PadVideoLayoutMode_kCallFuncSetVideoLayoutMode = 3;
    public static final int PadVideoLayoutMode_kCallFuncGetVideoLayoutModeState = 4;
    public static final int PadVideoLayoutMode_kCallFuncSetVideoLayoutModeState = 5;
    public static final int PadVideoLayoutMode_kCallFuncGetSelectViewVisiable = 6;
    public static final int PadVideoLayoutMode_kCallFuncSetSelectViewVisiable = 7;
    public static final int PadVideoLayoutMode_kCallFuncGetLineModeLayoutStyle = 8;
    public static final int PadVideoLayoutMode_kCallFuncSetLineModeLayoutStyle = 9;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPadVideoLayoutModeCallFunc {
    }

    /**
     * small meeting video has-video state
     * 会议小窗是否有视频
     */
    public static final int MeetingVideoSmall_kEventHasVideoOrNotChanged = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingVideoSmallEvent {
    }

    /**
     * Here the getter comes first with 0 and the setter is 1, the reverse of the tablet layout
     * pairs above.
     */
    public static final int MeetingVideoSmall_kCallFuncGetHasVideo = 0;
    public static final int MeetingVideoSmall_kCallFuncSetHasVideo = 1;

    /**
     * Labels the small-window get and set calls. Together with the single event 0 above, they
     * close the class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingVideoSmallCallFunc {
    }
}
