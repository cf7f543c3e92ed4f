/*
 * Holds one record as 25 fields with plain getters and setters and no logic of its own. It repeats
 * the employee* and beEmployee* groups and the applyMsg of ApplyFriendRequestModel. On top of
 * these it adds generic flex fields, isRead, icon, id, traceId, and the createdBy/creationDate and
 * updatedBy/updationDate pairs. The numeric fields are primitives, so an unset one reads as 0,
 * while an unset String field reads as null.
 */
package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

public class ApplyFriendStatusModel extends BaseModel {
    private String employeeId;
    private String employeeNumber;
    private String employeeOpenid;
    private String applyMsg;
    private String employee;
    private String beEmployeeId;
    private String beEmployeeNumber;
    private String beEmployeeOpenid;
    private String beEmployee;
    /**
     * The three flexVarchar fields, two flexInt fields, flexDecimal1 and flexDatetime1 carry no
     * meaning in this class; only their types are fixed here.
     */
    private String flexVarchar1;
    private String flexVarchar2;
    private String flexVarchar3;
    private int flexDecimal1;
    private int flexInt1;
    private int flexInt2;
    /**
     * flexDatetime1, creationDate and updationDate are plain longs, not date objects. No unit is
     * applied here, and an unset one is 0.
     */
    private long flexDatetime1;
    /**
     * isRead and enabledFlag are ints, not booleans, so callers compare them against numbers.
     * Nothing here limits them to 0 or 1.
     */
    private int isRead;
    private String icon;
    /**
     * id stands apart from employeeId and beEmployeeId, and nothing in this class ties them
     * together.
     */
    private String id;
    private String traceId;
    private String createdBy;
    private long creationDate;
    private String updatedBy;
    private long updationDate;
    private int enabledFlag;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getEmployeeOpenid() {
        return employeeOpenid;
    }

    public void setEmployeeOpenid(String employeeOpenid) {
        this.employeeOpenid = employeeOpenid;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getBeEmployeeId() {
        return beEmployeeId;
    }

    public void setBeEmployeeId(String beEmployeeId) {
        this.beEmployeeId = beEmployeeId;
    }

    public String getBeEmployeeNumber() {
        return beEmployeeNumber;
    }

    public void setBeEmployeeNumber(String beEmployeeNumber) {
        this.beEmployeeNumber = beEmployeeNumber;
    }

    public String getBeEmployeeOpenid() {
        return beEmployeeOpenid;
    }

    public void setBeEmployeeOpenid(String beEmployeeOpenid) {
        this.beEmployeeOpenid = beEmployeeOpenid;
    }

    public String getBeEmployee() {
        return beEmployee;
    }

    public void setBeEmployee(String beEmployee) {
        this.beEmployee = beEmployee;
    }

    public String getFlexVarchar1() {
        return flexVarchar1;
    }

    public void setFlexVarchar1(String flexVarchar1) {
        this.flexVarchar1 = flexVarchar1;
    }

    public String getFlexVarchar2() {
        return flexVarchar2;
    }

    public void setFlexVarchar2(String flexVarchar2) {
        this.flexVarchar2 = flexVarchar2;
    }

    public String getFlexVarchar3() {
        return flexVarchar3;
    }

    public void setFlexVarchar3(String flexVarchar3) {
        this.flexVarchar3 = flexVarchar3;
    }

    public int getFlexDecimal1() {
        return flexDecimal1;
    }

    public void setFlexDecimal1(int flexDecimal1) {
        this.flexDecimal1 = flexDecimal1;
    }

    public int getFlexInt1() {
        return flexInt1;
    }

    public void setFlexInt1(int flexInt1) {
        this.flexInt1 = flexInt1;
    }

    public int getFlexInt2() {
        return flexInt2;
    }

    public void setFlexInt2(int flexInt2) {
        this.flexInt2 = flexInt2;
    }

    public long getFlexDatetime1() {
        return flexDatetime1;
    }

    public void setFlexDatetime1(long flexDatetime1) {
        this.flexDatetime1 = flexDatetime1;
    }

    /**
     * Returns the raw int, because the class offers no boolean view of isRead.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getUpdationDate() {
        return updationDate;
    }

    public void setUpdationDate(long updationDate) {
        this.updationDate = updationDate;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
