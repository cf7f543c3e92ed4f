package kye.kplayer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;

/**
 * 监控功能
 */
public class KplayerSdk {
    String TAG = "KplayerSdk";
    WebView mWebView = null;
    Context mContext = null;

    public void initSdk(Context context,WebView webView) {
        mContext = context;
        mWebView = webView;

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as "kplayerSdk" and call run() with a JSON string.
        mWebView.addJavascriptInterface(this, "kplayerSdk");
    }

    void startKplayer(JSONObject jsonObject) {
        // Expects a JSON object such as {"action":"startKplayer","data":"<url>"}; a missing or
        // empty "data" starts nothing.
        String data = jsonObject.getString("data");

        if (data  == null || data.isEmpty()) {
            Log.d(TAG, "data error");
            return;
        }
        Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }


    @JavascriptInterface
    public String run(String text) {
        try {
            Log.d(TAG, "args: " + text);
            // Any parse or launch failure is caught and printed, and run() always returns null to
            // the page.
            JSONObject jsonObject = JSON.parseObject(text);

            String action = jsonObject.getString("action");
            if ("startKplayer".equals(action)) {
                startKplayer(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
