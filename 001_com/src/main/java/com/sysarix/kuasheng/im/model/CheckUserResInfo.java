/*
 * Serializable holder for three independent lists of Long user ids, each null until its setter
 * runs. Getters return the stored list itself, so changes made through it show up in this object.
 * Nothing keeps the lists disjoint, so one id can appear in more than one list.
 */
package com.sysarix.kuasheng.im.model;

import java.io.Serializable;
import java.util.List;

public class CheckUserResInfo implements Serializable {

    private List<Long> havePermImUserIds;
    private List<Long> noInvalidImUserIds;
    private List<Long> noVipFriendImUserIds;

    public List<Long> getHavePermImUserIds() {
        return havePermImUserIds;
    }

    public void setHavePermImUserIds(List<Long> havePermImUserIds) {
        this.havePermImUserIds = havePermImUserIds;
    }

    public List<Long> getNoInvalidImUserIds() {
        return noInvalidImUserIds;
    }

    public void setNoInvalidImUserIds(List<Long> noInvalidImUserIds) {
        this.noInvalidImUserIds = noInvalidImUserIds;
    }

    public List<Long> getNoVipFriendImUserIds() {
        return noVipFriendImUserIds;
    }

    public void setNoVipFriendImUserIds(List<Long> noVipFriendImUserIds) {
        this.noVipFriendImUserIds = noVipFriendImUserIds;
    }
}
