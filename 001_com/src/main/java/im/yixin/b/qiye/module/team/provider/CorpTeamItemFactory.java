package im.yixin.b.qiye.module.team.provider;

import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;

/**
 * A corporate team's list row of the given item type.
 */
public class CorpTeamItemFactory {

    public static BaseContactItem create(CorpTeamContact contact, int itemType) {
        return new ContactItem(contact, itemType);
    }
}
