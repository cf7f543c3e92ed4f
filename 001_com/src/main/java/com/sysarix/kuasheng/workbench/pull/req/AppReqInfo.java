/*
 * Request parameters that identify the caller by employee type, device id and employee number,
 * plus an integer filter status. No constructor takes arguments, so every field is set through
 * setters. It has the same four fields as ListMd5ReqInfo but does not extend BaseModel.
 */
package com.sysarix.kuasheng.workbench.pull.req;

public class AppReqInfo {
    private String employeeType;
    private String deviceId;
    private String employeeNumber;
    /**
     * An int, so it is 0 until a setter is called.
     */
    private int filterOrdinaryStatus;

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public int getFilterOrdinaryStatus() {
        return filterOrdinaryStatus;
    }

    public void setFilterOrdinaryStatus(int filterOrdinaryStatus) {
        this.filterOrdinaryStatus = filterOrdinaryStatus;
    }
}
