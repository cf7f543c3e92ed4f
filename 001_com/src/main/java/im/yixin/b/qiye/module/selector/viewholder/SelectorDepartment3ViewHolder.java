/*
 * Department row variant with no "next" area. The name is shown with its direct parent, as
 * "Parent-Child", unless that parent is the root, and long names are cut at the start so the end
 * stays visible.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.text.TextUtils;
import android.view.View;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;

public class SelectorDepartment3ViewHolder extends SelectorDepartment2ViewHolder {
    @Override
    protected void inflate() {
        super.inflate();
        // TruncateAt.valueOf("START") is the same as TruncateAt.START, so long text shows "…" at
        // its start and keeps the child name visible.
        mTvDepName.setEllipsize(TextUtils.TruncateAt.valueOf("START"));
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        // The parent sets this view to INVISIBLE because showNext is false; GONE also frees its
        // space.
        mLlNext.setVisibility(View.GONE);
    }

    @Override
    protected boolean showNext(String departId) {
        return false;
    }

    @Override
    protected String getDisplayName(String departId) {
        Department department = DepartmentDataCache.getInstance().getDepartment(departId);
        // The root department is shown by its own name, with no prefix.
        if (DepartmentDataCache.getInstance().isRootDepartment(departId)) {
            return department.getName();
        }
        Department parent = DepartmentDataCache.getInstance().getDirectSuperDepartment(departId);
        if (parent != null && !DepartmentDataCache.getInstance().isRootDepartment(parent.getDeptId())) {
            // Example: child "East" under non-root parent "Sales" gives "Sales-East". A child
            // directly under the root, or with no known parent, shows only "East".
            return String.format("%s-%s", parent.getName(), department.getName());
        }
        return department.getName();
    }
}
