package im.yixin.b.qiye.module.team.viewholder;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.viewholder.ContactViewHolder;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;

/**
 * A team member's row of the member list and the selector: a contact row whose name is the
 * nickname the member uses in the team.
 */
public class TeamMemberViewHolder extends ContactViewHolder {
    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        super.refresh(contactAdapter, position, item);
        IContact contact = item.getContact();
        if (contact instanceof TeamMemberContact) {
            TeamNameHelper.setName(name, mSecondName, contact.getRealName(), contact.getNickName(),
                    ((TeamMemberContact) contact).getTeamMember().getTeamNick(), true);
        }
    }
}
