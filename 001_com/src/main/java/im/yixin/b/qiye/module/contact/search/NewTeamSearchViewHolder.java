/*
 * Binds a group row in search results on the new-style contact row. After the parent binds it, the
 * name becomes the display name plus the member count, the second name line is hidden, and
 * corporate groups get an indicator drawable at the end of the name. Watermarks are turned off.
 */
package im.yixin.b.qiye.module.contact.search;

import android.view.View;

import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.viewholder.NewContactViewHolder;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.qiye.R;

public class NewTeamSearchViewHolder extends NewContactViewHolder {

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        super.refresh(contactAdapter, position, item);
        IContact contact = item.getContact();
        // A group named Dev with 12 members shows as "Dev(12人)"; contacts of neither type keep the
        // name the parent set.
        if (contact instanceof TeamContact) {
            TeamContact team = ((TeamContact) contact);
            name.setText(team.getDisplayName() + "(" + team.getTeamMemberCount() + "人)");
        } else if (contact instanceof CorpTeamContact) {
            CorpTeamContact team = ((CorpTeamContact) contact);
            name.setText(team.getDisplayName() + "(" + team.getTeamMemberCount() + "人)");
        }

        mSecondName.setVisibility(View.GONE);
        // The indicator depends on the contact id, not on the class checked above. It is cleared
        // otherwise so that a reused row does not keep an indicator from an earlier corporate
        // group.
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
