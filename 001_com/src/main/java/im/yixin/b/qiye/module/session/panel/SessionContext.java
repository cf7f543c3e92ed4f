package im.yixin.b.qiye.module.session.panel;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The chat a panel works in: its screen, the session (account and type) and the chat that sends for it (proxy).
 */
public class SessionContext {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final InputPanelCallback proxy;

    public SessionContext(Activity activity, String account, SessionTypeEnum sessionType, InputPanelCallback proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
