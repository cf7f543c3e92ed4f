/*
 * Holds the search input that FriendListActivity posts under "vo": four String fields with plain
 * accessors. That activity sets only beEmployeeNumber, and sets employeeNumber to null, leaving
 * beEmployeeOpenid and beEmployee unset.
 */
package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

public class FriendListRequestModel extends BaseModel {
    /**
     * Filled from AccountHelper's employee number in FriendListActivity.loadFriends.
     */
    private String beEmployeeNumber;
    private String beEmployeeOpenid;
    private String beEmployee;
    private String employeeNumber;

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

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }
}
