/*
 * Binds a row in a contact list, extending the generic contact row. It shows the user's avatar;
 * during an active search it shows real and nick names and the contact's department names,
 * otherwise only the display name.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.text.TextUtils;
import android.view.View;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.team.helper.NameHelper;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 好友列表小卡片
 */
public class ContactListViewHolder extends ContactViewHolder {


    @Override
    protected int getLayoutId() {
        return R.layout.contacts_list_item;
    }

    @Override
    public void refresh(final ContactDataAdapter contactAdapter, final int position, ContactItem item) {
        super.refresh(contactAdapter, position, item);
        // Items here must wrap a ContactsContact; any other IContact makes this cast fail.
        ContactsContact contact = (ContactsContact) item.getContact();
        // Replaces the avatar chosen by the superclass with one keyed by the wrapped contact's
        // user ID.
        head.loadAvatar(contact.getContact().getUserId());

        if (isSearchState(contactAdapter)) {
            NameHelper.showNames(name, mSecondName, item.getContact().getRealName(), item.getContact().getNickName(), null, false);
            List<Contact.DepInfo> depInfos = contact.getContact().getDepInfos();
            if (depInfos != null && depInfos.size() > 0) {
                desc.setVisibility(View.VISIBLE);
                String depName = "";
                // Each qualifying department name is followed by a separator, and the last one is
                // stripped after the loop; two departments give 'Sales、Support'.
                for (int i = 0; i < depInfos.size(); i++) {
                    //过滤掉不存在的部门
                    Department department = DepartmentDataCache.getInstance().getDepartment(depInfos.get(i).getDepId());
                    if (department != null  && department.getState() == 1 && (depInfos.get(i).getState() == 1 || depInfos.get(i).getState() == 5)) {
                        depName += department.getName() + "、";
                    }
                }
                // If no department qualifies, desc is hidden so a reused holder shows no stale
                // text.
                if (!TextUtils.isEmpty(depName)) {
                    depName = depName.substring(0, depName.length() - 1);
                    desc.setText(depName);
                } else {
                    desc.setVisibility(View.GONE);
                }
            } else {
                desc.setVisibility(View.GONE);
            }
        } else {
            // Overwrites what the superclass's NameHelper call set, so outside search only the
            // display name shows.
            name.setText(contact.getDisplayName());
            mSecondName.setText("");
            desc.setVisibility(View.GONE);
        }
        right.setVisibility(View.GONE);
    }

}
