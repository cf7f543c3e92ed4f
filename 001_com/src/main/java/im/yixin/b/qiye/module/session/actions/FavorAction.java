/*
 * Opens the favorites list from a chat. The anchor passed to it is an empty message built for the
 * current session's account and type at the current time.
 */
package im.yixin.b.qiye.module.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.module.favor.activity.FavorListActivity;
import im.yixin.qiye.R;

/**
 * 聊天界面，“收藏”功能
 */

public class FavorAction extends BaseAction {

    public FavorAction() {
        super(R.drawable.selector_favor, R.string.favor);
    }

    @Override
    public void onClick() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(getAccount(), getSessionType(), System.currentTimeMillis());
        FavorListActivity.start(getActivity(), FavorListActivity.ParentPage.Message, anchor);
    }
}
