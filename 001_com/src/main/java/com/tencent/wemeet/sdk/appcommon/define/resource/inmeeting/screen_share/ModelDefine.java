/*
 * Collects integer codes for screen-sharing features: remote control, annotation, sharing
 * reminders, share permission, picture-in-picture, zoom, audio and scene detection, window share
 * and the main share flow. Most families come as an event set and a call set, and some add small
 * sets of kinds or sources. Every code is a public static final int, and each set has its own
 * annotation type kept only in source, so the tags document which set a value belongs to but
 * nothing checks values at run time. Numbering restarts per set, so the same number recurs across
 * sets and a code means something only alongside its set. The class holds no state and needs no
 * call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.screen_share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types, and nothing in it is computed, so a value
 * changed here alters behaviour only in code that compares against it. Java copies the value of a
 * static final int constant into each class that reads it. Any class using one of these codes must
 * therefore be rebuilt after the number changes, or it keeps matching the old number. Because sets
 * reuse the same small numbers, a new code should take the next free value inside its own set, not
 * a value unique across the class.
 */
public class ModelDefine {
    
    /**
     * 遥控同步
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageEvent {}
    /**
     * 远程开启遥控
     */
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlStart = 0;
    /**
     * 远程停止遥控
     */
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlStop = 1;
    /**
     * 远程控制准备完毕
     */
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlReady = 2;
    /**
     * 远程控制更新图像
     */
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlLayerFrameUpdate = 3;
    /**
     * Marks the remote-control call codes. They use the same 0 to 3 range as the event codes
     * above, and the two lists line up value for value: 0 start, 1 stop, 2 ready, 3 frame update.
     * Keep both lists in the same order when adding a code, or the matching-by-value stops
     * holding. The annotation only documents intent, so passing an event code where a call code is
     * expected compiles without any warning.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageRemoteControlCallFunc {}
    /**
     * 外部启动遮罩层
     */
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRCStart = 0;
    /**
     * 外部停止遮罩层
     */
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRCStop = 1;
    /**
     * 外部遮罩准备就绪
     */
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRCReady = 2;
    /**
     * 外部遮罩层图像更新
     */
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRemoteControlLayerFrameUpdate = 3;
    
    /**
     * 演示标注控制消息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnotationControlEvent {}
    /**
     * 请求屏幕共享权限, 参数 bool request
     */
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventRequestPPTPermission = 0;
    /**
     * 输入的参数是 std::string json -> 表示共享屏幕保存文件的路径 extension、basepath、confid (filenameformat: filepath + '/' + confid + "_annotation_" + time)
     */
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventSaveProgress = 1;
    /**
     * 标注保存成功的时 输入的参数是 std::string json -> 表示共享屏幕保存文件的路径
     */
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventAnnotationSaveTips = 2;
    /**
     * 启动演示控制的时候是否首次使用PPT总览被阻断过
     */
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventPPTAnnotationFirstTips = 3;
    /**
     * 弹出手动安装PPT插件的警告框，点击时有两个参数 (string filePath, string confID), 返回值(bool isShow)
     */
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventShowPowerPointNotInstallAlert = 4;
    /**
     * Marks the nine annotation call codes, 0 through 8 with no gaps. Several comments below spell
     * out an argument order, such as confid, annotation id and then the four rect fields for code
     * 4. The code itself is only an int and carries no argument types, so whatever sends or reads
     * a code must keep that order by hand. In the reply layout for code 7, tabInfo gets one entry
     * per tab from the loop, so a tabcount of 0 gives an empty list, and the key may also be
     * absent altogether.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnotationControlCallFunc {}
    /**
     * 向PC发送PPT视频播放场景 CallFunc(isStart: bool, json: str);
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdatePowerPointScene = 0;
    /**
     * 官网时时获取开启状态 CallFunc(isOpen: bool, httpUrl: str, isOverTime: bool);
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdatePowerPointAbility = 1;
    /**
     * 更新插件连接状态并获取版本号 CallFunc(isAdapted: str, version: str, confid: str);
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdatePowerPointAdapterStatus = 2;
    /**
     * 从WEB更新PPT的时候获取插件连接状态 CallFunc();
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncGetPowerPointAdapterStatus = 3;
    /**
     * 向PC更新共享屏幕会议成员的ID需要同步保存的矩形 CallFunc(confid, textannoid, rect.x, rect.y, rect.width, rect.height);
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdateSaveRect = 4;
    /**
     * 更新当前共享白板标注是否存在 CallFunc(bool anntationTabContainShape);
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncCacheCurrentTab = 5;
    /**
     * 保存所有标注以及关闭标注
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncSaveAll = 6;
    /**
     * 从PC获取更新的标注状态
    obj["ret"] = (int)ret; 
    obj["info"]["bindclass"] = (int)bindClass; 
    obj["info"]["bindconfuser"] = (int)bindUser; 
    obj["info"]["bindconfvideo"] = (int)bindVideo; 
    obj["info"]["tabcount"] = (int)tabCount; 
    obj["info"]["currenttab"] = (int)curTab; 
    obj["info"]["state"] = (int)state; 
    obj["info"]["isAnnotationTabUI"] = isAnnotationTabUI;
     (不一定存在)obj["info"]["tabInfo"] = [];
                for(int i = 0; i < tabCount; i++){
                    obj["info"]["tabInfo"].push({"name": tabInfo[i].name, 
                                            "shapecount": (int)tabInfo[i].shapeCount,
                                            "bindconfuser": (int)tabInfo[i].bindConfUser, 
                                            "bindconfvideo": (int)tabInfo[i].bindConfVideo});
                    各状态码含义 1-标注可用 2-电子白板可用 3-电子白板不可用 4-标注不可用
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncGetState = 7;
    /**
     * 向PC更新当前标注状态信息(不一定所有参数都存在) (int bindclass, uid2共享用户ID, sstid SSID, sdkid数字ID, tabcount总tab数量, currenttab当前tab, state当前状态, isAnnotationTabUI是否为标注tab)
     * bindclass: MeetingInteractionDefine.h中EMAnnotationBindType 0-无绑定 1-电子白板可用 2-电子白板不可用 3-标注不可用
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdateAnnotationToolbarState = 8;
    
    
    /**
     * 共享屏幕主窗口, 对应MainWindow
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareMainEvent {}
    /**
     * 停止共享
     */
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventScreenShareStop = 0;
    /**
     * 更新是否显示排他白板状态, 如果标注界面绑定了排他白板则修改按钮和菜单的enable状态
     */
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventUpdateShowWhiteboardState = 1;
    /**
     * 更新是否显示屏幕共享(包括是否暂停、取消共享), 如果标注界面点击取消共享需要直接取消共享
     */
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventUpdateShowScreenShare = 2;
    /**
     * 更新是否显示协作工具栏
     */
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventUpdateShowCooperationToolBar = 3;
    /**
     * Marks the main-window call codes 0 to 3. Stop share is 0 both here and in the main-window
     * event set above, yet the two are separate constants with separate annotations. Since the
     * ints are equal and neither the Java type nor the annotation tells them apart, a caller must
     * pick the constant that matches the channel it sends on. Code 1 and code 2 both query a
     * paused state, one for the whiteboard and one for the screen share, and code 3 updates the
     * whiteboard side.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareMainCallFunc {}
    /**
     * 停止共享
     */
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncScreenShareStop = 0;
    /**
     * 获取白板共享状态(是否暂停)
     */
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncWhiteboardShowState = 1;
    /**
     * 获取屏幕共享状态(是否暂停)
     */
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncScreenShareShowState = 2;
    /**
     * 更新是否显示白板
     */
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncUpdateWhiteboardShow = 3;
    
