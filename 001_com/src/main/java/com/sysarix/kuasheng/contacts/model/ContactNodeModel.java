/*
 * Pairs a list of BaseContact entries with a ContactDptModel. The constructor and setters store
 * the references they are given, and the getters return those same objects. Changes made to the
 * list through one holder are therefore seen by every other holder.
 */
package com.sysarix.kuasheng.contacts.model;

import java.util.List;

public class ContactNodeModel {
    private List<BaseContact> items;
    private ContactDptModel departmentItem;

    public ContactNodeModel(List<BaseContact> items, ContactDptModel departmentItem) {
        this.items = items;
        this.departmentItem = departmentItem;
    }

    public List<BaseContact> getItems() {
        return items;
    }

    public void setItems(List<BaseContact> items) {
        this.items = items;
    }

    public ContactDptModel getDepartmentItem() {
        return departmentItem;
    }

    public void setDepartmentItem(ContactDptModel departmentItem) {
        this.departmentItem = departmentItem;
    }

}
