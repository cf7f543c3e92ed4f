/*
 * Exposes a RecentContact as an IContact so recent sessions can be handled like contacts. The id
 * comes from the wrapped session. The type is derived from the session type. The display name is
 * resolved through ContactNameResolver on each call and also serves as the real name. Nickname is
 * null and search weight is 0.
 */
package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.module.contact.IContact;

public class RecentMsgContact implements IContact {
    private RecentContact contact;

    public RecentMsgContact(RecentContact recentContact) {
        contact = recentContact;
    }

    @Override
    public String getContactId() {
        return contact.getContactId();
    }

    @Override
    public int getContactType() {
        // 2 = team contact, 1 = user contact
        if (contact.getSessionType() == SessionTypeEnum.Team) {
            // A team session maps to type 2.
            return 2;
        } else if (contact.getSessionType() == SessionTypeEnum.P2P) {
            return 1;
        }
        // Session types other than Team and P2P also map to 1, the same as P2P.
        return 1;
    }

    @Override
    public String getDisplayName() {
        SessionTypeEnum type = contact.getSessionType();
        // The session type is passed along so the resolver knows which kind of id it is looking
        // up.
        return ContactNameResolver.getDisplayName(getContactId(), type);
    }

    @Override
    public String getRealName() {
        return getDisplayName();
    }

    /**
     * Gives callers the wrapped session when they need its message fields.
     */
    public RecentContact getRecentContact() {
        return contact;
    }


    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }


}
