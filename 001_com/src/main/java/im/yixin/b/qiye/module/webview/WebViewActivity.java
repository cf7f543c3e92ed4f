package im.yixin.b.qiye.module.webview;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;

/**
 * The older app's web page screen: loads the page its bundle names (getBundle), in the given page
 * style, clearing the cookies first when asked.
 */
public class WebViewActivity extends TActionBarActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CLEAR_COOKIE = "clearCookie";
    public static final String EXTRA_FROM = "from";

    public static Bundle getBundle(String url, int type, boolean clearCookie, String from) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putBoolean(EXTRA_CLEAR_COOKIE, clearCookie);
        bundle.putString(EXTRA_FROM, from);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.getBoolean(EXTRA_CLEAR_COOKIE)) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        String url = extras.getString(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
