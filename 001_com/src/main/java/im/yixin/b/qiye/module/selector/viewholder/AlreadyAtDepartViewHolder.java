/*
 * Names an already-mentioned department row as "parent-child" when it has a direct parent that is
 * not the root department. For example, "East" under "Sales" shows as "Sales-East". It shows the
 * plain department name when the parent is missing or is the root. Role items keep the base class
 * name.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;

/**
 * 已@了的部门
 */

public class AlreadyAtDepartViewHolder extends SelectedDepartViewHolder {
    @Override
    protected String getDisplayName(SelectedDepartAdapter.SelectedDepartItem depart) {
        // type 2 is a role item
        if (depart.getType() == 2) {
            return super.getDisplayName(depart);
        }
        Department department = DepartmentDataCache.getInstance().getDepartment(depart.getId());
        Department topDepartment = DepartmentDataCache.getInstance().getDirectSuperDepartment(depart.getId());
        if (topDepartment != null && !DepartmentDataCache.getInstance().isRootDepartment(topDepartment.getDeptId())) {
            return String.format("%s-%s", topDepartment.getName(), department.getName());
        }
        return department.getName();
    }
}
