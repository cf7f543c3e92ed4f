/*
 * Wraps a TeamMember as an IContact. The account is its id, the display name comes from
 * TeamDataCache for that team, and the real and remark names come from the ContactsDataCache entry
 * for the account.
 */
package im.yixin.b.qiye.module.team.model;

import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;

public class TeamMemberContact implements IContact {

    private TeamMember teamMember;

    public TeamMemberContact(TeamMember teamMember) {
        this.teamMember = teamMember;
    }

    @Override
    public String getContactId() {
        // The account is the key for every cache lookup in this class.
        return teamMember.getAccount();
    }

    @Override
    public String getDisplayName() {
        // The team id and the account together choose the name, so one person can have a different
        // display name in each team.
        return TeamDataCache.getInstance().getMemberDisplayName(teamMember.getTid(), teamMember.getAccount());
    }

    @Override
    public String getRealName() {
        Contact contact = ContactsDataCache.getInstance().getContact(getContactId());
        if (contact == null) {
            // Returns null when ContactsDataCache has no entry for the account.
            return null;
        }
        return contact.getRealName();
    }

    @Override
    public String getNickName() {
        Contact contact = ContactsDataCache.getInstance().getContact(getContactId());
        if (contact == null) {
            return null;
        }
        // The nick name is the contact's remark name, and it is null when the contact is not
        // cached.
        return contact.getRemarkName();
    }

    public TeamMember getTeamMember() {
        return teamMember;
    }

    @Override
    public int getContactType() {
        return 3;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }
}
