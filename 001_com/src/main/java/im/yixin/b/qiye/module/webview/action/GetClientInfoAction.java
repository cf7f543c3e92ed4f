/*
 * Returns the avatar URL and name of the contact named by an encrypted openid in the message
 * params. The openid is decrypted to a contact guid, which is then looked up in the local contact
 * table. The page always gets exactly one reply: SUCCESS with a data object holding headUrl and
 * name, or FAILURE.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 获取用户信息
 */
public class GetClientInfoAction extends JsAction {

    public GetClientInfoAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        String openId = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "openid");
        if (!TextUtils.isEmpty(openId)) {
            String yxId = JssdkSecurity.decryptOpenid(openId);
            Contact contact = ContactTableHelper.getContactByGuid(yxId);
            if (contact != null) {
                JSONObject clientInfo = new JSONObject();
                clientInfo.put("headUrl", contact.getIcon());
                clientInfo.put("name", contact.getName());
                JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                jsonObject.put("data", clientInfo);
                callJs(jsonObject);
                return;
            }
        }
        // Reached when the openid is empty or when no contact matches the decrypted id.
        JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
        callJs(jsonObject);
    }

}