    /**
     * Marks where a sharing reminder came from. Unlike most sets here, these values start at 1:
     * timer card 1, toolbar 2, member list 3. A zero value therefore matches none of them, and a
     * reader comparing against these constants will find no source for it. Adding a new source
     * means taking value 4, since the existing three must keep their numbers for any code already
     * compiled against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindRemindEventSource {}
    /**
     * 关于共享的主流会场提醒
     */
    public static final int MeetingSharedRemind_kTimerCardRemind = 1;
    /**
     * 悬浮窗上的提醒图标
     */
    public static final int MeetingSharedRemind_kToolbarRemind = 2;
    /**
     * 参会者列表的会议提醒
     */
    public static final int MeetingSharedRemind_kMemberRemind = 3;
    /**
     * Marks the nine reminder event codes, 0 through 8, each value used once. Event 8 and call
     * code 17 in the next set share the name stem StartAndStopTimeing but are different numbers, 8
     * and 17, so they cannot be swapped. Likewise event 7 reports the floating-window icon state
     * while call 13 reads it back, and event 2 reports the timer card state while call 2 reads
     * whether to show a card. Matching names across the two sets never means matching values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindEvent {}
    /**
     * 悬浮窗计时图标状态变化
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventTimerIconStatusChange = 0;
    /**
     * 关于是否开启提醒：bool
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventRemindNotifyStatusChange = 1;
    /**
     * 关于是否展示共享英雄位卡片：详见EMShareTimerCardStateEvent
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventTimerCardStatusChange = 2;
    /**
     * await func 获取共享时间，仅用于Web调试时，单位毫秒
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventSharedElapsedTime = 3;
    /**
     * 关于是否开启了对是否开启提醒的询问功能
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventRemindConfirmStatusChange = 4;
    /**
     * 关于提醒发送的结果
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventSendRemindMessageResult = 5;
    /**
     * 关于是否识别到提醒结果，需要重置提醒卡片，并禁用提醒图标
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventResetTimerCardStatus = 6;
    /**
     * 通知悬浮窗图标状态
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventRemindIconStatusChange = 7;
    /**
     * 当前计时卡片是否隐藏
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventStartAndStopTimeing = 8;
    /**
     * Marks the eighteen reminder call codes, 0 through 17 in order. Set and get for one value
     * often sit on adjacent numbers: 1 sets the card status and 2 reads it, 5 sets the confirm
     * window and 4 reads it, 15 sets the tips and 14 reads them. Codes whose comments begin with
     * await are 2, 4, 7 and 10 through 14. Calls 8 and 9 start and stop the elapsed timer, while
     * 10 resets the stored time, so a timer stopped by 9 keeps its time until 10 is sent.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindCallFunc {}
    /**
     * 发送消息([EMShareReminderAbility])，参数是一个numbers，在使用 Start的时候需要比较上次使用时间是否大于某个阈值(EMShareReminderAbility.canbeUsedAfterSharedNumbers)
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSendRemindMessage = 0;
    /**
     * 更新展示的提醒卡片
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetTimerCardShowStatus = 1;
    /**
     * await func 获取是否展示查看提醒卡片，返回整型，0，不显示 1，显示提醒窗口 整型，
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTimerCardShowStatus = 2;
    /**
     * 设置开启关闭提醒
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetRemindNotifyStatus = 3;
    /**
     * await func 获取是否展示对是否开启提醒的询问功能，bool
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetIsShowConfirmWindow = 4;
    /**
     * 是否展示询问窗口
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetIsShowConfirmWindow = 5;
    /**
     * 是否可以显示询问窗口
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetConfirmWindowStatus = 6;
    /**
     * await 获取提醒的上报详情(详见 ShareTimerCardStateData)
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTimerReportData = 7;
    /**
     * 开启计时/暂停上报
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncStartSharedElapsedTimer = 8;
    /**
     * 关闭计时 (暂停上报，详见 EMShareReminderDataReportDataReason )
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncStopSharedElapsedTimer = 9;
    /**
     * await 重置提醒使用时间(停止计时)
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncResetSharedTime = 10;
    /**
     * await 获取当前是否已经开始会议提醒(如果没有则变灰色)
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetIsHadStartTimeing = 11;
    /**
     * await 获取是否支持会议提醒功能，bool
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetRemindAbility = 12;
    /**
     * await 获取当前悬浮窗图标
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTimerIconShowStatus = 13;
    /**
     * await 获取当前提示信息
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTipsInfo = 14;
    /**
     * 设置当前提示信息
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetTipsInfo = 15;
    /**
     * 主动更新计时卡片是否的收起和放开
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncFoldAndUnFoldTimeCard = 16;
    /**
     * 主动更新启动中还是结束
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncStartAndStopTimeing = 17;
    
    
    
    /**
     * Marks the three exclusive-share event codes 0 to 2. Codes 0 and 2 each carry a boolean per
     * their comments, while code 1 has no payload stated. The call set below also runs 0 to 2, but
     * the numbers do not pair by value: call 2 stops another user's share, and its outcome is
     * reported as event 0, not event 2. Event 2 tracks the permission that call 1 reads.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionSharePermissionEvent {}
    /**
     * 排他共享-取消他人共享结果，发送给主窗口, 可以取消成功则true
     */
    @wemeetSharePermissionSharePermissionEvent
    public static final int SharePermission_kEventStopOtherShareComplete = 0;
    /**
     * 排他共享-通知共享端即将被终止
     */
    @wemeetSharePermissionSharePermissionEvent
    public static final int SharePermission_kEventShareShouldBeStoppedNotify = 1;
    /**
     * 获取排他共享获取权限改变事件，发送给主窗口, true-可以取消他人共享
     */
    @wemeetSharePermissionSharePermissionEvent
    public static final int SharePermission_kEventSharePermissionConfigChange = 2;
    /**
     * Marks the exclusive-share call codes 0 to 2. The reply to code 1 may be a string or a bool
     * per its comment, so any reader of that reply has to check which kind arrived before using
     * it. Code 0 reads the meeting setting switch as a bool, and code 2 is the action whose result
     * comes back through event 0 above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionSharePermissionCallFunc {}
    /**
     * 排他共享-获取会议设置开关, bool
     */
    @wemeetSharePermissionSharePermissionCallFunc
    public static final int SharePermission_kCallFuncGetSettingSwitch = 0;
    /**
     * 排他共享-获取排他共享是否有权限终止他人共享, string 共享图标的url回调 or bool
     */
    @wemeetSharePermissionSharePermissionCallFunc
    public static final int SharePermission_kCallFuncGetStopOtherSwitch = 1;
    /**
     * 排他共享-终止他人共享
     */
    @wemeetSharePermissionSharePermissionCallFunc
    public static final int SharePermission_kCallFuncStopOtherShare = 2;
    
