/*
 * Request holding an employee type and an app id, both as strings, set together by the only
 * constructor. Unlike most request types here, it does not extend BaseModel.
 */
package com.sysarix.kuasheng.workbench.pull.req;

public class AppModelReqInfo {
    private String employeeType;
    private String appId;

    public AppModelReqInfo(String employeeType, String appId) {
        this.employeeType = employeeType;
        this.appId = appId;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
