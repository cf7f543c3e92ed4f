package com.sysarix.kuasheng.biz.phonecontacts.model;

import java.io.Serializable;

/**
 * One phone contact inside a letter group of the address book (PhoneContactBean.addressBookDict):
 * the contact's name and phone number.
 */
public class PhoneContactSubBean implements Serializable {

    private String name;
    private String phone;

    public PhoneContactSubBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
