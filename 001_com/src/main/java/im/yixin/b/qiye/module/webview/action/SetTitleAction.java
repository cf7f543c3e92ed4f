/*
 * Reads "title" from the params, trims it if present, and passes it to the fragment's
 * seTitleByJssdk, possibly as null. No reply is sent to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class SetTitleAction extends JsAction {

    public SetTitleAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        String title = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "title");
        if(title!=null){
            title = title.trim();
        }
        mFragment.seTitleByJssdk(title);
    }
}
