/*
 * Request body for a paged list query that holds an employee number and a page number; pageNum is
 * 0 and employeeNumber is null until set.
 */
package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * 首次进入消息列表
 */
public class IndexReqInfo extends BaseModel {

    private String employeeNumber;

    private int pageNum;

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
