package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

/**
 * One colleague asked about in the communication check (may the user talk to them): the employee number and the IM
 * user id.
 */
public class CommunicationRequestModel extends BaseModel {
    private String employeeNumber;
    private String userId;

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
