/*
 * Wraps an Email so it can be used where an IContact is expected. Only getContactId carries data,
 * the mid turned into a string; the name getters return null or an empty string, and the search
 * weight and contact type are both 0.
 */
package im.yixin.b.qiye.module.work.email;

import im.yixin.b.qiye.module.contact.IContact;

public class EmailItem implements IContact {

    private Email email;

    public EmailItem(Email email) {
        this.email = email;
    }

    @Override
    public String getContactId() {
        return email.getMid() + "";
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getRealName() {
        return "";
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }

    @Override
    public int getContactType() {
        return 0;
    }

    public Email getEmail() {
        return email;
    }
}
