/*
 * Serializable snapshot of unread totals, handed to OnConversationListener with every conversation
 * change and deletion. Five int counters split unread messages by kind, and three booleans carry
 * red-dot flags for one-to-one, group and group-mention categories. Setters store values as given.
 * Nothing derives totalUnreadCount from the parts or checks that they add up, so whoever builds
 * the object sets each field.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

public class ConvUnreadCount implements Serializable {

    /**
     * An unset counter reads 0, the int default, so an untouched field cannot be told apart from a
     * real zero.
     */
    private int totalUnreadCount;
    private int groupAtMeUnreadCount;
    private int specialUnreadCount;
    private int p2pUnreadCount;
    private int groupUnreadCount;
    /**
     * These red-dot flags are independent of the counters; a true flag with a zero count is not
     * prevented here.
     */
    private boolean p2pUnreadRedTip;
    private boolean groupUnreadRedTip;
    private boolean groupAtMeRedTip;

    public int getTotalUnreadCount() {
        return totalUnreadCount;
    }

    public void setTotalUnreadCount(int totalUnreadCount) {
        this.totalUnreadCount = totalUnreadCount;
    }

    public int getGroupAtMeUnreadCount() {
        return groupAtMeUnreadCount;
    }

    public void setGroupAtMeUnreadCount(int groupAtMeUnreadCount) {
        this.groupAtMeUnreadCount = groupAtMeUnreadCount;
    }

    public int getSpecialUnreadCount() {
        return specialUnreadCount;
    }

    public void setSpecialUnreadCount(int specialUnreadCount) {
        this.specialUnreadCount = specialUnreadCount;
    }

    public int getP2pUnreadCount() {
        return p2pUnreadCount;
    }

    public void setP2pUnreadCount(int p2pUnreadCount) {
        this.p2pUnreadCount = p2pUnreadCount;
    }

    public int getGroupUnreadCount() {
        return groupUnreadCount;
    }

    public void setGroupUnreadCount(int groupUnreadCount) {
        this.groupUnreadCount = groupUnreadCount;
    }

    public boolean isP2pUnreadRedTip() {
        return p2pUnreadRedTip;
    }

    public void setP2pUnreadRedTip(boolean p2pUnreadRedTip) {
        this.p2pUnreadRedTip = p2pUnreadRedTip;
    }

    public boolean isGroupUnreadRedTip() {
        return groupUnreadRedTip;
    }

    public void setGroupUnreadRedTip(boolean groupUnreadRedTip) {
        this.groupUnreadRedTip = groupUnreadRedTip;
    }

    public boolean isGroupAtMeRedTip() {
        return groupAtMeRedTip;
    }

    public void setGroupAtMeRedTip(boolean groupAtMeRedTip) {
        this.groupAtMeRedTip = groupAtMeRedTip;
    }
}
