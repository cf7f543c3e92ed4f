/*
 * Closes the hosting web page through the fragment when the page asks; nothing is sent back to the
 * page.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 关闭H5页
 */
public class CloseAction extends JsAction {
    public CloseAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        mFragment.close();
    }
}
