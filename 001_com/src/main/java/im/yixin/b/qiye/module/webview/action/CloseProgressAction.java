/*
 * Dismisses the shared loading dialog at the page's request and then replies success; the reply
 * does not depend on the dismissal.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 关闭网络请求等待
 */
public class CloseProgressAction extends JsAction {
    public CloseProgressAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        LoadingDialog.dismissDialog();
        this.callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
    }
}
