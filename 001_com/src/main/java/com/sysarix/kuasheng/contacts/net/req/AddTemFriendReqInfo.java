/*
 * Request payload with two employee number strings and an integer friend type, exposed through
 * getters and setters. No constructor is declared, so an instance starts with null strings and
 * friendType 0 until they are set.
 */
package com.sysarix.kuasheng.contacts.net.req;

public class AddTemFriendReqInfo {

    private String employeeNumber;
    private String beEmployeeNumber;
    private int friendType;

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getBeEmployeeNumber() {
        return beEmployeeNumber;
    }

    public void setBeEmployeeNumber(String beEmployeeNumber) {
        this.beEmployeeNumber = beEmployeeNumber;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }


}
