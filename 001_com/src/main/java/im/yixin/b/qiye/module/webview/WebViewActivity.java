package im.yixin.b.qiye.module.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/**
 * The older app's web page screen: the page its bundle names (getBundle: address, page style,
 * whether to clear the cookies first, who opened it) in a web view with the pages' bridge.
 */
public class WebViewActivity extends BaseWebViewActivity {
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
        YXWebViewFragment.Option option = new YXWebViewFragment.Option();
        option.url = url;
        option.type = type;
        option.clearCookie = clearCookie;
        bundle.putInt(YXWebViewFragment.STYLE, type);
        bundle.putSerializable(YXWebViewFragment.EXTRA_PARAM, option);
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

    /** Opens a web app's page (in the app style); clearCookie drops the cookies first. */
    public static void startApp(Context context, String url, boolean clearCookie, String appId) {
        Bundle bundle = getBundle(url, YXWebViewFragment.STYLE_APP, clearCookie, null);
        ((YXWebViewFragment.Option) bundle.getSerializable(YXWebViewFragment.EXTRA_PARAM)).appid = appId;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startApp(Context context, String url) {
        startApp(context, url, false, null);
    }

    /** Opens the page in the given style for a result; the opener's data goes with it as the page option's extraJsonParam. */
    public static void startForResult(Activity activity, String url, int style, JSONObject data, int requestCode) {
        Bundle bundle = getBundle(url, style, false, null);
        YXWebViewFragment.Option option = (YXWebViewFragment.Option) bundle.getSerializable(YXWebViewFragment.EXTRA_PARAM);
        option.extraJsonParam = data;
        option.reqCode = requestCode;
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
