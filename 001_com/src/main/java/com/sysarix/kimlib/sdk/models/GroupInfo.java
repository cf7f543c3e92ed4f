package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * A group as the IM core knows it; the flags are ints as the core reports them (1 = set).
 */
public class GroupInfo implements Serializable {

    private long groupId;                 // 群id
    private int type;                     // 群类型
    private long creator;                 // 创建人
    private long owner;                   // 群主
    private String name;                  // 群名称
    private String icon;                  // 群头像
    private int muteMode;                 // 禁言模式
    private int memberCount;              // 成员数
    private int memberValid;              // 自己是否为有效成员
    private long createTime;              // 创建时间
    private long updateTime;              // 更新时间
    private int inviteMode;               // 邀请模式
    private int beinviteMode;             // 被邀请模式
    private String announcement;          // 群公告
    private String introduction;          // 群介绍
    private String ext = "";              // 扩展信息
    private int validFlag;                // 群是否有效
    private int guestCount;               // 访客数

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreator() {
        return creator;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getMuteMode() {
        return muteMode;
    }

    public void setMuteMode(int muteMode) {
        this.muteMode = muteMode;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMemberValid() {
        return memberValid;
    }

    public void setMemberValid(int memberValid) {
        this.memberValid = memberValid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getInviteMode() {
        return inviteMode;
    }

    public void setInviteMode(int inviteMode) {
        this.inviteMode = inviteMode;
    }

    public int getBeinviteMode() {
        return beinviteMode;
    }

    public void setBeinviteMode(int beinviteMode) {
        this.beinviteMode = beinviteMode;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }
}
