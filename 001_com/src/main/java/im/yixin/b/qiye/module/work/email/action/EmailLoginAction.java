/*
 * Gives a page script the inline email login result. If EmailProvider's stored result is missing
 * or too old, it starts a network login with the current user's address and registers itself with
 * JsActionManager, so the result arrives later through onActivityResult. Otherwise it answers at
 * once from the stored result. Both paths end in loginSuccess, which returns the result as JSON
 * under "data".
 */
package im.yixin.b.qiye.module.work.email.action;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.webview.action.JsActionManager;
import im.yixin.b.qiye.module.work.email.EmailProvider;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.res.InlineEmailAuthResInfo;

public class EmailLoginAction extends JsAction {


    public static final String EXTRA_PARAM = "data";

    public EmailLoginAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        // Set on this action before saveAction, so the saved action carries this code.
        requsetCode = 12;
        if (EmailProvider.isInvalidTime()) {
            Contact contact = ContactsDataCache.getInstance()
                    .getContact(AccountHelper.getCurrentUserId());
            FNHttpClient.authInlineEmail(mActivity, contact.getEmail());
            JsActionManager.getInstance(mFragment).saveAction(this);
        } else {
            loginSuccess(EmailProvider.getEmaiAuthCookie());
        }
    }

    @Override
    public void onActivityResult(int requsetCode, int resultCode, Intent data) {
        // Expects the login result as a Serializable extra named "data" in the result intent; the
        // request and result codes are not checked here.
        this.loginSuccess((InlineEmailAuthResInfo) data.getSerializableExtra(EXTRA_PARAM));
    }

    private void loginSuccess(InlineEmailAuthResInfo info) {
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(info));
        JSONObject sendData = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        sendData.put(EXTRA_PARAM, jsonObject);
        callJs(sendData);  // 回调JS
    }

}
