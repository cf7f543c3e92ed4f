/*
 * Keeps one process-wide registry of email web views and page-finish listeners, both keyed by a
 * UUID string. A caller gets an ID from getUUID and passes it to init with its web view and to
 * setOutIWebViewInterface with a listener. It then sends scripts with callJs and drops both
 * entries with release. Every registered web view reports page finishes through one shared
 * listener, which forwards each URL to every registered listener, whatever UUID that listener was
 * registered under.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EmailJsSdkManager {
    private static final String TAG = "JsSdkManager";
    private static EmailJsSdkManager instance;
    private Map<String, IEmailWebViewInterface> mIWebViewInterfaceMap = new HashMap<>();
    private Map<String, KyeEmailWebView> mWebViewMap = new HashMap<String, KyeEmailWebView>();

    public static synchronized EmailJsSdkManager getInstance() {
        if (instance == null) {
            instance = new EmailJsSdkManager();
        }
        return instance;
    }

    private EmailJsSdkManager() {

    }

    /**
     * Hooks the view's page-finish events to the shared fan-out listener; a repeated UUID replaces
     * the earlier view.
     */
    void init(String uuid, KyeEmailWebView kyeWebView) {
        KyLog.i(TAG, "init");
        kyeWebView.setIWebViewInterface(mIWebViewInterface);
        mWebViewMap.put(uuid, kyeWebView);
    }

    void release(String uuid) {
        KyLog.i(TAG, "release");
        if (mWebViewMap.containsKey(uuid)) {
            mWebViewMap.remove(uuid);
        }
        if (mIWebViewInterfaceMap.containsKey(uuid)) {
            mIWebViewInterfaceMap.remove(uuid);
        }

    }

    /**
     * An unknown UUID, or a view without a bridge, makes this a no-op apart from the log line.
     */
    public void callJs(String uuid, String param) {
        KyLog.i(TAG, "callJs:" + param);
        if (mWebViewMap.containsKey(uuid)) {
            KyeEmailWebView webView = mWebViewMap.get(uuid);
            if (webView != null) {
                if (webView.getJsBridge() != null) {
                    webView.getJsBridge().callJs(param);
                }
            }
        }
    }

    /**
     * 外部注册监听browser
     *
     * @param uuId
     * @param iPluginManager
     */
    public void setOutIWebViewInterface(String uuId, IEmailWebViewInterface iPluginManager) {
        mIWebViewInterfaceMap.put(uuId, iPluginManager);
    }


    private IEmailWebViewInterface mIWebViewInterface = url -> {

        for (Map.Entry<String, IEmailWebViewInterface> stringIPluginManagerEntry : mIWebViewInterfaceMap.entrySet()) {
            IEmailWebViewInterface iPluginManager = stringIPluginManagerEntry.getValue();
            if (iPluginManager != null) {
                iPluginManager.onPageFinished(url);
            }
        }
    };

    public String getUUID() {
        return UUID.randomUUID().toString();
    }

}
