/*
 * Serializable holder for one list of Long IM user ids, stored and returned as the same reference
 * and null until set.
 */
package com.sysarix.kuasheng.im.model;

import java.io.Serializable;
import java.util.List;

public class CheckUserReqInfo implements Serializable {

    private List<Long> imUserIds;

    public List<Long> getImUserIds() {
        return imUserIds;
    }

    public void setImUserIds(List<Long> imUserIds) {
        this.imUserIds = imUserIds;
    }
}
