/*
 * Presents a Department as a contact. The id is the department id, all three name getters return
 * the department name, the type is 7 and the search weight is 0. isMyDep is fixed at construction.
 */
package im.yixin.b.qiye.module.contact.model;

/**
 * 部门类的ContactItem
 */
public class DepartmentContact implements im.yixin.b.qiye.module.contact.IContact {

    private Department department;
    private boolean isMyDep;

    public DepartmentContact(Department department, boolean isMyDep) {
        this.department = department;
        this.isMyDep = isMyDep;
    }

    public boolean isMyDep() {
        return isMyDep;
    }

    @Override
    public String getContactId() {
        return department.getDeptId();
    }

    @Override
    public String getDisplayName() {
        return department.getName();
    }

    @Override
    public String getRealName() {
        return department.getName();
    }

    @Override
    public String getNickName() {
        return department.getName();
    }

    @Override
    public int getContactType() {
        // 7 is the same value as ItemTypes.DEPARTMENT.
        return 7;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }

    public Department getDepartment() {
        return department;
    }
}
