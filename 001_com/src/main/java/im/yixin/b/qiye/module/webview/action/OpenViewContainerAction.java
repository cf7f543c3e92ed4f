/*
 * Opens a new web view activity for the page's "url", passing along the page's "data" object, and
 * waits for its result under request code 4 through the fragment's JsActionManager. When the child
 * finishes with RESULT_OK, whatever it stored under "RESULT_EXTRA_JSON_PARAMS" is returned to the
 * page as the SUCCESS data.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.io.Serializable;

/**
 * Opens a new webview container and returns the data it sets back
 */
public class OpenViewContainerAction extends JsAction {

    public OpenViewContainerAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JSONObject jo = JSON.parseObject(jsMessage.params);
        JSONObject data = jo.getJSONObject("data");
        String url = jo.getString("url");
        // the new container takes the current container's style
        int style = mActivity.getIntent().getIntExtra("style", 4);
        requsetCode = 4;
        WebViewActivity.startForResult(mActivity, url, style, data, requsetCode);
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child sends nothing back to the page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Serializable json = data.getSerializableExtra("RESULT_EXTRA_JSON_PARAMS");
        JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        result.put("data", json);
        callJs(result);
    }
}
