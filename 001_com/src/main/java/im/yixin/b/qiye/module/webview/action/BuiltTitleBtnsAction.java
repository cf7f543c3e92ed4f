/*
 * Sets up the two title-bar buttons from a page's "btns" array, choosing which fragment slots to
 * show from how many entries it has.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 处理WEB传过来的按钮个数
 */
public class BuiltTitleBtnsAction extends JsAction {

    public BuiltTitleBtnsAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        JSONObject params = JSON.parseObject(jsMessage.params);
        JSONArray btnsArray = params.getJSONArray("btns");
        // A missing or empty array hides both buttons.
        if (btnsArray == null || btnsArray.size() == 0) {
            mFragment.setFistVisible(false, null);
            mFragment.setSecondVisible(false, null);
            return;
        }

        // One entry goes to the second slot and hides the first; two entries put index 1 in the
        // first slot and index 0 in the second; three or more change nothing.
        switch (btnsArray.size()) {
            case 1:
                builtSecond(0, btnsArray);
                mFragment.setFistVisible(false, null);
                break;
            case 2:
                builtFirst(1, btnsArray);
                builtSecond(0, btnsArray);
                break;
        }
    }

    private void builtFirst(int index, JSONArray btnsArray) {
        JSONObject json = btnsArray.getJSONObject(index);
        // Each button's JSON is stamped with this message's id before it is handed to the
        // fragment.
        json.put("id", jsMessage.id);
        mFragment.setFistVisible(true, json);
    }

    private void builtSecond(int index, JSONArray btnsArray) {
        JSONObject json = btnsArray.getJSONObject(index);
        json.put("id", jsMessage.id);
        mFragment.setSecondVisible(true, json);
    }
}
