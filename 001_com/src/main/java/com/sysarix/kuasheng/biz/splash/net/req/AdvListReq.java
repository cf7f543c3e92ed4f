package com.sysarix.kuasheng.biz.splash.net.req;

import java.io.Serializable;

/**
 * Body of kuasheng.ksApplicationAdv.getAdvList: the advert type (4: splash), the employee, and the
 * id of the advert already cached on the device (left out when there is none).
 */
public class AdvListReq implements Serializable {

    private Integer advType;
    private String employeeNumber;
    private Integer id;

    public Integer getAdvType() {
        return advType;
    }

    public void setAdvType(Integer advType) {
        this.advType = advType;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
