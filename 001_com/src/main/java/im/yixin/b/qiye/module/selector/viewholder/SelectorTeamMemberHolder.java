/*
 * Fills one row of a team-member list with the member's name and avatar, and in search mode shows
 * which name matched.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;

/**
 * 群成员Holder
 */

public class SelectorTeamMemberHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(ContactDataAdapter adapter, int position, ContactItem item) {
        IContact contact = item.getContact();
        // Cleared on every bind so a recycled row does not keep an earlier match.
        mSecondNickNameText.setText("");
        if (!isSearchState(adapter)) {
            nickname.setText(contact.getDisplayName());
        } else {
            // 群成员类型
            if (contact.getContactType() == 3
                    || contact.getContactType() == 196609
                    || contact.getContactType() == 196610) {
                TeamMemberContact teamMemberCache = (TeamMemberContact) contact;
                // Unlike the frequent-contact holder, the team nickname is passed here and the
                // last flag is true.
                TeamNameHelper.setMatchedName(nickname, mSecondNickNameText, contact.getRealName(),
                        contact.getNickName(), teamMemberCache.getTeamMember().getTeamNick(), true);
            }
        }

        image.loadAvatar(contact.getContactId());
    }

}
