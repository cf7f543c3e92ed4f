/*
 * Stores one enterprise employee's number and a temporary flag in a DBFlow model that can also be
 * serialized.
 */
package im.yixin.b.qiye.module.team.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class EnterpriseEmployee extends BaseModel implements Serializable {

    private String employeeNumber;
    private int temporary;

    public EnterpriseEmployee() {
        // Each new employee starts with temporary set to 1, which addEnterpriseEmployee in the
        // list model depends on.
        temporary = 1;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public int getTemporary() {
        return temporary;
    }

    public void setTemporary(int temporary) {
        this.temporary = temporary;
    }
}
