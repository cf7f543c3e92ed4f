/*
 * A serializable holder that pairs a display nick name with a contact phone number. It is filled
 * either by the two-argument constructor or by setters after the empty one.
 */
package com.sysarix.kuasheng.biz.h5.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    String nickName;
    String  contactPhone;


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

    /**
     * Labels the output "Contacts" and prints a null field as the text null.
     */
    @Override
    public String toString() {
        return "Contacts{" +
                "nickName='" + nickName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                '}';
    }
}
