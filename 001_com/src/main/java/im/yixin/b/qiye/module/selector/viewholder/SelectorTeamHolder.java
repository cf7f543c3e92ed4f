/*
 * Fills one row of a team list with its name, icon and member count. Corp status comes from the
 * cached Team when present, otherwise from the id alone. Corp teams get the fixed corp icon plus a
 * name marker. Other teams use their own icon URL, or the default group icon when the team is
 * uncached or has no icon.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.qiye.R;

/**
 * 群聊Holder
 */

public class SelectorTeamHolder extends SelectorBaseHolder {

    public SelectorTeamHolder() {
    }

    /**
     * isNoWrap is handed straight to SelectorBaseHolder.
     */
    public SelectorTeamHolder(boolean isNoWrap) {
        super(isNoWrap);
    }

    @Override
    protected void refreshViews(ContactDataAdapter adapter, int position, ContactItem item) {
        IContact contact = item.getContact();
        nickname.setText(contact.getDisplayName());

        Team t = TeamDataCache.getInstance().getTeam(contact.getContactId());
        boolean isCorpTeam;
        if (t != null) {
            isCorpTeam = CorpTeamHelper.isCorpTeam(t);
        } else {
            isCorpTeam = CorpTeamHelper.isCorpTeam(contact.getContactId());
        }
        if (isCorpTeam) {
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_corpteam_indicator, 0);
            image.setImageResource(R.drawable.icon_group_corp);
        } else {
            // The marker is cleared for non-corp teams because rows are recycled.
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (t != null && !TextUtils.isEmpty(t.getIcon())) {
                image.loadGroupIcon(t.getIcon());
            } else {
                image.setImageResource(R.drawable.icon_group);
            }
        }
        // The count comes from whichever of the two contact models the item holds; a team of 12
        // shows "12人". For any other type the text is left as it was, but the view is still made
        // visible.
        if (contact instanceof TeamContact) {
            TeamContact teamContact = (TeamContact) contact;
            right.setText(teamContact.getTeamMemberCount() + "人");
        } else if (contact instanceof CorpTeamContact) {
            CorpTeamContact corpTeamContact = (CorpTeamContact) contact;
            right.setText(corpTeamContact.getTeamMemberCount() + "人");
        }
        right.setVisibility(View.VISIBLE);
    }

}
