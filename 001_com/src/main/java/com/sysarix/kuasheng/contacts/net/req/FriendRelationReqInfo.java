/*
 * Serializable request that carries one VIP employee number, set at construction and replaceable
 * through its setter.
 */
package com.sysarix.kuasheng.contacts.net.req;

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
