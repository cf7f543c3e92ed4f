/*
 * A contact list entry that stores a text string and reports the CONTACT_EMPTY row type.
 */
package com.sysarix.kuasheng.contacts.model;

public class ContactEmptyModel extends BaseContact {
    private String text;

    public ContactEmptyModel(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return ContactViewType.CONTACT_EMPTY;
    }
}
