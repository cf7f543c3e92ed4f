/*
 * Plain holder for one group notification, made only of public mutable fields and four static
 * nested holders, with no methods. Unset fields keep the Java defaults of 0, false or null. The
 * nested classes are static, so they can be created without an outer instance, and they are linked
 * in through data, groupInfo, changeInfoList and userInfoList.
 */
package com.sysarix.kuasheng.im.model;

import java.util.List;

/**
 * 群聊的通知类消息类
 */
public class GroupNotificationBean {


    public String groupName;


    public String content;                // 通知内容
    /**
     * Boxed Long, so it can be null, unlike primitive time fields such as applyTime and optTime.
     */
    public Long createTime;               // 发送时间
    public int noticeType;                // 通知类型
    public int optType;                   // 消息操作类型
    public long groupId;
    public long owner;                    // 群主的用户
    public long optUserId;                // 操作用户id
    public String optUserName;            // 操作用户名字


    public long applyUserId;        //	用户id
    public long applyTime;          //	申请时间
    public long approvedUserId;
    /**
     * The three id lists and userInfoList are null until filled; nothing here keeps them
     * consistent with each other or with inGroupCount and outGroupCount.
     */
    public List<Long> memberIds;
    public List<Long> inMemberIdList;
    public List<Long> outMemberIdList;
    public List<UserInfoListDTO> userInfoList;

    //群公告
    public GroupAnnounceDTO data;

    public GroupInfoDTO groupInfo;
    public List<GroupInfoUpdateDTO> changeInfoList;
    public int syncHistroyMsgFlag;          //同步团队最近消息标志

    public long inviterId;                 //	邀请者id
    public int inviteNum;
    public String inviteUserName;

    public int globalGroupMute;
    public int groupType;                  // 群类型

    public long optTime;
    public long creator;
    public long newOwnerUserId;

    public int inGroupCount;
    public int outGroupCount;
    public boolean automaticDismiss;


    /**
     * Nested holder referenced by the outer data field; its optUserId is boxed and may be null.
     */
    public static class GroupAnnounceDTO {
        public long teamAnnouncementId;
        public long teamId;
        public int teamType;
        public int optType;
        public Long optUserId;
        public String optUserNumber;
        public String contentSimple;
        public String releaseNumber;
    }

    public static class GroupInfoUpdateDTO {
        public int changeType;                  // 群通知消息的修改类型
        public String changeContent;            // 群通知消息的修改详情
    }

    /**
     * Per-user holder used in userInfoList; all fields are public and set without checks.
     */
    public static class UserInfoListDTO {
        public long userId;
        public String accountId;
        public String userName;
        public String icon;
        public int appId;
        public int entId;
        public int gender;                 //	性别
        public int userState;                //	用户状态
        public int userType;
        public int vip;
        public String ext;
        public String sign;
        public int globalGroupMute;
        public int globalRecvMsgOpt;
        public int notDisturb;
        public long notDisturbStartTime;
        public long notDisturbEndTime;
    }

    /**
     * Holder for groupInfo; its owner and creator are separate from the outer class's owner and
     * creator fields, and nothing here keeps the two sets in step.
     */
    public static class GroupInfoDTO {
        public String icon;
        public int enabledFlag;
        public int memberCount;//群人数
        public String name;   //群名
        public int muteMode;  //	群禁言模式
        public int inviteMode;  //	群邀请模式
        public String introduction;
        public String announcement;
        public String ext;             //群拓展信息
        public int type;               //群类型
        public int beinviteMode;
        public long owner;          //	群主的用户
        public long creator;        //	创建者
        public long id;
    }
}
