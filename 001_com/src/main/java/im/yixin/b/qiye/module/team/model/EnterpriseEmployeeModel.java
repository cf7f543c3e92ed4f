/*
 * Holds the two enterprise ids and a list of employees as a DBFlow model that can also be
 * serialized. Employees are added by number, and each one starts with the default temporary flag.
 */
package im.yixin.b.qiye.module.team.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseEmployeeModel extends BaseModel implements Serializable {

    private String ksEnterpriseId;
    private String netEnterpriseId;
    //员工信息列表
    private ArrayList<EnterpriseEmployee> enterpriseEmployeeList = new ArrayList<>();

    public String getKsEnterpriseId() {
        return ksEnterpriseId;
    }

    public void setKsEnterpriseId(String ksEnterpriseId) {
        this.ksEnterpriseId = ksEnterpriseId;
    }

    public String getNetEnterpriseId() {
        return netEnterpriseId;
    }

    public void setNetEnterpriseId(String netEnterpriseId) {
        this.netEnterpriseId = netEnterpriseId;
    }

    /**
     * This hands back the model's own list, not a copy, so changes made by a caller change the
     * model.
     */
    public List<EnterpriseEmployee> getEnterpriseEmployeeList() {
        return enterpriseEmployeeList;
    }

    /**
     * The list replaces the current one outright, and addEnterpriseEmployee then appends to it, so
     * it must not be null.
     */
    public void setEnterpriseEmployeeList(ArrayList<EnterpriseEmployee> enterpriseEmployeeList) {
        this.enterpriseEmployeeList = enterpriseEmployeeList;
    }

    /**
     * Builds an employee with temporary set to 1 by its constructor and appends it. Numbers are
     * not checked for duplicates, so adding "A1" twice gives two entries.
     */
    public void addEnterpriseEmployee(String employeeNumber) {
        EnterpriseEmployee enterpriseEmployee = new EnterpriseEmployee();
        enterpriseEmployee.setEmployeeNumber(employeeNumber);
        enterpriseEmployeeList.add(enterpriseEmployee);
    }

}
