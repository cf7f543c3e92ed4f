/*
 * Opens a colleague's profile card for a web page. The "openid" parameter is decrypted into a user
 * id. The user's own id is refused with a FAILURE reply saying one's own card can't be viewed. A
 * stored contact opens ProfileCardActivity. An id that decrypts to nothing or matches no contact
 * gets a FAILURE reply saying no matching contact was found. An empty openid gets no reply at all.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.Validation.JssdkSecurity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 查看名片
 */
public class ProfileCardAction extends JsAction {

    public ProfileCardAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        String encryptUid = JsonParseUtil.getStringFromJsonByKey(jsMessage.params, "openid");

        if (!TextUtils.isEmpty(encryptUid)) {
            String uid = JssdkSecurity.decryptOpenid(encryptUid);
            if (!TextUtils.isEmpty(uid)) {
                if (uid.equals(AccountHelper.getUid())) {
                    JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
                    result.put("data", "不能查看自己名片");
                    callJs(result);
                    return;
                }

                Contact contact = ContactTableHelper.getContactByGuid(uid);
                if (contact != null) {
                    // The contact's active flag goes to the card screen along with the contact
                    // itself.
                    ProfileCardActivity.start(mActivity, contact, contact.isActive());
                } else {
                    findNonContact();
                }
            } else {
                findNonContact();
            }
        }
    }

    private void findNonContact() {
        JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
        result.put("data", "没有发现相应联系人");
        callJs(result);
    }
}
