package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

/**
 * The user asked about in the communication-message setting's query: the employee number.
 */
public class CommunicationStateRequestModel extends BaseModel {
    private String employeeNumber;

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }
}
