/*
 * Request model carrying a customer phone number, an employee number and a call type code ("10"
 * incoming, "20" outgoing, as in KYEPhoneConfig), with value equality so that identical requests
 * compare and hash alike.
 */
package com.sysarix.kuasheng.biz.kyephone.call.model;

import android.text.TextUtils;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.Objects;

public class CheckPhoneReqInfo extends BaseModel {

    private String customerPhone; // 客户电话号码
    private String employeeNumber; // 员工工号
    private String phoneType; // 电话类型  10、来电  20、去电

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class rather than instanceof, so a subclass instance never
        // equals a CheckPhoneReqInfo even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;
        CheckPhoneReqInfo info = (CheckPhoneReqInfo) o;
        // Equality compares the three fields one by one, so two requests with the same three fields are equal
        // regardless of other state.
        return TextUtils.equals(customerPhone, info.customerPhone)
                && TextUtils.equals(employeeNumber, info.employeeNumber)
                && TextUtils.equals(phoneType, info.phoneType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests land in the same
        // hash bucket; null fields are accepted by both TextUtils.equals and Objects.hash.
        return Objects.hash(customerPhone, employeeNumber, phoneType);
    }
}
