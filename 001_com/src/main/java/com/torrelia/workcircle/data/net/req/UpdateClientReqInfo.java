/*
 * Request body that sets the enable status of one employee's work circle entry; both fields have
 * no access modifier, so classes in the same package can read them without the getters.
 */
package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * @Description: 隐藏工作圈请求实体
 */
public class UpdateClientReqInfo extends BaseModel {
    /**
     * 被隐藏的员工工号
     */
    String employeeNumber;
    /**
     * 启用状态
     */
    int enableStatus;

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
    }
}
