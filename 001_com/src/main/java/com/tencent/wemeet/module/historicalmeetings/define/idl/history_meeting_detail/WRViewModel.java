/*
 * Holds only constants for a history meeting detail view model: int ids and String keys, with no
 * methods, no state and nothing that needs an instance. The int fields in the property block carry
 * names with kMap, kArray or kShow. The String fields declared near a kMap id repeat its cell
 * name, such as CellDesc or CellTitle, and name the entries inside that map; the CellIdea keys
 * come just before their kMapCellIdea id rather than after it. The int fields in the action block
 * carry names starting with Action_. Every field is public static final and set from a literal, so
 * each is a compile-time constant that Java copies into any class that reads it, and a changed
 * value reaches that class only after it is recompiled. No two int constants here share a value.
 */
package com.tencent.wemeet.module.historicalmeetings.define.idl.history_meeting_detail;

/**
 * Every String key's value is its field name with the leading Prop_ removed and the underscore
 * after HistoryMeetingDetail dropped, so Prop_HistoryMeetingDetail_CellDocFields_kStringDocTitle
 * holds HistoryMeetingDetailCellDocFields_kStringDocTitle, and a key's value can be read straight
 * off its name. The int ids follow no such rule. Their values, such as 268012, 1063682 and 430359,
 * are neither in order nor derived from the name, so each one has to be looked up here. The class
 * declares no constructor, so Java supplies the implicit public one, but every member is static
 * and none needs it.
 */
public class WRViewModel {
    /* property */

