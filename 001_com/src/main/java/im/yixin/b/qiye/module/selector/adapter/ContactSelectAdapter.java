/*
 * Drives a contact-picker list by keeping two id sets beside the rows the parent data adapter
 * supplies: one for person contacts and one for department rows. Row-based calls (selectItem,
 * isSelected, cancelItem(int)) fetch the row at a position, skip anything that is not a
 * ContactItem, and send the contact id to the department set when the contact is a
 * DepartmentContact, otherwise to the person set. The setAlready… methods seed the sets before
 * display. getAllSelectState and onAllSelected then scan every row against those sets. Optional
 * filters mark rows as locked checked or locked unchecked.
 */
package im.yixin.b.qiye.module.selector.adapter;

import android.content.Context;

import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ContactSelectAdapter extends ContactDataAdapter {
    /**
     * When false, department rows are left out of select-all and do not block the all-selected
     * state.
     */
    private boolean isCanSelectDepartment = true;
    /**
     * 选中的联系人
     */
    private HashSet<String> selects = new HashSet<>();
    /**
     * 选中的部门
     */
    private HashSet<String> depSelects = new HashSet<>();
    /**
     * Fixed at construction and only reported back through isMulti.
     */
    private boolean multi;

    private OnDepartmentClickListener onDepartmentClickListener;

    /**
     * Rows shown checked that can't be unchecked.
     */
    private ContactItemFilter selectedDisableFilter;

    /**
     * Rows shown unchecked that can't be checked.
     */
    private ContactItemFilter notSelectedDisableFilter;

    public final void setSelectedDisableFilter(ContactItemFilter filter) {
        this.selectedDisableFilter = filter;
    }

    public final void setNotSelectedDisableFilter(ContactItemFilter filter) {
        this.notSelectedDisableFilter = filter;
    }

    /**
     * Returns false when no filter has been set, so a missing filter locks nothing.
     */
    public final boolean isSelectedDisabled(ContactItem item) {
        return selectedDisableFilter != null && selectedDisableFilter.filter(item);
    }

    public final boolean isNotSelectedDisabled(ContactItem item) {
        return notSelectedDisableFilter != null && notSelectedDisableFilter.filter(item);
    }

    public OnDepartmentClickListener getOnDepartmentClickListener() {
        return onDepartmentClickListener;
    }

    public boolean isCanSelectDepartment() {
        return isCanSelectDepartment;
    }

    public void setCanSelectDepartment(boolean canSelectDepartment) {
        isCanSelectDepartment = canSelectDepartment;
    }

    /**
     * 部门被点击
     */
    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        this.onDepartmentClickListener = onDepartmentClickListener;
    }

    public ContactSelectAdapter(Context context, ContactGroupStrategy groupStrategy, IDataProvider contactDataProvider, boolean multi) {
        super(context, groupStrategy, contactDataProvider);
        this.multi = multi;
    }

    /**
     * 设置已经选中的联系人
     */
    public final void setAlreadySelectedAccounts(List<String> accounts) {
        // Replaces the set's contents rather than the set, so earlier references to it stay valid.
        selects.clear();
        selects.addAll(accounts);
    }

    /**
     * 设置已经选中的部门
     */
    public final void setAlreadySelectedDepartmentAccounts(List<String> accounts) {
        depSelects.clear();
        depSelects.addAll(accounts);
    }

    /**
     * 设置已经选中的联系人
     */
    public final void setAlreadySelectedAccountsClear(List<String> accounts) {
        selects.clear();
        selects.addAll(accounts);
    }

    /**
     * 返回被选中的联系人集合
     */
    public final List<ContactItem> getSelectedItem() {
        // Builds new ContactItems from the contact cache for person ids only; department ids are
        // never returned. Ids with no cached contact are dropped, so the list can be shorter than
        // getSelectSize. Order follows HashSet iteration and is not stable.
        if (selects.isEmpty()) {
            return new ArrayList<>();
        }
        List<ContactItem> contactItems = new ArrayList<>();
        for (String account : selects) {
            Contact contact = ContactsDataCache.getInstance().getContact(account);
            if (contact != null) {
                contactItems.add(new ContactItem(new ContactsContact(contact), 1));
            }
        }
        return contactItems;
    }

    /**
     * 已选中的联系人数量
     */
    public final int getSelectSize() {
        return selects.size();
    }

    /**
     * 选中某个联系人
     */
    public final void selectItem(int position) {
        // Rows that are not ContactItems are ignored, but the list still refreshes.
        BaseContactItem item = (BaseContactItem) getItem(position);
        if (item != null && item instanceof ContactItem) {
            ContactItem contactItem = (ContactItem) item;
            if (contactItem.getContact() instanceof DepartmentContact) {
                depSelects.add(contactItem.getContact().getContactId());
            } else {
                selects.add(contactItem.getContact().getContactId());
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 是否选中某个联系人
     */
    public final boolean isSelected(int position) {
        BaseContactItem item = (BaseContactItem) getItem(position);
        if (item != null && item instanceof ContactItem) {
            ContactItem contactItem = (ContactItem) item;
            if (contactItem.getContact() instanceof DepartmentContact) {
                return depSelects.contains(contactItem.getContact().getContactId());
            } else {
                return selects.contains(contactItem.getContact().getContactId());
            }

        }
        return false;
    }

    /**
     * 删除一个部门
     */
    public final void cancelDepartment(String departId) {
        // Unlike cancelItem(int), this does not call notifyDataSetChanged; the caller must refresh
        // the view.
        depSelects.remove(departId);
    }

    /**
     * 删除一个联系人，并刷新
     */
    public final void cancelItem(int position) {
        BaseContactItem item = (BaseContactItem) getItem(position);
        if (item != null && item instanceof ContactItem) {
            ContactItem contactItem = (ContactItem) item;
            if (contactItem.getContact() instanceof DepartmentContact) {
                depSelects.remove(contactItem.getContact().getContactId());
            } else {
                selects.remove(contactItem.getContact().getContactId());
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 检测全选状态
     *
     * @return 0 为空，1 没有可选项 2 全选 3不是全选
     */
    public final int getAllSelectState() {
        // Trace: rows [header, enabled A selected, enabled B unselected] give 0 at the header, 1
        // then 2 at A, and a return of 3 at B. Rows for which isEnabled is false only move the
        // state from 0 to 1, so a list with only such rows yields 1.
        int selectState = 0;
        for (int i = 0; i < getCount(); i++) {
            BaseContactItem item = (BaseContactItem) getItem(i);
            if (item != null && item instanceof ContactItem) {
                if (selectState == 0) {
                    selectState = 1;
                }
                if (isEnabled(i)) {
                    if (selectState == 1) {
                        selectState = 2;
                    }
                    ContactItem contactItem = (ContactItem) item;
                    if (contactItem.getContact() instanceof DepartmentContact) {
                        // With department selection off, an unselected department row counts as
                        // satisfied and the scan continues.
                        if (isCanSelectDepartment && !depSelects.contains(contactItem.getContact().getContactId())) {
                            return 3;
                        }
                    } else {
                        if (!selects.contains(contactItem.getContact().getContactId())) {
                            return 3;
                        }
                    }

                }
            }
        }
        return selectState;
    }

    /**
     * 所有選擇或者取消選擇
     */
    public void onAllSelected(boolean isSelected) {
        // Only ContactsContact and TeamMemberContact ids go into the person set, and departments
        // only when department selection is on. Other contact types are untouched. Unlike
        // getAllSelectState, this loop does not check isEnabled.
        for (int i = 0; i < getCount(); i++) {
            BaseContactItem item = (BaseContactItem) getItem(i);
            if (item != null && item instanceof ContactItem) {
                ContactItem contactItem = (ContactItem) item;
                if (contactItem.getContact() instanceof ContactsContact || contactItem.getContact() instanceof TeamMemberContact) {
                    if (isSelected) {
                        selects.add(contactItem.getContact().getContactId());
                    } else {
                        selects.remove(contactItem.getContact().getContactId());
                    }
                } else if (contactItem.getContact() instanceof DepartmentContact && isCanSelectDepartment) {
                    if (isSelected) {
                        depSelects.add(contactItem.getContact().getContactId());
                    } else {
                        depSelects.remove(contactItem.getContact().getContactId());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 取消其中一个多选
     */
    public final void cancelItem(String id) {
        // Removes from the person set only and does not refresh the list.
        selects.remove(id);
    }

    public boolean isMulti() {
        return multi;
    }

    /**
     * 部门点击
     */
    public interface OnDepartmentClickListener {
        void onDepartmentClick(Department department);
    }
}
