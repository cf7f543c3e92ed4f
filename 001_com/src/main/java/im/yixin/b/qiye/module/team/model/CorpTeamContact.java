/*
 * Wraps a CorpTeamModel so a corporate team can be shown and searched like any other IContact. The
 * id, names and member count all come from the wrapped model, and callers set the extra time value
 * themselves.
 */
package im.yixin.b.qiye.module.team.model;

import android.text.TextUtils;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;

public class CorpTeamContact implements IContact {

    private CorpTeamModel mCorpTeamModel;
    private long time;

    public CorpTeamContact(CorpTeamModel corpTeamModel) {
        this.mCorpTeamModel = corpTeamModel;
    }

    @Override
    public String getContactId() {
        // If there is no model the id is an empty string; otherwise it is the model's id turned
        // into a string.
        return String.valueOf(null == mCorpTeamModel ? "" : mCorpTeamModel.getId());
    }

    @Override
    public String getDisplayName() {
        String displayName = mCorpTeamModel.getName();
        // A null or empty name becomes "", so this never returns null, and the real and nick names
        // reuse it.
        return TextUtils.isEmpty(displayName) ? "" : displayName;
    }

    @Override
    public String getRealName() {
        return getDisplayName();
    }

    @Override
    public String getNickName() {
        return getDisplayName();
    }

    public int getTeamMemberCount() {
        // The count adds authorised and fixed members, so 3 and 2 give 5.
        return mCorpTeamModel.getAuthMemberNum() + mCorpTeamModel.getFixedMemberNum();
    }

    public CorpTeamModel getCorpTeamModel() {
        return mCorpTeamModel;
    }

    @Override
    public int getContactType() {
        // This is the same type value as TeamContact, while the member contacts return 3.
        return 2;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
