/*
 * Opens a profile card for an email address sent by a page script. The address comes from the
 * "mail" param and the display name from "alias", and nothing is sent back to the page.
 */
package im.yixin.b.qiye.module.work.email.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;

public class OpenCardByEmailAction extends JsAction {

    public OpenCardByEmailAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {

        JSONObject paramsJSON = JSON.parseObject(getJsMessage().params);
        String email = paramsJSON.getString("mail");
        // A missing alias key gives a null name, which is passed on as is.
        String name = paramsJSON.getString("alias");
        ProfileCardActivity.startFromEmail(mActivity, email, name);
    }

}
