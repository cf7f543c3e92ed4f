/*
 * Stores the page's "data" object as this activity's result, under the extra
 * RESULT_EXTRA_JSON_PARAMS with RESULT_OK. Nothing is sent back to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class SetBackDataFromOpenerAction extends JsAction {

    public SetBackDataFromOpenerAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        JSONObject jsonObject = JSON.parseObject(jsMessage.params);

        JSONObject object = jsonObject.getJSONObject("data");

        Intent intent = new Intent();
        intent.putExtra("RESULT_EXTRA_JSON_PARAMS",object);
        // setResult does not close the activity; the caller receives the result only once the
        // activity finishes.
        mActivity.setResult(Activity.RESULT_OK,intent);
    }
}
