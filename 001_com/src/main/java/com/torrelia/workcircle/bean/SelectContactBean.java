package com.torrelia.workcircle.bean;

/**
 * One contact of the JSON array the contact picker (ISelectContactsService) hands back.
 */
public class SelectContactBean extends BaseModel {
    private String employeeName;
    private String employeeNumber;
    private long imUserId;
    private String headUrl;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public long getImUserId() {
        return imUserId;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
