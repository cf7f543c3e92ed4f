/*
 * Holds ten String fields, each with a plain getter and setter and no checks, so any field may be
 * null. The fields form two parallel groups, employee* and beEmployee*, each with id, number,
 * openid and a bare name field, plus applyMsg and id. FriendListRequestModel uses the same
 * be-prefixed naming for its search input.
 */
package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

public class ApplyFriendRequestModel extends BaseModel {
    private String employeeId;
    private String employeeNumber;
    private String employeeOpenid;
    private String applyMsg;
    /**
     * employee and beEmployee are free strings kept apart from the id, number and openid fields.
     * The setters store whatever they are given, without trimming or validation.
     */
    private String employee;
    private String beEmployeeId;
    private String beEmployeeNumber;
    private String beEmployeeOpenid;
    private String beEmployee;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