    /**
     * Lists why the picture-in-picture float was hidden: 1 for the emoji area, 2 for the close
     * button, 3 for a reset. Values start at 1, so a 0 matches none of them. The sourceType field
     * in the payload of event 2 below is named after a hide-event-source type, next to an enable
     * flag, and these are the values of that kind. A new reason should take value 4 so existing
     * numbers stay fixed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPicturePicInPicHideEventSource{}
    /**
     * 会中表情区域未开启终止分享浮窗,需要隐藏画中画浮窗
     */
    public static final int PictureInPicture_kPicInPicHideEventSourceFromEmojiIcon = 1;
    /**
     * 点击了小窗的关闭按钮,需要隐藏画中画浮窗
     */
    public static final int PictureInPicture_kPicInPicHideEventSourceFromCloseIcon = 2;
    /**
     * 重置画中画状态,需要隐藏画中画浮窗
     */
    public static final int PictureInPicture_kPicInPicHideEventSourceFromReset = 3;
    /**
     * Marks the eleven picture-in-picture event codes, 0 through 10. Several carry JSON with left,
     * top, right and bottom edges rather than x, y, width and height, so a width is right minus
     * left: a rect with left 100 and right 420 is 320 wide, and top 50 with bottom 230 is 180
     * high. Events 6 and 7 share one comment but differ by name, sender versus receiver, so a
     * handler must branch on the code, not on the payload. Event 5 sends both the old and the new
     * stream, each with the same five fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPictureEvent{}
    /**
     * 打开画中画：bool
     */
    public static final int PictureInPicture_kEventOpenPicInPic = 0;
    /**
     * 画中画状态变更：EMPicinPicState
     */
    public static final int PictureInPicture_kEventPicinPicStateChange = 1;
    /**
     * 画中画状态使能变更：结构体{"enable": bool, "sourceType": EMPicInPicHideEventSource}
     */
    public static final int PictureInPicture_kEventEnable = 2;
    /**
     * 目标窗口变更：结构体{"left":int, "top":int, "right":int, "bottom":int}
     */
    public static final int PictureInPicture_kEventTargetWinRectChange = 3;
    /**
     * 画中画窗口位置变更：结构体{"left":int, "top":int, "right":int, "bottom":int}
     */
    public static final int PictureInPicture_kEventkPicInPicRectChange = 4;
    /**
     * 画中画流切换：结构体{"lastStream":{"width":int, "height":int, "subWidth":int, "subHeight":int, "ratio":int}, "newStream":{"width":int, "height":int, "subWidth":int, "subHeight":int, "ratio":int}}
     */
    public static final int PictureInPicture_kEventPicInPicStreamChange = 5;
    /**
     * 设置Image：整型
     */
    public static final int PictureInPicture_kEventSenderImageRedraw = 6;
    /**
     * 设置Image：整型
     */
    public static final int PictureInPicture_kEventReceiverImageRedraw = 7;
    /**
     * 显示提示
     */
    public static final int PictureInPicture_kEventShowTips = 8;
    /**
     * 显示浮标：结构体{"hasShare":bool, "hasUserVideo":bool}
     */
    public static final int PictureInPicture_kEventShowFloatIcon = 9;
    /**
     * 当前画中画的列表数据发生变化,需要同步数据到W：结构体{source: video/share, userId：str, isSameMeetingId: false}
     */
    public static final int PictureInPicture_kEventPicInPicUserInfoNotify = 10;
    /**
     * Marks the eighteen picture-in-picture call codes, 0 through 17. Codes 0 through 9 read
     * state; code 10 both looks up a window for a user id and shows it, per its comment; codes 11
     * through 16 change state or report a change. Codes 4 and 5 reply with the same edge-based
     * rect JSON as the events, so the same width rule applies. Code 11 records a moved float and
     * code 16 reports a moved target window, so each rect change has a matching call here and a
     * matching event above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPictureCallFunc{}
    /**
     * 返回bool值，是否是通过配置禁用的画中画
     */
    public static final int PictureInPicture_kCallFuncIsDisabledByConfig = 0;
    /**
     * 返回bool值表示是否支持画中画
     */
    public static final int PictureInPicture_kCallFuncIsSupportPicInPic = 1;
    /**
     * 查询画中画使能（bool）
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicEnable = 2;
    /**
     * 查询画中画是否正在播放（bool）
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicOpened = 3;
    /**
     * 查询画中画Rect（结构体{"left":int, "top":int, "right":int, "bottom":int}）
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicRect = 4;
    /**
     * 查询目标窗口位置（结构体{"left":int, "top":int, "right":int, "bottom":int}）
     */
    public static final int PictureInPicture_kCallFuncQueryTargetWinRect = 5;
    /**
     * 查询画中画的接收流和发送流（结构体{"enableReceive": bool, "enableSend":bool, "streamType":int}）
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicStream = 6;
    /**
     * 查询画中画当前所处的状态（EMPicinPicState）
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicState = 7;
    /**
     * 查询画中画状态信息,该函数只用于内部测试使用，其他场景请勿调用
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicStateInfo = 8;
    /**
     * 查询画中画是否显示图片（bool）
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicImageData = 9;
    /**
     * 用于根据前端传入的userID以及对应的type类型，C++ 会判断画中画是否有对应这个userID的画中画窗口，有的话直接在画中画浮窗显示
     */
    public static final int PictureInPicture_kCallFuncQueryUserOpenedPicInPicByUserId = 10;
    /**
     * 处理修改后的画中画的位置，改变之前记录的坐标
     */
    public static final int PictureInPicture_kCallFuncChangePicInPicRect = 11;
    /**
     * 修改会中画中画状态的接口，前端通过C++返回的事件事宜来获取画中画状态，然后在交互事宜上做改变，变更好后调用C++的接口进行修改
     */
    public static final int PictureInPicture_kCallFuncSetPicInPicState = 12;
    /**
     * 开启或关闭画中画
     */
    public static final int PictureInPicture_kCallFuncSetPicInPicEnable = 13;
    /**
     * 单独的UI自行处理接收流外显
     */
    public static final int PictureInPicture_kCallFuncSetReciverPicInPicEnable = 14;
    /**
     * 单独的UI自行处理接收流
     */
    public static final int PictureInPicture_kCallFuncSetReciverStreamEnable = 15;
    /**
     * 外部窗口位置改变后通知C++目标窗口位置改变
     */
    public static final int PictureInPicture_kCallFuncChangeTargetRect = 16;
    /**
     * 打开画中画时初始化窗口位置
     */
    public static final int PictureInPicture_kCallFuncQueryPicInPicRelativelyRect = 17;
    
    
    /**
     * Marks the three zoom event codes 0 to 2. Codes 0 and 2 both carry an isShow flag for the
     * status bar, but code 0 reports a switch of state and code 2 a change in visibility. Code 1
     * instead carries a type selector plus a value, so its handler must read the type first to
     * know which quantity the value holds before using it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenZoomScreenZoomEvent {}
    /**
     * 屏幕共享状态条状态切换, isShow (true-显示/false-隐藏)
     */
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomStatusBarSwitch = 0;
    /**
     * 获取当前屏幕缩放比例，中心点, type (7-scale/8-x/9-y), nValue
     */
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomScaleSwitch = 1;
    /**
     * 切换状态条显示, isShow (true-显示/false-隐藏)
     */
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomStatusBarVisibleChange = 2;
    /**
     * Marks the seven zoom call codes 0 to 6. Codes 5 and 6 form a set and get pair for status-bar
     * visibility, with 6 awaited for its answer. Code 4 takes a point plus a type, and any type
     * other than the one for the magnifier means restore, so an unexpected type value falls
     * through to restore rather than failing. Codes 1 and 2 show tips, one for a pending change
     * and one after a reset.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenZoomScreenZoomCallFunc {}
    /**
     * 保存会议信息, confid, isSharing
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncSaveMeetingInfo = 0;
    /**
     * 展示存在更改的状态变更弹窗, isClick (true-开/false-关)
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncShowWindowTips = 1;
    /**
     * 重置成功提示
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncShowOriginTips = 2;
    /**
     * 切换状态条显示, isClick (true-开/false-关)
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncStatusBarSwitch = 3;
    /**
     * 切换共享放大缩小, point(scale缩放比例-x, y), type(1-放大镜/其他-还原)
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncSwitchZoomScale = 4;
    /**
     * 更新状态条显示(转发安卓), isShow (true-显示/false-隐藏)
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncUpdateZoomStatusBarVisible = 5;
    /**
     * await 获取状态条显示(转发安卓)
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncGetZoomStatusBarVisible = 6;
    
    /**
     * Holds one audio-scene event code, 0. Entering and leaving the scene share that single code
     * and differ only by the flag sent with it, so a handler must read the flag to tell the two
     * cases apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSceneDetectSceneDetectEvent {}
    /**
     * 首次共享音频场景提示框, isEnter (true-进入/false-离开)
     */
    @wemeetAudioSceneDetectSceneDetectEvent
    public static final int AudioSceneDetect_kEventShowShareAudioGuide = 0;
    /**
     * Holds one audio-scene call code, 0. Its switch is sent as the numbers 0 or 1 rather than a
     * bool, per its comment, unlike the bool flags of most sets here, so a caller should pass
     * exactly 0 or 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSceneDetectSceneDetectFunc {}
    /**
     * 设置下一次进入音频场景，是否还开启假如共享音频提示, isEnable (0-关/1-开)
     */
    @wemeetAudioSceneDetectSceneDetectFunc
    public static final int AudioSceneDetect_kCallFuncSetSceneEnableShareAudio = 0;
    
    
    
