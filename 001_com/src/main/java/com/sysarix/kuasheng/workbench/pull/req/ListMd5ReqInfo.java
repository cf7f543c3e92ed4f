/*
 * Request parameters that name the caller by employee type, device id and employee number, with an
 * integer filter status. The three constructors let callers leave every field unset, set only the
 * three identity strings, or set all four values.
 */
package com.sysarix.kuasheng.workbench.pull.req;

public class ListMd5ReqInfo {
    /**
     * employeeType : 0 or 1 商务端
     * deviceId : 设备ID
     * employeeNumber : 员工编号
     * filterOrdinaryStatus : 过滤已有点线相同的应用名称到
     */

    private String employeeType;
    private String deviceId;
    private String employeeNumber;
    /**
     * 0 不过滤
     */
    private int filterOrdinaryStatus;

    /**
     * Leaves the strings null and the filter status 0; fill them afterwards through the setters.
     */
    public ListMd5ReqInfo() {
    }

    /**
     * filterOrdinaryStatus stays at its default 0, which the field comment defines as no
     * filtering.
     */
    public ListMd5ReqInfo(String employeeType, String deviceId, String employeeNumber) {
        this.employeeType = employeeType;
        this.deviceId = deviceId;
        this.employeeNumber = employeeNumber;
    }

    /**
     * Use this form to send a non-zero filter status.
     */
    public ListMd5ReqInfo(String employeeType, String deviceId, String employeeNumber, int filterOrdinaryStatus) {
        this.employeeType = employeeType;
        this.deviceId = deviceId;
        this.employeeNumber = employeeNumber;
        this.filterOrdinaryStatus = filterOrdinaryStatus;
    }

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
