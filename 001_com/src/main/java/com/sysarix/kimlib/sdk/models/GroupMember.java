package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * One member of a group; remarks is the member's own name for the group.
 */
public class GroupMember implements Serializable {

    private long groupId;                 // 群id
    private long userId;                  // 用户id
    private String name;                  // 名称
    private String accountId;             // 工号
    private String icon;                  // 头像
    private int roleLevel;                // 角色
    private String remarks;               // 群备注
    private long joinTime;                // 入群时间
    private String ext = "";              // 扩展信息

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
