/*
 * Releases the back-key lock that the fragment holds for this message's id, then reports SUCCESS
 * to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class UnlockedBackAction extends JsAction {

    public UnlockedBackAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        mFragment.setBackLocked(jsMessage.id, false);
        callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
    }
}
