/*
 * Holds two int counters and a list of GroupMember entries. Unlike the other models it is not
 * Serializable, and getMemberList returns the stored list itself, which is null until set.
 */
package com.sysarix.kimlib.sdk.models;

import java.util.ArrayList;

public class GroupMemberDetailList {

    private int host;
    private int tourist;
    private ArrayList<GroupMember> memberList;

    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public int getTourist() {
        return tourist;
    }

    public void setTourist(int tourist) {
        this.tourist = tourist;
    }

    public ArrayList<GroupMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(ArrayList<GroupMember> memberList) {
        this.memberList = memberList;
    }
}
