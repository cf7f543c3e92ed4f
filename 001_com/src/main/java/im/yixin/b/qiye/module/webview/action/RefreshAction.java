/*
 * Reloads the content of the web view fragment that sent the message; no reply is sent to the
 * page.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 刷新当前界面
 */
public class RefreshAction extends JsAction {

    public RefreshAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        mFragment.refreshContent();
    }
}
