/*
 * Looks up a display name for an email address sent by a page script, using the shared contacts
 * cache, and replies with a name field under "data". An address with no matching contact still
 * gets a success response with a null name. Bad input gets a parameter-error response instead, so
 * the two cases differ in response type.
 */
package im.yixin.b.qiye.module.work.email.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;

/**
 * 根据邮箱拿昵称
 *
 */
public class NameByEmailAction extends JsAction {

    public NameByEmailAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JSONObject js = JSON.parseObject(jsMessage.params);
        if (js != null) {
            String email = js.getString("email");
            if (!TextUtils.isEmpty(email)) {
                ContactsDataCache cache = ContactsDataCache.getInstance();
                Contact contact = cache.getContactByEmail(email);

                JSONObject obj = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                JSONObject ob = new JSONObject();
                if (contact != null) {
                    ob.put("name", contact.getName());
                    obj.put("data", ob);
                } else {
                    ob.put("name", null);
                    obj.put("data", ob);
                }
                callJs(obj);
                return;
            }

        }
        // Reached when params does not parse to an object, or when email is null or empty; the
        // reply then carries only the parameter-error base fields.
        JSONObject obj = getBaseJSON(JsonParseUtil.JsResponseType.PARAMERROR);

        callJs(obj);
    }
}
