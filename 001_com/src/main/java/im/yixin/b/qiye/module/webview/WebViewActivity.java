package im.yixin.b.qiye.module.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;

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

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(getBundle(url, YXWebViewFragment.STYLE_NAMORL, false, null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the page in the given style for a result; the opener's data goes with it as the page option's extraJsonParam. */
    public static void startForResult(Activity activity, String url, int style, JSONObject data, int requestCode) {
        YXWebViewFragment.Option option = new YXWebViewFragment.Option();
        option.url = url;
        option.type = style;
        option.extraJsonParam = data;
        option.reqCode = requestCode;
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtras(getBundle(url, style, false, null));
        intent.putExtra(YXWebViewFragment.STYLE, style);
        intent.putExtra(YXWebViewFragment.EXTRA_PARAM, option);
        activity.startActivityForResult(intent, requestCode);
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
