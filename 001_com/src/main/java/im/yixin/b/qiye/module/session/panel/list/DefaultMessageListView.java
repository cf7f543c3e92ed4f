package im.yixin.b.qiye.module.session.panel.list;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.module.session.panel.SessionContext;

/**
 * The chat's message list as MessageFragment makes it: the session's latest messages, or the messages from an anchor on.
 */
public class DefaultMessageListView extends MessageListView {

    public DefaultMessageListView(SessionContext sessionContext, View rootView) {
        super(sessionContext, rootView, null, false, false);
    }

    public DefaultMessageListView(SessionContext sessionContext, View rootView, IMMessage anchor, boolean fromAnchor, boolean showFromTop) {
        super(sessionContext, rootView, anchor, fromAnchor, showFromTop);
    }
}
