/*
 * Renders a selected contact or department row with a delete button on the right. Tapping the
 * button calls the cancel listener of the owning ContactSelectShowAllAdapter with the row
 * position. Person contacts show an avatar. Department rows hide the avatar and may show counts,
 * read from the in-memory contact tree or from stored department data depending on isInited.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.tree.Node;
import im.yixin.b.qiye.module.selector.adapter.ContactSelectShowAllAdapter;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 已选联系人或部门，带删除按钮
 */
public class ContactSelectShowAllHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(final ContactDataAdapter adapter, final int position, ContactItem item) {
        right.setVisibility(View.VISIBLE);
        right.setBackgroundResource(R.drawable.ic_delete);

        ViewGroup.LayoutParams params = right.getLayoutParams();
        // Forces the delete button to a 22dp square, whatever size the layout gives it.
        params.width = DensityUtil.dp2px(22);
        params.height = DensityUtil.dp2px(22);

        right.setLayoutParams(params);

        // The position captured at bind time is the one reported to the cancel listener. The
        // adapter is cast, so it must be a ContactSelectShowAllAdapter.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ContactSelectShowAllAdapter)adapter).getOnCancelListener().onCancel(position);
            }
        });

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        // A zero right margin makes the divider run to the row's right edge.
        marginLayoutParams.rightMargin = 0;
        divider.setLayoutParams(marginLayoutParams);

        IContact contact = item.getContact();
        nickname.setText(contact.getDisplayName());
        // The subtitle is hidden by default; only the department branch can show it again.
        secondTitle.setVisibility(View.GONE);
        if (contact instanceof ContactsContact) {
            ContactsContact contactsContact = (ContactsContact) contact;
            image.loadAvatar(contactsContact.getContact().getUserId());
        } else if (contact instanceof TeamMemberContact) {
            TeamMemberContact teamMemberContact = (TeamMemberContact) contact;
            image.loadAvatar(teamMemberContact.getTeamMember().getAccount());
        } else if (contact instanceof DepartmentContact) {
            DepartmentContact dc = (DepartmentContact) item.getContact();
            Node node = ContactTreeCache.getInstance().getNode(dc.getDepartment().getDeptId());
            int depNumber = 0;
            int userNumber = 0;
            image.setVisibility(View.GONE);
            // Counts appear only when the SHOW_CONTACTS_NUMBER preference is 1.
            if(FNPreferences.SHOW_CONTACTS_NUMBER.getInt(0)==1){
                secondTitle.setVisibility(View.VISIBLE);
                if (node != null) {
                    // Once isInited holds, the user count is the node's child contacts plus child
                    // users. Otherwise it is the department's stored userNum.
                    if (isInited()) {//内存
                        userNumber = node.getChildContactsNum() + node.getChildUsersNum();
                    } else { //数据库
                        userNumber = dc.getDepartment().getUserNum();
                    }
                    depNumber = node.getChildDepNum();
                } else {
                    // With no tree node, the department count is the number of child ids that
                    // VisiblePermissionHelper reports as visible. For example, 3 children with 2
                    // visible gives 2.
                    userNumber = dc.getDepartment().getUserNum();
                    List<String> childIds = DepartmentDataCache.getInstance().getChildDepartmentIds(dc.getDepartment().getDeptId());
                    if(childIds!=null && childIds.size()>0){
                        for(String id : childIds){
                            if(VisiblePermissionHelper.isDepartVisible(id)){
                                depNumber++;
                            }
                        }
                    }
                }

                // The user's own department shows only its user count.
                if (dc.isMyDep()) {
                    secondTitle.setText(context.getString(R.string.department_my_num, userNumber));
                } else {
                    // A department with no visible subdepartments uses the format without a
                    // department count.
                    if (depNumber > 0) {
                        secondTitle.setText(context.getString(R.string.department_number, depNumber, userNumber));
                    } else {
                        secondTitle.setText(context.getString(R.string.department_number_no_dep, userNumber));
                    }
                }
            }else{
                // With counts turned off, only the user's own department gets a subtitle.
                if (dc.isMyDep()) {
                    secondTitle.setVisibility(View.VISIBLE);
                    secondTitle.setText(context.getString(R.string.department_my));
                } else {
                    secondTitle.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * True only when the contact timetag, the department timetag and
     * VisiblePermissionHelper.timetag are all nonzero.
     */
    private boolean isInited() {
        return FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0l) != 0 &&
                VisiblePermissionHelper.timetag != 0 &&
                FNPreferences.LAST_UPDATE_DEPARTMENT_TIMETAG.getLong(0L) != 0;
    }

}
