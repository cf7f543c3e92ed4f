/*
 * Holds one contact as a nickname and a phone number, both plain strings with no checks. It is
 * Serializable, so instances can be written out and read back as bytes.
 */
package com.sysarix.kuasheng.biz.phonecontacts.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    String nickName;
    String contactPhone;//手机号码


    public ContactInfo() {

    }

    public ContactInfo(String nickName, String contactPhone) {
        this.nickName = nickName;
        this.contactPhone = contactPhone;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public String toString() {
        // Prints nulls as the text null. For example, a missing phone gives Contacts{nickName='A',
        // contactPhone='null'}.
        return "Contacts{" +
                "nickName='" + nickName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                '}';
    }
}
