/*
 * Hides the web page's option menu when the page asks, skipping it when no fragment is set; no
 * reply is sent.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 隐藏菜单
 */
public class DismissMenuAction extends JsAction {

    public DismissMenuAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        if (mFragment != null) {
            mFragment.setOptionMenuVisible(false);
        }
    }
}
