/*
 * Accepts the script message and does nothing, so no reply is sent to the page.
 */
package im.yixin.b.qiye.module.work.email.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;

/**
 * 锁定KeyDown事件
 *
 */
public class LockedKeyDownAction extends JsAction {

    public LockedKeyDownAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        // 不做任何处理
    }

}
