/*
 * Serializable pair of a user id and an int role level. The accessors are named getUserID and
 * setUserID, so JavaBeans introspection sees the property as userID while the field is userId.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * socket--更改群成员角色返回参数
 */
public class GroupMemberRole implements Serializable {

    private long userId;        // 用户ID
    private int roleLevel;      // 角色

    public long getUserID() {
        return userId;
    }

    public void setUserID(long userId) {
        this.userId = userId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

}
