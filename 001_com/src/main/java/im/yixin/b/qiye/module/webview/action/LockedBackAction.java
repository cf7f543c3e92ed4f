/*
 * Calls setBackLocked on the hosting fragment with this message's id and true. It sends no
 * callback itself and saves nothing in the manager.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * Lets the web page capture the back action
 */
public class LockedBackAction extends JsAction {
    public LockedBackAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        mFragment.setBackLocked(jsMessage.id, true);
    }
}
