/*
 * ContactsContact built with no wrapped Contact, so getContact returns null.
 */
package im.yixin.b.qiye.module.contact.model;

/**
 * 通讯录特殊联系人
 */

public final class SpecialContactsContact extends ContactsContact {
    public SpecialContactsContact() {
        super(null);
    }
}
