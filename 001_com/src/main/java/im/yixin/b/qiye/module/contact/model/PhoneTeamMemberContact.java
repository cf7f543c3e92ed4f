/*
 * TeamMemberContact paired with a Contact that controls the id and dialling. When the mobile
 * visibility is 1, the bound mobile replaces the member id.
 */
package im.yixin.b.qiye.module.contact.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.module.team.model.TeamMemberContact;

public class PhoneTeamMemberContact extends TeamMemberContact {

    private Contact contact;

    public PhoneTeamMemberContact(TeamMember member, Contact contact) {
        super(member);
        this.contact = contact;
    }

    public boolean isInternationalNumber() {
        return TextUtils.isEmpty(getContact().getCountryCode()) || "86".equals(getContact().getCountryCode());
    }

    public boolean isPhoneEanble() {
        // 手机号码不公开时不可拨打
        if (getContact().getIsMobileVisible() == 2) {
            return false;
        }

        // Otherwise the number is dialable only when the country code is empty or "86".
        return isInternationalNumber();
    }

    @Override
    public String getContactId() {

        // 手机号码公开时使用手机号
        if (getContact().getIsMobileVisible() == 1) {
            // This can differ from the member id, so equality or lookups based on getContactId
            // follow the phone number in this case.
            return getContact().getBindMobile();
        }

        return super.getContactId();
    }

    public Contact getContact() {
        return contact;
    }
}
