/*
 * Returns to the page the extraJsonParam of the YXWebViewFragment.Option that the hosting activity
 * was started with, sent as the data of a SUCCESS response.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 获取打开当前页面时传递的参数
 */
public class GetDataFromOpenerAction extends JsAction {

    public GetDataFromOpenerAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        Intent aIntent = mActivity.getIntent();
        JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        // Requires the starting intent to carry an Option under the EXTRA_PARAM key.
        jsonObject.put("data", ((YXWebViewFragment.Option) aIntent.getSerializableExtra("EXTRA_PARAM")).extraJsonParam);
        callJs(jsonObject);
    }
}
