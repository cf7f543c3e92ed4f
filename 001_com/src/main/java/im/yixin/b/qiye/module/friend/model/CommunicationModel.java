package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The communication check's answer: the colleagues the user may not talk to freely (strangers, who are friends
 * first), empty when there are none.
 */
public class CommunicationModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One such colleague: employee number, IM user id and name. */
    public static class DataBean implements Serializable {
        private String employeeNumber;
        private String userId;
        private String employee;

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

        public String getEmployee() {
            return employee;
        }

        public void setEmployee(String employee) {
            this.employee = employee;
        }
    }
}