    /**
     * 共享屏幕场景下的场景检测、PPT检测
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSceneDetectSceneDetectEvent {}
    /**
     * 向主窗口更新PPT共享场景, bool
     */
    public static final int SceneDetect_kEventPPTMainShareChanged = 0;
    /**
     * Marks the four scene-detection call codes, 0 to 3. Codes 0, 1 and 2 take a window handle
     * while code 3 takes a rectangle, so the argument kind depends on the code and must be chosen
     * to match it. Code 2 is the final check for a PPT window, after code 0 has judged the scene.
     * The one event of this family, code 0 above, reports the PPT share state as a bool.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSceneDetectSceneDetectFunc {}
    /**
     * 获取当前共享屏是否处于PPT场景的判断, hwnd
     */
    public static final int SceneDetect_kCallFuncGetWindowScene = 0;
    /**
     * 更新默认共享窗口信息, hwnd
     */
    public static final int SceneDetect_kCallFuncUpdateDefaultShareScene = 1;
    /**
     * 最终校验是否为PPT, hwnd
     */
    public static final int SceneDetect_kCallFuncIsPPTWindow = 2;
    /**
     * 获取窗口面积百分比, rect
     */
    public static final int SceneDetect_kCallFuncGetWindowsAreaWeight = 3;
    
    
    /**
     * Tells the two ways a new share window can arise: 0 when the default window is reassigned, 1
     * when an outside window turns up during sharing. Value 0 carries the letter B and value 1 the
     * letter A, so the letters in the comments do not follow numeric order and should not be used
     * to infer a value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowIsAnotherScreenshareType {}
    /**
     * 默认窗口重新指定窗口（B）
     */
    public static final int WindowShare_kWindowShareTypeIsNew = 0;
    /**
     * 共享中发现外部窗口（A）
     */
    public static final int WindowShare_kWindowShareTypeIsAnother = 1;
    /**
     * Names six kinds of share, 1 through 6, starting at 1 so that 0 matches no kind. Window and
     * whole-screen share are 1 and 2, while partial screen comes last at 6 rather than next to
     * them. A range test such as type <= 2 therefore catches only window and desktop share;
     * partial screen needs its own check against 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareType {}
    /**
     * 窗口共享
     */
    public static final int WindowShare_kWindowShareTypeWindow = 1;
    /**
     * 桌面共享
     */
    public static final int WindowShare_kWindowShareTypeScreen = 2;
    /**
     * 白板共享
     */
    public static final int WindowShare_kWindowShareTypeWhiteboard = 3;
    /**
     * 电脑声音共享
     */
    public static final int WindowShare_kWindowShareTypeComputerAudio = 4;
    /**
     * 摄像头共享
     */
    public static final int WindowShare_kWindowShareTypeCamera = 5;
    /**
     * 部分屏幕共享
     */
    public static final int WindowShare_kWindowShareTypePartialScreen = 6;
    /**
     * Marks ten window-state codes, 1 through 10, the values that window-share event 4 below
     * refers to. Begin and end arrive as pairs: 1 then 2 around a resize, and 9 then 10 around a
     * slide show, the last two needing an automatic switch. Restore 5 is the counterpart of
     * minimize 6, code 3 covers a change either into or out of maximized, and close 7 means the
     * window is gone, so no later state should be expected for it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareShareWindowState {}
    /**
     * 窗口状态：窗口即将发生大小变化
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateFrameChangeBegin = 1;
    /**
     * 窗口状态：窗口发生了大小变化
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateFrameChangeEnd = 2;
    /**
     * 窗口状态：窗口状态从最大化到非最大化或从非最大化到最大化
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateMaxMizeChange = 3;
    /**
     * 窗口状态：其他窗口覆盖将要共享的窗口
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateCoverChange = 4;
    /**
     * 窗口状态：窗口从最小化还原
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateRestore = 5;
    /**
     * 窗口状态：窗口最小化
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateMinimize = 6;
    /**
     * 窗口状态：窗口被关闭
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateClose = 7;
    /**
     * 窗口状态：窗口移动
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateMove = 8;
    /**
     * 窗口状态：ppt幻灯片开始播放, 需要自动切换
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStatePresentationBegin = 9;
    /**
     * 窗口状态：ppt幻灯片结束播放，需要自动切换
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStatePresentationEnd = 10;
    /**
     * Marks twelve window-share event codes, 1 through 12, with no 0. Codes 1, 2 and 3 report the
     * outcome of calls from the next set: 1 follows select window (call 1), 2 follows either pause
     * call (2 or 3), and 3 follows get all window info (call 4). Handlers should expect them after
     * those calls. Code 5 updates the set of shared windows and code 9 clears it, and code 10
     * reports the automatic switch tied to states 9 and 10 above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareEvent {}
    /**
     * 通知切换窗口结果，在WindowShare_kCallFuncSelectWindow之后
     */
    public static final int WindowShare_kEventPushWindowShareComplete = 1;
    /**
     * 通知中断窗口共享结果，在WindowShare_kCallFuncPauseInitiatively或者WindowShare_kCallFuncPausePassively之后
     */
    public static final int WindowShare_kEventWindowShareInterruptComplete = 2;
    /**
     * 通知获取窗口信息结果，在WindowShare_kCallFuncGetAllWindowInfo之后
     */
    public static final int WindowShare_kEventGetWindowInfoComplete = 3;
    /**
     * 窗口状态变化(参考: kShareWindowState...)
     */
    public static final int WindowShare_kEventShareWindowStateChange = 4;
    /**
     * 更新共享窗口状态集合
     */
    public static final int WindowShare_kEventShareWindowSet = 5;
    /**
     * 显示共享屏幕音频开关
     */
    public static final int WindowShare_kEventShowShareScreenAudioSwitch = 6;
    /**
     * 显示共享屏幕视频质量开关
     */
    public static final int WindowShare_kEventShowShareScreenVideoQualitySwitch = 7;
    /**
     * DWM切换通知
     */
    public static final int WindowShare_kEventSwitchDWM = 8;
    /**
     * 重置共享窗口
     */
    public static final int WindowShare_kEventShareWindowSetClean = 9;
    /**
     * 窗口自动切换(用于幻灯片开启关闭)
     */
    public static final int WindowShare_kEventWindowShareAutoSwitched = 10;
    /**
     * 共享浮窗关闭
     */
    public static final int WindowShare_kEventWindowShareViewClose = 11;
    /**
     * PPT放幻灯片通知
     */
    public static final int WindowShare_kEventPresentationAutoSwitchTips = 12;
    /**
     * Marks eighteen window-share call codes, 1 through 18. Calls 2 and 3 pause the share actively
     * or passively, and both end in event 2. Calls 7 and 8 start and cancel monitoring of a
     * window, with 9 checking whether a monitored window can still be shared. Calls 10 and 11 feed
     * the block list and its exceptions, 12 updates a blocked window's state, and 13 and 14 read
     * back the count and the final list. Calls 5 and 6 set and read share info as a pair.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareFunc {}
    /**
     * 设置共享窗口, 参数(json)-hwnd
     */
    public static final int WindowShare_kCallFuncSelectWindow = 1;
    /**
     * 主动暂停窗口共享, 参数-bool
     */
    public static final int WindowShare_kCallFuncPauseInitiatively = 2;
    /**
     * 被动暂停窗口共享, 参数-bool
     */
    public static final int WindowShare_kCallFuncPausePassively = 3;
    /**
     * await 获取所有窗口信息
     */
    public static final int WindowShare_kCallFuncGetAllWindowInfo = 4;
    /**
     * 设置共享信息, 参数(json)-hwnd
     */
    public static final int WindowShare_kCallFuncSetShareInfo = 5;
    /**
     * await 获取共享信息
     */
    public static final int WindowShare_kCallFuncGetShareInfo = 6;
    /**
     * 监控窗口
     */
    public static final int WindowShare_kCallFuncMonitorWindow = 7;
    /**
     * 取消监控窗口, 参数 hwnd
     */
    public static final int WindowShare_kCallFuncCancelMonitorWindow = 8;
    /**
     * 监测是否可以共享, 参数 hwnd
     */
    public static final int WindowShare_kCallFuncCheckMonitoredWindowAvailable = 9;
    /**
     * 添加被阻断窗口
     */
    public static final int WindowShare_kCallFuncSetBlockWindowInfo = 10;
    /**
     * 添加自定义可共享窗口，原本Web不允许共享的窗口，现在允许共享，参数 std::string(process_name)或者hwnd
     */
    public static final int WindowShare_kCallFuncSetNeverBlockWindowInfo = 11;
    /**
     * 更新被阻断窗口状态, 参数-hwnd
     */
    public static final int WindowShare_kCallFuncSetBlockWindowState = 12;
    /**
     * 获取被阻断窗口数量，await func
     */
    public static final int WindowShare_kCallFuncGetWindowBlockNum = 13;
    /**
     * 获取最终阻断信息，await func
     */
    public static final int WindowShare_kCallFuncGetFinalBlockWindowList = 14;
    /**
     * 查询PPT是否为演示状态
     */
    public static final int WindowShare_kCallFuncIsWindowPresentationOn = 15;
    /**
     * PPT即将切换DWM
     */
    public static final int WindowShare_kCallFuncSwichDWM = 16;
    /**
     * 共享窗口关闭前"是(是否调用PPT演示切换到编辑模式)"选择通知
     */
    public static final int WindowShare_kCallFuncPresentationBeforeClose = 17;
    /**
     * 共享窗口关闭原因选择
     */
    public static final int WindowShare_kCallFuncCancelState = 18;
    
