/*
 * Binds a group row in search results on the older contact row base. After the parent binds it,
 * the name shows the display name and member count, the second name line is hidden, and corporate
 * groups get an indicator drawable after the name. Watermarks are turned off.
 */
package im.yixin.b.qiye.module.contact.search;

import android.view.View;

import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.viewholder.ContactViewHolder;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.qiye.R;

public class TeamSearchViewHolder extends ContactViewHolder {

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        super.refresh(contactAdapter, position, item);
        IContact contact = item.getContact();
        // A group named Sales with 0 members shows as "Sales(0人)"; other contact types keep the
        // name the parent set.
        if (contact instanceof TeamContact) {
            TeamContact team = ((TeamContact) contact);
            name.setText(team.getDisplayName() + "(" + team.getTeamMemberCount() + "人)");
        } else if (contact instanceof CorpTeamContact) {
            CorpTeamContact team = ((CorpTeamContact) contact);
            name.setText(team.getDisplayName() + "(" + team.getTeamMemberCount() + "人)");
        }

        mSecondName.setVisibility(View.GONE);
        // Chosen by contact id; the drawable is removed in the else branch so a reused row does
        // not carry over an indicator from an earlier corporate group.
        if(CorpTeamHelper.isCorpTeam(contact.getContactId())){
            name.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_corpteam_indicator, 0);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }

    @Override
    protected boolean useWaterMark() {
        return false;
    }
}
