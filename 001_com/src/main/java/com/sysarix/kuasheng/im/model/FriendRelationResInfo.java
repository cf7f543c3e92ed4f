/*
 * Serializable holder for one friend relation record whose equality rests on imUserId alone. Two
 * records with the same non-null id are equal whatever their other fields hold, so hash-based sets
 * and maps keep only one entry per id. The remaining fields are plain accessors.
 */
package com.sysarix.kuasheng.im.model;

import java.io.Serializable;
import java.util.Objects;

public class FriendRelationResInfo implements Serializable {

    private boolean exemptFlag;// 豁免权限
    private int friendType;//关系类型
    private int validPeriod;//好友关系有效期
    private int applyState;//好友申请状态
    /**
     * Boxed Long, unlike the primitive fields, so it can be null; equals and hashCode both branch
     * on that.
     */
    private Long imUserId;//对方的IM账号userid
    private String employeeName;//对方姓名
    private String employeeNumber;//对方员工号
    private int vip;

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
    public boolean equals(Object o) {
        boolean result;
        // The same reference is always equal, so a record with a null imUserId still equals
        // itself.
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            FriendRelationResInfo friendRelationResInfo = (FriendRelationResInfo) o;
            //如果2个imuserid都不为空
            if (imUserId != null && friendRelationResInfo.getImUserId() != null) {
                result = Objects.equals(imUserId, friendRelationResInfo.getImUserId());
            } else {
                // A null id on either side makes two distinct records unequal; for example, two
                // records that both lack imUserId never match.
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result;
        if (imUserId != null) {
            // Objects.hash of one value is 31 plus that value's hash, so imUserId 5 gives 36 for
            // every record with that id, which matches equals.
            result = Objects.hash(imUserId);
        } else {
            // Falls back to Object's identity hash, which agrees with equals matching such a
            // record only to itself.
            result = super.hashCode();
        }
        return result;
    }
}
