/*
 * Answers a page script with the email held by the hosting email web view fragment. The email is
 * converted to JSON and put under "data", or a failure response is sent if the fragment holds no
 * email. The hosting fragment must be a YXEmailWebViewFragment, because it is cast directly.
 */
package im.yixin.b.qiye.module.work.email.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXEmailWebViewFragment;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.work.email.Email;

public class EmailGetIdAction extends JsAction {
    public static final String EXTRA_PARAM = "data";

    public EmailGetIdAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        Email email = ((YXEmailWebViewFragment) mFragment).getEmail();
        if (email != null) {
            // 回调JS
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(email));
            JSONObject sendData = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            sendData.put(EXTRA_PARAM, jsonObject);
            callJs(sendData);
        } else {
            JSONObject sendData = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
            callJs(sendData);
        }
    }

}