    /**
     * Encodes the share-audio switch as 0 for off and 1 for on. Converting to a boolean by testing
     * for nonzero treats any other value as on, while testing for equality with 1 treats it as
     * off, so code reading this value should use one rule consistently.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareShareAudioSwitch {}
    /**
     * 共享音频关闭
     */
    public static final int ScreenShare_kShareAudioSwitchOff = 0;
    /**
     * 共享音频开启
     */
    public static final int ScreenShare_kShareAudioSwitchOn = 1;
    /**
     * Marks thirty screen-share event codes, 0 through 29, each value used once. Codes 13 and 14
     * are declared out of numeric order: 14 comes first, then 13, then 15. By value they run 13
     * status about to change, 14 status, 15 status changed, so reading down the list misleads.
     * Events 0, 1 and 2 form a hide, show and finished sequence around completing a share, with 1
     * delayed per its comment. Event 27 reports the status bar that calls 38 and 39 below set and
     * read.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareScreenShareEvent {}
    /**
     * 屏幕共享界面隐藏
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareCompleteWillFire = 0;
    /**
     * 屏幕共享界面显示(延时0.2s)
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareComplete = 1;
    /**
     * 参数为 hwnd number
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareCompleteFireFinished = 2;
    /**
     * 暂停共享屏幕成功 HWND hwnd
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventPauseScreenComplete = 3;
    /**
     * 高帧率模式变化(vip功能)
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenFluentModeChanged = 4;
    /**
     * 屏幕拉伸功能开启
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareStartExtendScreenMode = 5;
    /**
     * 继续共享屏幕 HWND hwnd
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareContinue = 6;
    /**
     * 关闭共享面板，参数 json
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenWebShareWillStart = 7;
    /**
     * web投屏调用start失败
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenWebShareStartFailed = 8;
    /**
     * Web投屏即将开始
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareWillStart = 9;
    /**
     * 投屏模块开启结果 int result
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareDidStart = 10;
    /**
     * 关闭Web投屏入口(开启自定义投屏的时候需要)
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareStop = 11;
    /**
     * 投屏模块结束结果 int result
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareStopFinished = 12;
    /**
     * 其他人Web投屏状态，参数为主持人Web投屏状态或者是否开始某种共享，用来判断是否弹出（主窗口）
     * type， 0：无， 1 ：在开始共享前，2：正在共享，同会场共享客户端共享需要用到
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventOtherUserWebShareStatus = 14;
    /**
     * 其他人Web投屏状态即将变化,参数，type
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventOtherUserWebShareStatusWillChange = 13;
    /**
     * 其他人Web投屏状态已变化,参数，type
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventOtherUserWebShareStatusChanged = 15;
    /**
     * 修改共享主菜单内容, WebShareStatus value
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareStatusChanged = 16;
    /**
     * 显示共享菜单
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowScreenShareMenu = 17;
    /**
     * 是否显示停止共享二次确认弹窗
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowStopShareAlert = 18;
    /**
     * 成功关闭win端声音投屏后的toast文案提示
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowCastCloseSpeakerToast = 19;
    /**
     * 共享菜单顶部进度更新
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowLoadingStatus = 20;
    /**
     * 单屏共享拉伸到多屏共享的Toast
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowShareExtendScreenToast = 21;
    /**
     * 鼠标hover悬停网络信息
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareHoverNetworkInfo = 22;
    /**
     * 点击网络状态hover
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareNetworkCheckClick = 23;
    /**
     * 显示音量过低提示
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowLowVolumeTip = 24;
    /**
     * 共享窗口激活信息广播，透传
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWindowActiveStateChange = 25;
    /**
     * 更新共享追踪信息
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventUpdateShareTracker = 26;
    /**
     * 屏幕共享菜单状态条显示/隐藏
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenStatusBarVisibleChange = 27;
    /**
     * 更新共享浮窗小菜单tips文案
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventFuncSetSmallToolbarTipsInfo = 28;
    /**
     * 功能引导气泡窗
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventFuncShowWebShareGuideTipsSecondStep = 29;
    
    
    /**
     * Marks forty-two screen-share call codes, 0 through 41, each value used once. Codes 29
     * through 33 appear in the order 32, 33, 31, 30, 29; sorted by value they run cancel cast 29,
     * speaker mute state 30, stop cast and stay 31, leave cast room 32, cast status 33. Set and
     * get pairs sit close together: 10 sets and 9 reads whether the menu was closed from the
     * toolbar, 38 sets and 39 reads status-bar visibility, 27 sets and 28 reads the audio channel.
     * Call 40 sets tips that event 28 carries.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareScreenShareCallFunc {}
    /**
     * 发起共享屏幕
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncPushScreenShare = 0;
    /**
     * 暂停共享屏幕
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncPauseScreenShare = 1;
    /**
     * await 共享屏幕是否启动(既开启共享屏幕或者开启Web投屏), 该接口返回false时需要二次确认
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallIsScreenShare = 2;
    /**
     * await 共享屏幕是否被暂停
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallIsScreenSharePaused = 3;
    /**
     * await 清除共享屏幕状态
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallClearScreenShareStatus = 4;
    /**
     * await 查询是否正在共享屏幕
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallQueryScreenShareStatus = 5;
    /**
     * await 查询共享屏幕是否处于可以被恢复的暂停状态
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallQueryScreenSharePauseStatus = 6;
    /**
     * await 启用外部采集设备
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncEnableExternalCaptureDevice = 7;
    /**
     * 处理外部采集数据, 参数 string json
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncHandleExternalCaptureDataCome = 8;
    /**
     * await 获取是否通过工具栏关闭了共享菜单
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetCloseScreenShareMenuByToolBar = 9;
    /**
     * 设置是否通过工具栏关闭共享菜单
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetCloseScreenShareMenuByToolBar = 10;
    /**
     * await 设置高帧率功能(vip功能)，开关，bool
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncEnableScreenFluentMode = 11;
    /**
     * await 获取高帧率功能(vip功能)状态，bool
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetIsScreenFluentModeEnabled = 12;
    /**
     * await 关闭高帧率功能
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncResetScreenFluentMode = 13;
    /**
     * 处理外部设备更新, 参数 string json
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncHandleDeviceExternalUpdate = 14;
    /**
     * 查询共享暂停的原因
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetScreenPauseReason = 15;
    /**
     * await 共享屏幕拉伸功能开启
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStartExtendScreenMode = 16;
    /**
     * await 获取共享音频能力(是否支持，是否默认开启，参与人数等)
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetShareAudioAbility = 17;
    /**
     * await 继续共享屏幕(保留web共享的url，或投屏转向屏幕共享)
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncContinueScreenShare = 18;
    /**
     * await 重启共享(再次共享屏幕，停止web共享)
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncRestartScreenShare = 19;
    /**
     * await 判断是否可以发起web共享,参数 string json 默认1:入会 2：分享
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCanStartWebShare = 20;
    /**
     * await 发起web投屏成功
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStartWebShareAbilitySuccess = 21;
    /**
     * await 发起web投屏失败
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStartWebShareAbilityFailed = 22;
    /**
     * Web投屏已开始
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncWebShareDidStart = 23;
    /**
     * 更新web投屏的状态, value
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncUpdateWebShareStatus = 24;
    
    /**
     * 关闭web投屏
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncUpdateWebShareStop = 25;
    /**
     * await 是否开启了web共享
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetIsWebSharingBySelf = 26;
    /**
     * 设置共享音频
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetShareAudioChannel = 27;
    /**
     * await 获取共享音频状态(是否在共享状态栏)
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetShareAudioChannel = 28;
    /**
     * 投屏到win端停止共享
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncLeaveCastRoom = 32;
    /**
     * await 是否开启了声音投屏
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetCastStatus = 33;
    /**
     * 声音投屏场景下，不停止web共享，只关闭音频
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStopCastAndStay = 31;
    /**
     * await 发起投屏的时候需要缓存当前扬声器状态并关闭，最后退出投屏后，回复缓存的扬声器状态
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetSpeakerMuteState = 30;
    /**
     * 关闭投屏 type, StopWebShareResultCode
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCancelCast  = 29;
    /**
     * 检查是否开启屏幕拉伸，如果没开启弹窗
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCheckExtendScreen  = 34;
    /**
     * 网速悬停，不再隐藏工具栏, hwnd
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncHoverNetworkInfo  = 35;
    /**
     * 网速click，不再隐藏工具栏, hwnd
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncNetworkCheckClick  = 36;
    /**
     * 共享窗口激活状态变化
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncOnWindowActiveChange  = 37;
    /**
     * 更新共享状态条显示
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncUpdateScreenStatusBarVisible  = 38;
    /**
     * await 获取共享状态条是否显示
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetScreenStatusBarVisible = 39;
    /**
     * 设置共享浮窗小菜单tips文案
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetSmallToolbarTipsInfo = 40;
    /**
     * 将Web投屏引导气泡弹窗到小状态条, push -> pop <-> show
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncShowWebshareGuideTipsInToolbar = 41;
    
}
