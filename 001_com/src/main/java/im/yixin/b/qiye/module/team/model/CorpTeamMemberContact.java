/*
 * Wraps a CorpTeamMemberModel as an IContact. The id comes from the model, the display name comes
 * from TeamDataCache for that team, and the real and remark names come from the ContactsDataCache
 * entry with the same id.
 */
package im.yixin.b.qiye.module.team.model;

import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;

public class CorpTeamMemberContact implements IContact {
    private CorpTeamMemberModel mCorpTeamMemberModel;

    public CorpTeamMemberModel getCorpTeamMemberModel() {
        return mCorpTeamMemberModel;
    }

    public CorpTeamMemberContact(CorpTeamMemberModel corpTeamMemberModel) {
        this.mCorpTeamMemberModel = corpTeamMemberModel;
    }

    @Override
    public String getContactId() {
        // Other lookups in this class reuse this string id as their key, so it must match the keys
        // used by both caches.
        return String.valueOf(mCorpTeamMemberModel.getId());
    }

    @Override
    public String getDisplayName() {
        // The team id is turned into a string to match the string keys TeamDataCache takes, the
        // same way TeamMemberContact passes its tid.
        return TeamDataCache.getInstance().getMemberDisplayName(String.valueOf(mCorpTeamMemberModel.getTeamId()), getContactId());
    }

    @Override
    public String getRealName() {
        Contact contact = ContactsDataCache.getInstance().getContact(getContactId());
        if (contact == null) {
            // Returns null, not "", when ContactsDataCache has no entry for this member, so
            // callers must handle null.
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

    @Override
    public int getContactType() {
        return 3;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }
}
