/*
 * Adapts a Contact to IContact. The name getters read from the wrapped Contact. The id is the user
 * id for active contacts and the contact id otherwise, and equals and hashCode both use that id,
 * so wrappers with the same id match in hash sets. The search weight is set from outside, and the
 * contact type is always 1.
 */
package im.yixin.b.qiye.module.contact.model;

import android.text.TextUtils;

public class ContactsContact implements im.yixin.b.qiye.module.contact.IContact {
    private Contact contact;
    private int searchWeight;

    public ContactsContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public String getContactId() {
        // Active contacts are identified by user id, inactive ones by contact id.
        if (contact.isActive()) {
            return contact.getUserId();
        }

        return contact.getContactId();
    }

    @Override
    public String getDisplayName() {
        return contact.getName();
    }

    @Override
    public String getRealName() {
        return contact.getRealName();
    }

    @Override
    public String getNickName() {
        return contact.getRemarkName();
    }

    @Override
    public int getSearchWeight() {
        return searchWeight;
    }

    @Override
    public int getContactType() {
        return 1;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ContactsContact) {
            // TextUtils.equals also treats two null ids as equal.
            return TextUtils.equals(this.getContactId(), ((ContactsContact) object).getContactId());
        }

        // Any other type falls back to Object's identity comparison.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        // Hashes the same id used by equals.
        String id = getContactId();
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return id == null ? 0 : id.hashCode();
    }

    public void setSearchWeight(int searchWeight) {
        this.searchWeight = searchWeight;
    }
}