    // 会议描述 item
    public static final int Prop_HistoryMeetingDetail_kMapCellDesc = 268012;
    // 会议时长内容
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kStringCellMeetingDescElapsedTimeContent = "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescElapsedTimeContent";
    // 会议时长
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kStringCellMeetingDescElapsedTimeTitle = "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescElapsedTimeTitle";
    // 加入时间
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kStringCellMeetingDescJoinTimeContent = "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescJoinTimeContent";
    // 加入时间
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kStringCellMeetingDescJoinTimeTitle = "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescJoinTimeTitle";
    // 会议密码内容
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kStringCellMeetingDescMeetingPasswordContent = "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescMeetingPasswordContent";
    // 会议密码
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kStringCellMeetingDescMeetingPasswordTitle = "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescMeetingPasswordTitle";
    // 是否显示会议密码
    public static final String Prop_HistoryMeetingDetail_CellDescFields_kBooleanCellMeetingDescMeetingPasswordVisible = "HistoryMeetingDetailCellDescFields_kBooleanCellMeetingDescMeetingPasswordVisible";
    // 聊天记录 item
    public static final int Prop_HistoryMeetingDetail_kMapCellChatRecord = 1063682;
    // 聊天记录内容1， item
    public static final String Prop_HistoryMeetingDetail_CellChatRecordFields_kStringMsgContent1 = "HistoryMeetingDetailCellChatRecordFields_kStringMsgContent1";
    // 聊天记录内容2， item
    public static final String Prop_HistoryMeetingDetail_CellChatRecordFields_kStringMsgContent2 = "HistoryMeetingDetailCellChatRecordFields_kStringMsgContent2";
    // 聊天记录发送者1， item
    public static final String Prop_HistoryMeetingDetail_CellChatRecordFields_kStringMsgSender1 = "HistoryMeetingDetailCellChatRecordFields_kStringMsgSender1";
    // 聊天记录发送者2， item
    public static final String Prop_HistoryMeetingDetail_CellChatRecordFields_kStringMsgSender2 = "HistoryMeetingDetailCellChatRecordFields_kStringMsgSender2";
    // 显示更多按钮的 tips， item
    public static final String Prop_HistoryMeetingDetail_CellChatRecordFields_kStringShowMoreContentTips = "HistoryMeetingDetailCellChatRecordFields_kStringShowMoreContentTips";
    // 是否显示更多按钮， item
    public static final String Prop_HistoryMeetingDetail_CellChatRecordFields_kBooleanShowMoreContent = "HistoryMeetingDetailCellChatRecordFields_kBooleanShowMoreContent";
    // 云录制 item
    public static final int Prop_HistoryMeetingDetail_kMapCellCloudRecord = 430359;
    // 是否显示回放设置，item
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kBooleanCellCloudRecordReplaySettingVisible = "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordReplaySettingVisible";
    // 回放设置 title
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordReplaySettingTitle = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordReplaySettingTitle";
    // 回放设置 content
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordReplaySettingContent = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordReplaySettingContent";
    // 云文件是否转码完成
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kBooleanCellCloudRecordCloudFileConvertComplete = "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCloudFileConvertComplete";
    // 总数
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kIntegerCellCloudRecordRecordTotalNumber = "HistoryMeetingDetailCellCloudRecordFields_kIntegerCellCloudRecordRecordTotalNumber";
    // 文件的封面图片路径
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordCoverPath = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordCoverPath";
    // 封面图片是否下载完成
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kBooleanCellCloudRecordCoverDownloaded = "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCoverDownloaded";
    // 发言人的姓名1
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordSpeaker1 = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordSpeaker1";
    // 发言人的姓名2
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordSpeaker2 = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordSpeaker2";
    // 对应的内容1
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordContent1 = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordContent1";
    // 对应的内容2
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordContent2 = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordContent2";
    // 显示更多按钮的 tips
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordShowMoreContentTips = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordShowMoreContentTips";
    // 是否显示更多按钮
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kBooleanCellCloudRecordShowMoreContent = "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordShowMoreContent";
    // 云文件转码提示文案
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kStringCellCloudRecordCloudFileConvertWording = "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordCloudFileConvertWording";
    // 回放会议纪要第一行是否可见
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kBooleanCellCloudRecordMinutesFirstVisible = "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordMinutesFirstVisible";
    // 回放会议纪要第二行是否可见
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordFields_kBooleanCellCloudRecordMinutesSecondVisible = "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordMinutesSecondVisible";
    // 云录制推荐回放 item
    public static final int Prop_HistoryMeetingDetail_kMapCellCloudRecordRecommend = 619199;
    // 云录制推荐回放 title
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordRecommendFields_kStringTitle = "HistoryMeetingDetailCellCloudRecordRecommendFields_kStringTitle";
    // 云录制推荐回放 desc
    public static final String Prop_HistoryMeetingDetail_CellCloudRecordRecommendFields_kStringDesc = "HistoryMeetingDetailCellCloudRecordRecommendFields_kStringDesc";
    // 文档 item
    public static final int Prop_HistoryMeetingDetail_kMapCellDoc = 744690;
    // 文档标题
    public static final String Prop_HistoryMeetingDetail_CellDocFields_kStringDocTitle = "HistoryMeetingDetailCellDocFields_kStringDocTitle";
    // 文档描述
    public static final String Prop_HistoryMeetingDetail_CellDocFields_kStringDocDesc = "HistoryMeetingDetailCellDocFields_kStringDocDesc";
    // 文档类型
    public static final String Prop_HistoryMeetingDetail_CellDocFields_kIntegerDocType = "HistoryMeetingDetailCellDocFields_kIntegerDocType";
    // 控制是否显示 添加文档
    public static final String Prop_HistoryMeetingDetail_CellDocFields_kBooleanShowAddDoc = "HistoryMeetingDetailCellDocFields_kBooleanShowAddDoc";
    // 控制添加文档时，显示什么 tips
    public static final String Prop_HistoryMeetingDetail_CellDocFields_kStringAddDocTips = "HistoryMeetingDetailCellDocFields_kStringAddDocTips";
    // 显示实时会议详情列表菜单
    public static final int Prop_HistoryMeetingDetail_kShowLiveDetailListMenu = 309371;
    // 显示本地录制详情列表菜单
    public static final int Prop_HistoryMeetingDetail_kShowLocalRecordDetailListMenu = 585819;
    // 本地录制 item
    public static final int Prop_HistoryMeetingDetail_kMapCellLocalRecordInfo = 917258;
    // 录制文件的 filepath
    public static final String Prop_HistoryMeetingDetail_CellLocalRecordInfoFields_kStringFileFullPath = "HistoryMeetingDetailCellLocalRecordInfoFields_kStringFileFullPath";
    // 本地录制 id
    public static final String Prop_HistoryMeetingDetail_CellLocalRecordInfoFields_kStringId = "HistoryMeetingDetailCellLocalRecordInfoFields_kStringId";
    // 本地录制 title
    public static final String Prop_HistoryMeetingDetail_CellLocalRecordInfoFields_kStringTitle = "HistoryMeetingDetailCellLocalRecordInfoFields_kStringTitle";
    // 本地录制 desc
    public static final String Prop_HistoryMeetingDetail_CellLocalRecordInfoFields_kStringDesc = "HistoryMeetingDetailCellLocalRecordInfoFields_kStringDesc";
    // 本地录制 开始时间
    public static final String Prop_HistoryMeetingDetail_CellLocalRecordInfoFields_kStringStartTime = "HistoryMeetingDetailCellLocalRecordInfoFields_kStringStartTime";
    // 实时会议 item
    public static final int Prop_HistoryMeetingDetail_kMapCellLiveInfo = 719226;
    // 播放的 url
    public static final String Prop_HistoryMeetingDetail_CellLiveInfoFields_kStringPlayUrl = "HistoryMeetingDetailCellLiveInfoFields_kStringPlayUrl";
    // 实时会议 title
    public static final String Prop_HistoryMeetingDetail_CellLiveInfoFields_kStringTitle = "HistoryMeetingDetailCellLiveInfoFields_kStringTitle";
    // 实时会议 desc
    public static final String Prop_HistoryMeetingDetail_CellLiveInfoFields_kStringDesc = "HistoryMeetingDetailCellLiveInfoFields_kStringDesc";
    // 实时会议 开始时间
    public static final String Prop_HistoryMeetingDetail_CellLiveInfoFields_kStringStartTime = "HistoryMeetingDetailCellLiveInfoFields_kStringStartTime";
    // 工具条 AppList
    public static final int Prop_HistoryMeetingDetail_kArrayToolbarAppList = 900436;
    // app name
    public static final String Prop_HistoryMeetingDetail_ToolbarAppListFields_kStringToolbarItemName = "HistoryMeetingDetailToolbarAppListFields_kStringToolbarItemName";
    // icon
    public static final String Prop_HistoryMeetingDetail_ToolbarAppListFields_kStringToolbarItemIcon = "HistoryMeetingDetailToolbarAppListFields_kStringToolbarItemIcon";
    // icon type
    public static final String Prop_HistoryMeetingDetail_ToolbarAppListFields_kIntegerToolbarItemIconType = "HistoryMeetingDetailToolbarAppListFields_kIntegerToolbarItemIconType";
    // 该 item 是否为原生实现
    public static final String Prop_HistoryMeetingDetail_ToolbarAppListFields_kBooleanToolbarItemIsNative = "HistoryMeetingDetailToolbarAppListFields_kBooleanToolbarItemIsNative";
    // error 信息
    public static final int Prop_HistoryMeetingDetail_kMapStateError = 293033;
    // error msg
    public static final String Prop_HistoryMeetingDetail_StateErrorFields_kStringErrorMsg = "HistoryMeetingDetailStateErrorFields_kStringErrorMsg";
    // load again msg
    public static final String Prop_HistoryMeetingDetail_StateErrorFields_kStringLoadAgainMsg = "HistoryMeetingDetailStateErrorFields_kStringLoadAgainMsg";
    // 未参会提示 item
    public static final int Prop_HistoryMeetingDetail_kMapCellNotJoinTips = 276932;
    // 未参会提示 desc
    public static final String Prop_HistoryMeetingDetail_CellNotJoinTipsFields_kStringDesc = "HistoryMeetingDetailCellNotJoinTipsFields_kStringDesc";
    // 内容行数， item
    public static final String Prop_HistoryMeetingDetail_CellIdeaFields_kIntegerContentLineNum = "HistoryMeetingDetailCellIdeaFields_kIntegerContentLineNum";
    // 会后总结内容是否为空
    public static final String Prop_HistoryMeetingDetail_CellIdeaFields_kBooleanIsEmpty = "HistoryMeetingDetailCellIdeaFields_kBooleanIsEmpty";
    // item 添加会后总结内容文案
    public static final String Prop_HistoryMeetingDetail_CellIdeaFields_kStringAddContentPrompt = "HistoryMeetingDetailCellIdeaFields_kStringAddContentPrompt";
    // 图片本地路径
    public static final String Prop_HistoryMeetingDetail_CellIdeaFields_kStringImagePath = "HistoryMeetingDetailCellIdeaFields_kStringImagePath";
    // 图片是否下载完成
    public static final String Prop_HistoryMeetingDetail_CellIdeaFields_kBooleanImagePathDownloaded = "HistoryMeetingDetailCellIdeaFields_kBooleanImagePathDownloaded";
    // item 会后总结(内容)
    public static final String Prop_HistoryMeetingDetail_CellIdeaFields_kStringContent = "HistoryMeetingDetailCellIdeaFields_kStringContent";
    // 会后总结 item
    public static final int Prop_HistoryMeetingDetail_kMapCellIdea = 327534;
    // header 标题
    public static final String Prop_HistoryMeetingDetail_CellHeaderFields_kStringCellHeaderCellTitle = "HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTitle";
    // header 描述
    public static final String Prop_HistoryMeetingDetail_CellHeaderFields_kStringCellHeaderCellDesc = "HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellDesc";
    // header 总数
    public static final String Prop_HistoryMeetingDetail_CellHeaderFields_kStringCellHeaderCellTotalNumber = "HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTotalNumber";
    // 是否显示右箭头
    public static final String Prop_HistoryMeetingDetail_CellHeaderFields_kBooleanCellHeaderShowRightArrow = "HistoryMeetingDetailCellHeaderFields_kBooleanCellHeaderShowRightArrow";
    // Cell header item
    public static final int Prop_HistoryMeetingDetail_kMapCellHeader = 931011;
    // 会议题目
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMeetingSubject = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingSubject";
    // 内部会议类型
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleInternalMeetingType = "HistoryMeetingDetailCellTitleFields_kStringCellTitleInternalMeetingType";
    // 是否是内部会议
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kBooleanCellTitleIsInternalMeeting = "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleIsInternalMeeting";
    // 会议号内容
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMeetingCode = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingCode";
    // 会议组织者信息
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMeetingOwnerContent = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerContent";
    // 会议开始时间
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleBeginTime = "HistoryMeetingDetailCellTitleFields_kStringCellTitleBeginTime";
    // 会议组织者 title
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMeetingOwnerTitle = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerTitle";
    // 会议类型
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMeetingType = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingType";
    // 成员列表显示内容
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMemberListContent = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMemberListContent";
    // 会议组织者头像信息
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kPtrCellTitleOwnerAvatarInfo = "HistoryMeetingDetailCellTitleFields_kPtrCellTitleOwnerAvatarInfo";
    // 参与成员头像信息列表
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kPtrCellTitleAttendeeAvatarInfoList = "HistoryMeetingDetailCellTitleFields_kPtrCellTitleAttendeeAvatarInfoList";
    // 成员列表是否可见
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kBooleanCellTitleMemberListVisible = "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMemberListVisible";
    // 成员列表 title
    public static final String Prop_HistoryMeetingDetail_CellTitleFields_kStringCellTitleMeetingMemberTitle = "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingMemberTitle";
    // 会议主题相关信息
    public static final int Prop_HistoryMeetingDetail_kMapCellTitle = 1020691;
    /* end property */

