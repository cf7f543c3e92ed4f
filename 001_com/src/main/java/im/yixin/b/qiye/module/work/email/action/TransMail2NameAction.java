/*
 * Answers a web page's request to turn email addresses into display names. It reads the mailsTo
 * and mailsCc arrays and the mailsFrom string from the JS message params. Each entry becomes a
 * one-key object that maps the address EmailHelper extracts to the name it looks up. The lists go
 * back to the page through callJs under data as toName, cc and fromName.
 */
package im.yixin.b.qiye.module.work.email.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.work.email.EmailHelper;

/**
 * 邮件转名字
 */
public class TransMail2NameAction extends JsAction {

    public TransMail2NameAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {

        //获得参数
        JSONObject params = JSON.parseObject(getJsMessage().params);


        // A missing key yields null, which the checks below turn into an empty list.
        JSONArray mailsTo = params.getJSONArray("mailsTo");
        JSONArray mailsCc = params.getJSONArray("mailsCc");
        String mailsFrom = params.getString("mailsFrom");

        JSONArray arrTo = new JSONArray();
        if (mailsTo != null) {
            for (int i = 0; i < mailsTo.size(); i++) {
                JSONObject jsonTo = new JSONObject();
                String m = mailsTo.getString(i);
                // The object is added before it is filled, but the array holds the same reference,
                // so the later put still appears in the result.
                arrTo.add(jsonTo);
                jsonTo.put(EmailHelper.getEmail(m), EmailHelper.getNameByEmail(m, true));
            }
        }

        JSONArray arrCc = new JSONArray();
        if (mailsCc != null) {
            for (int i = 0; i < mailsCc.size(); i++) {
                JSONObject jsonCc = new JSONObject();
                String m = mailsCc.getString(i);

                jsonCc.put(EmailHelper.getEmail(m), EmailHelper.getNameByEmail(m, true));
                arrCc.add(jsonCc);
            }
        }

        JSONObject jsonFrom = new JSONObject();
        jsonFrom.put(EmailHelper.getEmail(mailsFrom), EmailHelper.getNameByEmail(mailsFrom, true));

        //返回
        JSONObject jsonResponse = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        JSONObject data = new JSONObject();
        jsonResponse.put("data", data);
        // toArray() turns both lists into plain Object arrays before they go into the response.
        data.put("toName", arrTo.toArray());
        data.put("cc", arrCc.toArray());
        data.put("fromName", jsonFrom);
        callJs(jsonResponse);
    }
}
