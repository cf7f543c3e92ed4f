/*
 * Carries out the page's SDK init call by sending its signature fields to FNHttpClient.validateJs,
 * then answers the page when a matching activity result arrives. excute registers the action with
 * the fragment's JsActionManager under request code 3. The manager later routes the result back
 * through onActivityResult, which wraps the reported state in a SUCCESS response.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.network.http.FNHttpClient;

/**
 * JSSDK init: validates the page's signature and reports the resulting state
 */
public class InitAction extends JsAction {

    public static final String EXTRA_PARAM = "state";

    public InitAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JSONObject parseObject = JSON.parseObject(getJsMessage().params);
        String nonestr = parseObject.getString("nonce");
        String timestamp = parseObject.getString("timestamp");
        String type = parseObject.getString("appKey");
        String signature = parseObject.getString("signature");
        // strip the fragment part of the url before validation
        String url = mFragment.getCurrentUrl();
        // A '#' only counts when it is neither the first nor the last character; for example,
        // "page.html#top" becomes "page.html", while "page.html#" and "#top" are left as they are.
        int pos = url.indexOf("#");
        if (pos > 0 && pos < (url.length() - 1)) {
            url = url.substring(0, pos);
        }
        // JsActionManager matches incoming activity results against this field, so it must be set
        // before saveAction.
        requsetCode = 3;
        FNHttpClient.validateJs(nonestr, timestamp, url, type, signature);
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the result has no "state" extra, 1 is reported.
        final int state = data.getIntExtra(EXTRA_PARAM, 1);

        callbackJssdk(state);
    }

    private void callbackJssdk(int state) {
        JSONObject result = new JSONObject();
        result.put("state", state);
        JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        jsonObject.put("data", result);
        callJs(jsonObject);
    }
}
