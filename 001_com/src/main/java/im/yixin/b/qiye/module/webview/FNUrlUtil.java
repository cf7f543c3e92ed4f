package im.yixin.b.qiye.module.webview;

import android.net.Uri;

import com.alibaba.fastjson.JSON;

import java.util.List;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;
import im.yixin.b.qiye.network.http.util.DigestHelper;

/**
 * Addresses of the company's own web apps: the hosts the server listed (FNPreferences.OUR_WEB_LIST,
 * a JSON list), whose requests carry the time and a signature over the address.
 */
public class FNUrlUtil {
    public static boolean isFnWebAPP(String url) {
        return isListedHost(url, FNPreferences.OUR_WEB_LIST.getString(null));
    }

    /** The pages that sign their user in by a ticket: the hosts the server listed (FNPreferences.OUR_OAUTH_LIST). */
    public static boolean isOauthUrl(String url) {
        return isListedHost(url, FNPreferences.OUR_OAUTH_LIST.getString(null));
    }

    /** The address with the ticket the server issued for it, as its "ticket" parameter. */
    public static String urlAppendsTicket(String url, String ticket) {
        return url + (url.contains("?") ? "&" : "?") + "ticket=" + Uri.encode(ticket);
    }

    private static boolean isListedHost(String url, String json) {
        String host = Uri.parse(url).getHost();
        if (host == null || json == null) {
            return false;
        }
        try {
            List<String> hosts = JSON.parseArray(json, String.class);
            return hosts != null && hosts.contains(host);
        } catch (Exception e) {
            return false;
        }
    }

    public static String wrapUrlWithSignature(String url) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = url + (url.contains("?") ? "&" : "?") + "time=" + time;
        return signed + "&sign=" + DigestHelper.getSign(FNHttpsPolicy.getKey(), time, "", signed);
    }
}
