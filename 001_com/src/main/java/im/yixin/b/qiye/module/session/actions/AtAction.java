/*
 * Input-panel action that opens the team @-mention picker for the current session's account,
 * passing 10 to TeamAtPlusActivity.
 */
package im.yixin.b.qiye.module.session.actions;

import im.yixin.b.qiye.module.selector.activity.TeamAtPlusActivity;
import im.yixin.qiye.R;

/**
 * 群聊界面，“@”功能
 */

public class AtAction extends BaseAction {

    public AtAction() {
        super(R.drawable.selector_at, R.string.at_in_team);
    }

    @Override
    public void onClick() {
        TeamAtPlusActivity.start(getActivity(), getContainer().account, 10);
    }
}
