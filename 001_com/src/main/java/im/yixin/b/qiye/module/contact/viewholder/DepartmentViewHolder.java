/*
 * Renders a department row in the contact list by hiding the head layout, showing a forward arrow,
 * setting the name and filling the description line. A preference decides the description. When it
 * is on, the row shows member and sub-department counts. When it is off, only the user's own
 * department gets a label. Counts come from the contact tree cache node when one exists. Otherwise
 * they come from the department record and its visible child departments in the department data
 * cache.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.tree.Node;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 部门的ViewHolder
 */
public class DepartmentViewHolder extends ContactViewHolder {

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        headLayout.setVisibility(View.GONE);

        right.setVisibility(View.VISIBLE);
        Drawable drawable = context.getResources().getDrawable(R.drawable.list_next);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        right.setCompoundDrawables(drawable, null, null, null);
        DepartmentContact contact = (DepartmentContact) item.getContact();
        // display name
        name.setText(contact.getDisplayName());
        // Only a stored value of 1 turns the counts on; the default 0 applies when the preference
        // is unset.
        if (FNPreferences.SHOW_CONTACTS_NUMBER.getInt(0) == 1) {
            desc.setVisibility(View.VISIBLE);
            Department dep = contact.getDepartment();
            int depNum = 0;
            int contactNum = 0;
            Node node = ContactTreeCache.getInstance().getNode(dep.getDeptId());
            if (node != null) {
                // 如果有缓存，用最新的数据
                if (isInited()) {
                    // For example, a node with 3 child contacts and 5 child users gives a member
                    // count of 8.
                    contactNum = node.getChildContactsNum() + node.getChildUsersNum();
                } else {
                    // 没有同步完，使用部门自身的人数
                    contactNum = dep.getUserNum();
                }
                // The sub-department count from the node is used whether or not the sync has
                // finished.
                depNum = node.getChildDepNum();
            } else {
                contactNum = dep.getUserNum();
                // Without a tree node, only child departments that pass the visibility check are
                // counted. For example, 4 child ids with 1 hidden give 3. A null or empty list
                // leaves the count at 0.
                List<String> childIds = DepartmentDataCache.getInstance().getChildDepartmentIds(dep.getDeptId());
                if (childIds != null && childIds.size() > 0) {
                    depNum = 0;
                    for (String depId : childIds) {
                        if (VisiblePermissionHelper.isDepartVisible(depId)) {
                            depNum++;
                        }
                    }
                }
            }
            // The user's own department shows only the member count, never the sub-department
            // count.
            if (contact.isMyDep()) {
                desc.setText(context.getString(R.string.department_my_num, contactNum));
            } else {
                // A count of 0 picks the template that leaves out the sub-department number.
                if (depNum > 0) {
                    desc.setText(context.getString(R.string.department_number, depNum, contactNum));
                } else {
                    desc.setText(context.getString(R.string.department_number_no_dep, contactNum));
                }
            }
        } else {
            if (contact.isMyDep()) {
                desc.setVisibility(View.VISIBLE);
                desc.setText(context.getString(R.string.department_my));
            } else {
                desc.setVisibility(View.GONE);
            }
        }

        // The divider is refreshed on every branch, after the description is settled.
        refreshDivider(contactAdapter, position);
    }

    /**
     * 通讯录是否初始化完毕（联系人、可见权限、部门的时间标记都不为0）
     */
    private boolean isInited() {
        // Any timetag still at its default of 0 means that part of the contact data has not synced
        // yet, so the tree counts are not trusted.
        if (FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0L) != 0L
                && VisiblePermissionHelper.timetag != 0L
                && FNPreferences.LAST_UPDATE_DEPARTMENT_TIMETAG.getLong(0L) != 0L) {
            return true;
        }

        return false;
    }

}
