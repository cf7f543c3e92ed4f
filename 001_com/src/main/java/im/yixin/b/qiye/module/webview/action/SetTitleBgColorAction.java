/*
 * Passes the "color" value from the params to the fragment's setTitleBgColor as it is. The value
 * is not checked and no reply is sent to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class SetTitleBgColorAction extends JsAction {

    public SetTitleBgColorAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        String color = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "color");
        mFragment.setTitleBgColor(color);
    }
}
