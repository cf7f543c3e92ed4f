/*
 * Shows or hides the activity's support action bar according to the "visible" param, then reports
 * SUCCESS to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import android.support.v7.app.ActionBar;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class SetTitleBarVisibleAction extends JsAction {
    public static final String KEY_VISIBLE = "visible";

    public SetTitleBarVisibleAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {

        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        // Params that fail to parse, or a missing activity, end the call without any reply to the
        // page.
        if(params == null || mActivity == null) {
            return;
        }
        boolean show = true;
        String visible = getString(params, KEY_VISIBLE);
        // Only the exact string "1" shows the bar. Any other value, such as "true", "0" or a
        // missing key, hides it.
        if("1".equals(visible)){
            show = true;
        } else{
            show = false;
        }
        ActionBar actionBar = mActivity.getSupportActionBar();
        if(show){
            actionBar.show();
        }else{
            actionBar.hide();
        }
        callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
    }
}
