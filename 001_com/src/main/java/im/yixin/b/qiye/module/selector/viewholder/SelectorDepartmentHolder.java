/*
 * Binds a department row in the contact selector. The checkbox appears only when the adapter
 * allows choosing departments, or in single-select mode. A sub-department button forwards the
 * Department to the adapter's click listener. When the show-count preference is 1, a second line
 * gives member and child-department counts taken from the contact tree cache or the department
 * cache.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.Gravity;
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
import im.yixin.b.qiye.module.selector.adapter.ContactSelectAdapter;
import im.yixin.qiye.R;

import java.util.List;

public class SelectorDepartmentHolder extends SelectorBaseHolder {

    @Override
    protected void refreshSelected(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        final ContactSelectAdapter adapter = ( ContactSelectAdapter) contactAdapter;

        // In multi-select mode without department selection the checkbox is hidden. Single-select
        // always goes through the base logic.
        multi = adapter.isMulti();
        boolean isDepart = adapter.isCanSelectDepartment();
        if (multi && !isDepart) {
            select.setVisibility(View.GONE);
            return;
        }
        super.refreshSelected(contactAdapter, position, item);
    }

    @Override
    protected void refreshViews(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        // Department rows have no avatar, so the shared layout's image is hidden on each bind.
        image.setVisibility(View.GONE);
        final DepartmentContact departmentContact = ( DepartmentContact) item.getContact();
        final ContactSelectAdapter selectAdapter = (ContactSelectAdapter) contactAdapter;
        final boolean selected = selectAdapter.isSelected(position);

        subDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when clicked, not when bound, so one set later on the
                // adapter still takes effect.
                ContactSelectAdapter.OnDepartmentClickListener onDepartmentClickListener = selectAdapter.getOnDepartmentClickListener();
                if (onDepartmentClickListener != null) {
                    onDepartmentClickListener.onDepartmentClick(departmentContact.getDepartment());
                }
            }
        });

        // A selected department cannot be opened: the sub-department button is dimmed and
        // disabled.
        if (selected) {
            imgSub.setAlpha(0.5f);
            subDepartment.setEnabled(false);
        } else {
            imgSub.setAlpha(1.0f);
            subDepartment.setEnabled(true);
        }
        right.setGravity(Gravity.CENTER);
        subDepartment.setVisibility(View.VISIBLE);
        nickname.setText(departmentContact.getDisplayName());

        Department department = departmentContact.getDepartment();
        // With the preference unset the default 0 applies, so counts are shown only when it is set
        // to 1.
        if(FNPreferences.SHOW_CONTACTS_NUMBER.getInt(0) == 1) {
            secondTitle.setVisibility(View.VISIBLE);
            Node departNode = ContactTreeCache.getInstance().getNode(department.getDeptId());
            int userCount = 0;
            int depart = 0;
            if(departNode != null) {
                // Tree counts are used only after contacts, departments and visibility have all
                // loaded; until then the department's stored user number is used.
                if(isInited()) {
                    // Example: 3 direct contacts plus 12 users below gives userCount 15.
                    userCount = departNode.getChildContactsNum() + departNode.getChildUsersNum();
                } else {
                    userCount = department.getUserNum();
                }
                depart = departNode.getChildDepNum();
            } else {
                userCount = department.getUserNum();
                // With no tree node, child departments are counted from the department cache,
                // keeping only visible ones. Example: 3 child ids, 2 visible, gives depart 2.
                List<String> child = DepartmentDataCache.getInstance().getChildDepartmentIds(department.getDeptId());
                if(child != null && child.size() > 0) {
                    for (String childId : child) {
                        if (VisiblePermissionHelper.isDepartVisible(childId)) {
                            depart++;
                        }
                    }
                }

            }
            // The user's own department always uses its own count text, even when it has child
            // departments.
            if(departmentContact.isMyDep()) {
                secondTitle.setText(context.getString(R.string.department_my_num, userCount));
            } else if(depart > 0){
                secondTitle.setText(context.getString(R.string.department_number, depart, userCount));
            } else {
                secondTitle.setText(context.getString(R.string.department_number_no_dep, userCount));
            }
        } else {
            // With counts off, only the user's own department gets a second line, which takes the
            // place of counts.
            if(departmentContact.isMyDep()) {
                secondTitle.setVisibility(View.VISIBLE);
                secondTitle.setText(context.getString(R.string.department_my));
            } else {
                secondTitle.setVisibility(View.GONE);
            }
        }
    }

    private boolean isInited() {
        // Each time tag defaults to 0 when unset, so this is true only when all three are
        // non-zero.
        return FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0) != 0 &&
                VisiblePermissionHelper.timetag != 0 &&
                FNPreferences.LAST_UPDATE_DEPARTMENT_TIMETAG.getLong(0) != 0;
    }
}
