/*
 * Serializable response that describes a relation with one employee through flags, IDs, a name, a
 * type, a period, a VIP marker and an apply state, each with a plain accessor. Identity rests on
 * imUserId alone: two instances are equal when both hold the same non-null imUserId, and hashCode
 * hashes that value. Instances can therefore be matched in hash-based collections by user ID,
 * whatever their other fields hold.
 */
package com.sysarix.kuasheng.contacts.net.res;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class FriendRelationResInfo implements Serializable {
    private boolean exemptFlag;
    private String employeeNumber;
    /**
     * Boxed so that it can be null; equality and hashing both depend on whether it is set.
     */
    private Long imUserId;
    private String employeeName;
    private int friendType;
    private int validPeriod;
    private int vip;
    private int applyState;

    public boolean isExemptFlag() {
        return exemptFlag;
    }

    public void setExemptFlag(boolean exemptFlag) {
        this.exemptFlag = exemptFlag;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public Long getImUserId() {
        return imUserId;
    }

    public void setImUserId(Long imUserId) {
        this.imUserId = imUserId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendRelationResInfo that = (FriendRelationResInfo) o;
        // A null imUserId on either side makes the objects unequal, even when both are null; in
        // that case only the same instance, caught above, compares equal.
        if (imUserId == null || ((FriendRelationResInfo) o).getImUserId() == null) {
            return false;
        }
        return Objects.equals(imUserId, that.imUserId);
    }

    @Override
    public int hashCode() {
        // With no imUserId, the identity hash is used, which agrees with equals treating such an
        // instance as equal only to itself.
        if (imUserId != null) {
            return Objects.hash(imUserId);
        } else {
            return super.hashCode();
        }
    }
}
