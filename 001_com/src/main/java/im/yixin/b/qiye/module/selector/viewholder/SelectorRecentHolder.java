/*
 * Fills one row of a recent-conversation list with the display name, a corp-team marker and an
 * avatar chosen by session type. The team is looked up once in TeamDataCache. The result is reused
 * both to decide corp status and to pick the group icon, so the marker and the icon always agree.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.recent.RecentMsgContact;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

/**
 * 最近联系人Holder
 */

public class SelectorRecentHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(ContactDataAdapter adapter, int position, ContactItem item) {
        IContact contact = item.getContact();
        nickname.setText(contact.getDisplayName());
        boolean isCorpTeam;
        // Null when the id is a person or the team is not cached; the id-only check below then
        // decides corp status.
        Team t = TeamDataCache.getInstance().getTeam(contact.getContactId());

        if (t != null) {
            isCorpTeam = CorpTeamHelper.isCorpTeam(t);
        } else {
            isCorpTeam = CorpTeamHelper.isCorpTeam(contact.getContactId());
        }
        if (isCorpTeam) {
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_corpteam_indicator, 0);
        } else {
            // Cleared explicitly because recycled rows may still carry the corp marker.
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The cast relies on every item given to this holder wrapping a RecentMsgContact.
        RecentMsgContact recentMsgContact = (RecentMsgContact) item.getContact();
        if (recentMsgContact.getRecentContact().getSessionType() == SessionTypeEnum.Team) {
            if (isCorpTeam) {
                image.setImageResource(R.drawable.icon_group_corp);
            } else if (t != null && !TextUtils.isEmpty(t.getIcon())) {
                image.loadGroupIcon(t.getIcon());
            } else {
                image.setImageResource(R.drawable.icon_group);
            }
        } else {
            // A P2P session whose id is one's own account shows the fixed file-assistant head
            // instead of a loaded avatar.
            if (AccountHelper.getCurrentAccount().equals(contact.getContactId())) {
                image.setImageResource(R.drawable.file_assist_head);
            } else {
                image.loadAvatar(contact.getContactId());
            }
        }
    }

}
