/*
 * Serializable value object describing a request to close task activities: close all, force, a
 * module id, a limit to modules kept alive without an activity, and a position. Each constructor
 * sets only the fields it takes. The rest stay false, null or 0 until a setter changes them.
 * toString renders every field for logging.
 */
package com.sysarix.kuasheng.biz.h5.keepalive;

import java.io.Serializable;

public class CloseTaskAtyEvent implements Serializable {

    private boolean isAll;
    private boolean isForce;
    private String closeModuleId;
    private boolean onlyNotActivityAlive; //只关闭后台保活的应用
    /**
     * Set only through setPos; no constructor takes it.
     */
    private int pos;

    public CloseTaskAtyEvent() {
    }

    public CloseTaskAtyEvent(boolean isAll) {
        this.isAll = isAll;
    }

    public CloseTaskAtyEvent(String closeModuleId, boolean isAll, boolean isForce) {
        this.isAll = isAll;
        this.isForce = isForce;
        this.closeModuleId = closeModuleId;
    }
    /**
     * Overloads differ by argument order: ("m1", true) reaches this one and sets isAll, while
     * (true, "m1") reaches the constructor below and sets onlyNotActivityAlive instead.
     */
    public CloseTaskAtyEvent(String closeModuleId, boolean isAll) {
        this.isAll = isAll;
        this.closeModuleId = closeModuleId;
    }

    public CloseTaskAtyEvent(boolean onlyNotActivityAlive, String closeModuleId) {
        this.onlyNotActivityAlive = onlyNotActivityAlive;
        this.closeModuleId = closeModuleId;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public String getCloseModuleId() {
        return closeModuleId;
    }

    public void setCloseModuleId(String closeModuleId) {
        this.closeModuleId = closeModuleId;
    }

    public boolean isOnlyNotActivityAlive() {
        return onlyNotActivityAlive;
    }

    public void setOnlyNotActivityAlive(boolean onlyNotActivityAlive) {
        this.onlyNotActivityAlive = onlyNotActivityAlive;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        return "CloseTaskAtyEvent{" +
                "isAll=" + isAll +
                ", isForce=" + isForce +
                ", closeModuleId='" + closeModuleId + '\'' +
                ", onlyNotActivityAlive=" + onlyNotActivityAlive +
                ", pos=" + pos +
                '}';
    }
}
