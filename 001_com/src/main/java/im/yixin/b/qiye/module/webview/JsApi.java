package im.yixin.b.qiye.module.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import im.yixin.b.qiye.common.util.log.LogUtil;

/**
 * The bridge between a page's script and the older app's web view: a page calls the app with
 * prompt("ksjsbridge://dispatch/{"method":..., "params":..., "ID":...}") (the app's bridge, see
 * com.sysarix.kuasheng.biz.h5.core.JsApi); each call reaches the registered handler as a JSMessage
 * (what 0), and the answer goes back to window.ks.rpcCallback with the call's ID.
 */
public class JsApi {
    private static final String TAG = "JsApi";
    public static final String JS_BRIDGE = com.sysarix.kuasheng.biz.h5.core.JsApi.KS_JS_BRIDGE;
    /** The script that reads a page's title, description and first picture (window.YXOO.util). */
    private static final String PARSE_JS = "yxoo_parse.js";

    private Handler handler;
    private WebView webView;
    private boolean ready;

    public static JsApi getInstance() {
        return new JsApi();
    }

    public void registerJsApi(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
    }

    /** True when the prompt was a call of the bridge (then it is handed on and answered later). */
    public boolean hijackJsPrompt(String message) {
        if (TextUtils.isEmpty(message) || !message.startsWith(JS_BRIDGE)) {
            return false;
        }
        JSONObject json;
        try {
            json = JSONObject.parseObject(message.substring(JS_BRIDGE.length()));
        } catch (Exception e) {
            LogUtil.e(TAG, "bad call " + message);
            return true;
        }
        if (json == null || handler == null) {
            return true;
        }
        Integer id = json.getInteger("ID");
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = new JSMessage(id == null ? -1 : id, json.getString("params"), json.getString("method"));
        handler.sendMessage(msg);
        return true;
    }

    /** Answers the page's call with the given ID. */
    public void onCallback(JSONObject result, int id) {
        if (webView == null || handler == null || result == null) {
            return;
        }
        result.put("ID", id);
        final String js = "javascript:window.ks && typeof window.ks.rpcCallback == 'function' && window.ks.rpcCallback("
                + result.toJSONString() + ")";
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }

    /** Once the page has loaded, tells its script that the bridge is there (window.ks.onReady). */
    public void loadReady(Context context, int progress) {
        if (progress < 100) {
            ready = false;
            return;
        }
        if (ready || webView == null) {
            return;
        }
        ready = true;
        webView.loadUrl("javascript:window.ks && typeof window.ks.onReady == 'function' && window.ks.onReady()");
    }

    /** The page-parse script from the app's assets; empty when it cannot be read. */
    public static String loadParseJS(Context context) {
        try (InputStream in = context.getAssets().open(PARSE_JS)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.e(TAG, "no parse script: " + e.getMessage());
            return "";
        }
    }
}
