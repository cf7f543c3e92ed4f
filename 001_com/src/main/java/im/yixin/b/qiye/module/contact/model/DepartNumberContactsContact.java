/*
 * ContactsContact variant that may use the bound mobile number as its id and decides whether the
 * phone can be dialled. Here "active" means the Contact has a non-empty user id.
 */
package im.yixin.b.qiye.module.contact.model;

import android.text.TextUtils;

public class DepartNumberContactsContact extends ContactsContact {


    public DepartNumberContactsContact(Contact contact) {
        super(contact);
    }

    public boolean isPhoneEnable() {
        // An active contact whose visibility is 2 is never dialable; otherwise only the country
        // code check applies.
        if (isActive()) {
            if (getContact().getIsMobileVisible() == 2) return false;
            return isInternationalNumber();
        } else {
            // Inactive contacts also need a non-empty bound mobile.
            return isInternationalNumber() && !TextUtils.isEmpty(getContact().getBindMobile());
        }
    }

    public boolean isInternationalNumber() {
        // True for an empty country code or "86".
        return TextUtils.isEmpty(getContact().getCountryCode()) || "86".equals(getContact().getCountryCode());
    }

    public boolean isActive() {
        return !TextUtils.isEmpty(getContact().getUserId());
    }

    @Override
    public String getContactId() {
        if (isActive()) {
            // Visibility 0 or 2 keeps the superclass id, and any other value uses the bound
            // mobile.
            if (getContact().getIsMobileVisible() == 2 || getContact().getIsMobileVisible() == 0) {
                return super.getContactId();
            } else {
                return getContact().getBindMobile();
            }
        }

        // Inactive contacts without a bound mobile fall back to the superclass id.
        if (TextUtils.isEmpty(getContact().getBindMobile())) {
            return super.getContactId();
        }

        return getContact().getBindMobile();
    }
}
