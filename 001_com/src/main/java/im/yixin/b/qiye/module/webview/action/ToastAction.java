/*
 * Shows a toast from the raw params string through WebViewHelper, but only when an activity
 * exists. No reply is sent to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.WebViewHelper;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class ToastAction extends JsAction {

    public ToastAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        if(mActivity != null) {
            WebViewHelper.showToast(mActivity, jsMessage.params);
        }
    }
}
