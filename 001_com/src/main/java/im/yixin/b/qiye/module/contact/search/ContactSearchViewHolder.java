/*
 * After the base row refresh, fills the description line with the names of the departments the
 * contact belongs to, joined by "、". Special accounts keep whatever the base refresh set, and the
 * line is hidden when no department qualifies.
 */
package im.yixin.b.qiye.module.contact.search;

import android.text.TextUtils;
import android.view.View;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.viewholder.ContactViewHolder;

import java.util.List;

/**
 * 搜索结果中的联系人条目，描述栏显示其所属部门
 */
public class ContactSearchViewHolder extends ContactViewHolder {
    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        super.refresh(adapter, position, item);

        IContact contact = item.getContact();
        // Any contact that is not a special account is cast to ContactsContact, so search rows
        // must hold that type.
        if (!isSpecialAccount(contact)){
            List<Contact.DepInfo> depInfos = ((ContactsContact) contact).getContact().getDepInfos();
            if (depInfos != null && depInfos.size() > 0) {
                desc.setVisibility(View.VISIBLE);
                String text = "";
                for (int i = 0; i < depInfos.size(); i++) {
                    Department department = DepartmentDataCache.getInstance().getDepartment(depInfos.get(i).getDepId());
                    // A department counts only if the cache has it, its own state is 1, and the
                    // membership state is 1 or 5; with one such department, "A、" is trimmed to
                    // "A".
                    if (department != null && department.getState() == 1 && (depInfos.get(i).getState() == 1 || depInfos.get(i).getState() == 5)) {
                        text += department.getName() + "、";
                    }
                }
                if (!TextUtils.isEmpty(text)) {
                    // Drops the trailing separator.
                    desc.setText(text.substring(0, text.length() - 1));
                } else {
                    desc.setVisibility(View.GONE);
                }
            } else {
                desc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Protected and not final, so subclasses can change which contacts skip the department line.
     */
    protected boolean isSpecialAccount(IContact contact) {
        return SpecialContactEnum.isSpecialAccount(contact.getContactId());
    }

    @Override
    protected boolean useWaterMark() {
        return false;
    }
}
