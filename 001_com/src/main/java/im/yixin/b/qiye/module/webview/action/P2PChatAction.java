/*
 * Decrypts the page's openid into a contact guid, looks the contact up and opens a one-to-one
 * session with it. On success no callback is sent, because starting the session is the result.
 * Otherwise the page gets a FAILURE with a text message.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * Opens a p2p chat with the contact given by openid
 */
public class P2PChatAction extends JsAction {


    public P2PChatAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {

        JSONObject params = JSONObject.parseObject(jsMessage.params);
        // decrypt openid to the contact's guid
        String openid = JssdkSecurity.decryptOpenid(params.getString("openid"));

        if (!TextUtils.isEmpty(openid)) {
            //成员不能和自己聊天
            Contact contact = ContactTableHelper.getContactByGuid(openid);
            // This self-check runs before the active check, so choosing oneself always gives the
            // "cannot chat with yourself" message, whatever that contact's active state.
            if(contact != null && TextUtils.equals(contact.getUserId(), AccountHelper.getCurrentAccount())){
                JSONObject result1 = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                result1.put("data","不能自己和自己聊天");
                callJs(result1);
                return ;
            }
            
            // An empty decrypted id, an unknown guid and an inactive contact all end in the same
            // "no matching contact" FAILURE through findNonContact.
            if (contact != null) {
                // only active contacts can be chatted with
                if (contact.isActive()) {
                    SessionHelper.startP2PSession(mActivity, contact.getUserId(), true);
                    return;
                } else {
                    findNonContact();
                    return;
                }
            } else {
                findNonContact();
                return;
            }
        }
        else{
            findNonContact();
        }
    }

    /**
     * Sends FAILURE with a fixed text in "data" in place of a contact object.
     */
    private void findNonContact() {
        JSONObject result1 = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
        result1.put("data","没有发现相应联系人");
        callJs(result1);
    }
}
