/*
 * Turns a page script request into the compose screen. It reads the message id, the type, and the
 * "recipients" and "copier" arrays from params, then starts SendInlineEmailActivity with them. A
 * missing array becomes an empty list, so the activity always receives two non-null lists.
 */
package im.yixin.b.qiye.module.work.email.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.work.email.activity.SendInlineEmailActivity;

import java.util.ArrayList;

public class ReplyMailAction extends JsAction {

    public ReplyMailAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JSONObject js = JSON.parseObject(jsMessage.params);
        String mid = js.getString("mid");
        JSONArray rs = js.getJSONArray("recipients");
        ArrayList<String> recipients = new ArrayList<String>();
        if (rs != null) {
            // Keeps the array order, so the compose screen lists addresses in the order the page
            // sent them.
            for (int i = 0; i < rs.size(); i++) {
                String email = rs.getString(i);
                recipients.add(email);
            }
        }
        // type is passed through unchanged; a missing key gives null.
        String type = js.getString("type");
        JSONArray cs = js.getJSONArray("copier");
        ArrayList<String> copier = new ArrayList<String>();
        if (cs != null) {
            for (int i = 0; i < cs.size(); i++) {
                String email = cs.getString(i);
                copier.add(email);
            }
        }

        SendInlineEmailActivity.start(mActivity, recipients, copier, mid, type);
    }

}
