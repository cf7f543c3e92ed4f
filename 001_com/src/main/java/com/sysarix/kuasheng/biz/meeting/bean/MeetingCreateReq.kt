package com.sysarix.kuasheng.biz.meeting.bean

/**
 * Nullable text fields default to null, but password defaults to an empty string; remindTime below
 * 0 means no reminder, roomType and meetingSource default to 10.
 */
data class MeetingCreateReq(
    var meetingSubject:String? = null,//会议主题
    var meetingBeginTime:String? =null, //会议开始时间
    var meetingEndTime:String? =null,// 会议结束时间
    var assistantHolders:MutableList<String>? = null,// 文件共享权限操作人数组;corporateId:userId
    var organizerNumber:String? =null,//会议主持人；corporateId:userId
    var remindTime:Int = 0,//会议提醒时间，当参数值小于 0（如-1）代表不提醒；当参数大于等于 0 表示开始会议后经过 remind_time 分钟不开始视频会议进行提醒
    var description:String? =null,
    var attendeesNumberList:MutableList<String>? =null,//会议参会人列表
    var compData: CompData? = null,//微信会议卡片透传的数据
    var roomType:Int = 10,//会议设置： 1:会议前静音 2:进入会议自动静音 3:入会提示 20:只允许会议主持人入会 11:开启高清会议 12:关闭云录制 13: 关闭电子白板 14: 关闭聊天窗 10:开启手机镜头  设置密码： 100:开启密码入会
    var password:String? ="",//密码
    var meetingSource:Int = 10,//10:非企业微信 20:企业微信
    var settingsVO: SettingVo? =null ,
    var liveConfigVO:LiveConfigVO?=null,
    var enableLive:Boolean=false,//是否开启视频会议直播
    var quickMeeting:Int? =null, //是否为快速会议（快速会议无主持人）
)
