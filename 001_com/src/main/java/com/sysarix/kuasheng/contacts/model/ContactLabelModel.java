/*
 * A contact list entry that stores a text string and reports the CONTACT_LABEL row type.
 */
package com.sysarix.kuasheng.contacts.model;

public class ContactLabelModel extends BaseContact {
    private String text;

    public ContactLabelModel(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return ContactViewType.CONTACT_LABEL;
    }
}
