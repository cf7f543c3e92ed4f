/*
 * Serializable holder for one employee number string; the only constructor requires it, though
 * null is accepted and the setter can replace it later.
 */
package com.sysarix.kuasheng.im.model;

import java.io.Serializable;

public class FriendRelationReqInfo implements Serializable {
    private String vipEmployeeNumber;

    public FriendRelationReqInfo(String vipEmployeeNumber) {
        this.vipEmployeeNumber = vipEmployeeNumber;
    }

    public String getVipEmployeeNumber() {
        return vipEmployeeNumber;
    }

    public void setVipEmployeeNumber(String vipEmployeeNumber) {
        this.vipEmployeeNumber = vipEmployeeNumber;
    }
}
