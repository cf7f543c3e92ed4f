/*
 * Shows a department as "parent-child" when neither the department nor its direct parent is the
 * root department; otherwise it shows only the department's own name. The text is ellipsized at
 * its start, so a long combined name keeps its end, the department's own name, visible.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.text.TextUtils;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;

/**
 * 已选部门3，带上级部门名称
 */
public class SelectedDepart3ViewHolder extends SelectedDepart2ViewHolder {
    @Override
    protected void inflate() {
        super.inflate();
        tvDepName.setEllipsize(TextUtils.TruncateAt.valueOf("START"));
    }

    @Override
    protected String getDisplayName(SelectedDepartAdapter.SelectedDepartItem depart) {
        String departId = depart.getId();
        Department department = DepartmentDataCache.getInstance().getDepartment(departId);
        // A root department skips the parent lookup and shows only its own name.
        if (!DepartmentDataCache.getInstance().isRootDepartment(departId)) {
            Department superDepartment = DepartmentDataCache.getInstance().getDirectSuperDepartment(departId);
            // A missing parent, or a parent that is the root, also falls back to the plain name.
            if (superDepartment != null && !DepartmentDataCache.getInstance().isRootDepartment(superDepartment.getDeptId())) {
                return String.format("%s-%s", superDepartment.getName(), department.getName());
            }
        }
        return department.getName();
    }
}
