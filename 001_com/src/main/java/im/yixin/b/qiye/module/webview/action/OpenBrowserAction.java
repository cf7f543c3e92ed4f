/*
 * Opens the web view's current URL in the system browser through WebViewHelper. An empty or null
 * URL is ignored, and no reply is sent to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import im.yixin.b.qiye.module.webview.JSMessage;
import com.sysarix.kuasheng.biz.h5.manager.WebViewHelper;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class OpenBrowserAction extends JsAction {

    public OpenBrowserAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        openUrlInSystemBrowser(mFragment.getCurrentUrl());
    }

    private void openUrlInSystemBrowser(String potentialHyperlink) {
        if (!TextUtils.isEmpty(potentialHyperlink)) {
            WebViewHelper.openBrowser(mActivity, potentialHyperlink);
        }
    }
}
