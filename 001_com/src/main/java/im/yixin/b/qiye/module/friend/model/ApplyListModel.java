package im.yixin.b.qiye.module.friend.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the friend applications sent to the user (kuasheng.ksEmployeeFriendApply search): the
 * rows and the number of pages.
 */
public class ApplyListModel {
    private int pageTotal;
    private List<RowsBean> rows;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One application: its record id, the applicant (id, name, head picture), the message, and
     * flexInt1, 0 while not yet agreed.
     */
    public static class RowsBean implements Serializable {
        private String id;
        private String employeeId;
        private String employee;
        private String applyMsg;
        private String icon;
        private int flexInt1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployee() {
            return employee;
        }

        public void setEmployee(String employee) {
            this.employee = employee;
        }

        public String getApplyMsg() {
            return applyMsg;
        }

        public void setApplyMsg(String applyMsg) {
            this.applyMsg = applyMsg;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getFlexInt1() {
            return flexInt1;
        }

        public void setFlexInt1(int flexInt1) {
            this.flexInt1 = flexInt1;
        }
    }
}
