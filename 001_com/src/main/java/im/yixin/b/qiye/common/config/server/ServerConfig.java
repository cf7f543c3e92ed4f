package im.yixin.b.qiye.common.config.server;

import im.yixin.b.qiye.common.util.SharedPrefsUtil;
import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * The address of the older app's server, a setting ("server" table, key "url"); unset, the
 * device itself (127.0.0.1).
 */
public class ServerConfig {
    public static String getUrl() {
        Object url = SharedPrefsUtil.get(AccountHelper.getContext(), "server", "url");
        return url instanceof String ? (String) url : "http://127.0.0.1/";
    }
}