    /* action */

    // 实时会议-播放录制 点击事件
    public static final int Action_HistoryMeetingDetail_kPlayLiveDetail = 179836;
    // 关闭云录制引导
    public static final int Action_HistoryMeetingDetail_kCloseCloudRecordGuide = 969566;
    // 点击部分文字进行 copy,一个 Action 可能被频繁调用;例如会议号，会议密码;
    public static final int Action_HistoryMeetingDetail_kCopyMeetingCode = 348673;
    /**
     * Separate id from kCopyMeetingCode (348673 against 503049), so the two copy actions the
     * comment above describes differ by value alone. By name the password copy goes with the
     * CellDescFields password title, content and visibility entries. Those are String keys inside
     * the kMapCellDesc map (268012), not ids of their own.
     */
    public static final int Action_HistoryMeetingDetail_kCopyMeetingPassword = 503049;
    /**
     * By name this goes with StateErrorFields_kStringLoadAgainMsg, a key inside the kMapStateError
     * map (293033). Its value 1094094 shares the leading digits 1094 with kRouterToExportMembers
     * (1094916), so the two are easy to confuse when read or typed, though the values differ.
     */
    public static final int Action_HistoryMeetingDetail_kLoadAgain = 1094094;
    /**
     * First of three cloud record routing ids, with kRouterToCloudRecordDetail and
     * kRouterToCloudRecordList just below. The guide it names also appears in
     * kCloseCloudRecordGuide (969566), a distinct id, so routing to the guide and closing it are
     * two separate action values.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToCloudRecordGuide = 419379;
    /**
     * The values in this group, 419379, 587829 and 1009289, are not consecutive. No id can be
     * computed from a neighbour, so any new member of the group needs its own literal.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToCloudRecordDetail = 587829;
    /**
     * By name this relates to the kMapCellCloudRecord item (430359) and its
     * kIntegerCellCloudRecordRecordTotalNumber key. It also relates to
     * kRouterToRecordReplaySetting further down, which sits outside this group even though its
     * name concerns replay settings, matching the kBooleanCellCloudRecordReplaySettingVisible key
     * of the same cloud record map.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToCloudRecordList = 1009289;
    // 点击聊天记录的查看全部，路由到聊天记录列表
    public static final int Action_HistoryMeetingDetail_kRouterToChatRecord = 620267;
    // 路由到补充想法的编辑栏
    public static final int Action_HistoryMeetingDetail_kRouterToMeetingIdea = 109898;
    /**
     * Unlike the other action names, this one carries kInteger after the k prefix, yet the field
     * is an int literal like every other action here; that part of the name does not change its
     * Java type. By name it goes with the kArrayToolbarAppList property (900436), the only
     * property id in this class named kArray. It also pairs with kRouterToShowAllToolbarAppList at
     * the end of the block.
     */
    public static final int Action_HistoryMeetingDetail_kIntegerRouterToToolbarAppItem = 893467;
    // 路由到文档详情界面
    public static final int Action_HistoryMeetingDetail_kRouterToDocs = 248091;
    /**
     * Routing id for live detail, distinct from kPlayLiveDetail (179836) at the top of the action
     * block. By name both concern the kMapCellLiveInfo item (719226) and the
     * kShowLiveDetailListMenu property (309371). All four of these values differ.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToLiveDetail = 813353;
    /**
     * Local record counterpart of the live detail id just above. By name it goes with
     * kMapCellLocalRecordInfo (917258) and kShowLocalRecordDetailListMenu (585819), both distinct
     * from this id (435455).
     */
    public static final int Action_HistoryMeetingDetail_kRouterToLocalRecordDetail = 435455;
    /**
     * In this class the meeting subject exists otherwise only as the String key
     * CellTitleFields_kStringCellTitleMeetingSubject inside kMapCellTitle (1020691). This action
     * is therefore the only int id whose name refers to the subject.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToMeetingSubjectDetail = 226187;
    /**
     * At 1094916 this is the largest value in the class. By name it relates to the member entries
     * of the title map: MemberListContent, MemberListVisible, MeetingMemberTitle and the attendee
     * avatar list key.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToExportMembers = 1094916;
    // 会议回放设置 list 点击跳转
    public static final int Action_HistoryMeetingDetail_kRouterToRecordReplaySetting = 891634;
    /**
     * Last constant in the action block, after which the class ends. By name it pairs with
     * kIntegerRouterToToolbarAppItem: that id concerns a single toolbar app item, while this one
     * covers the whole kArrayToolbarAppList.
     */
    public static final int Action_HistoryMeetingDetail_kRouterToShowAllToolbarAppList = 598388;
    /* end action */
}
