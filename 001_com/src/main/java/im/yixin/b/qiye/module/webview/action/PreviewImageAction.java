/*
 * Shows a gallery of image URLs sent by a web page. The "values" array is copied into a list of
 * strings and opened at "index", which fastjson's getIntValue reads as 0 when the key is absent. A
 * missing or empty array gets a FAILURE reply carrying "param error" instead.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.util.ArrayList;

public class PreviewImageAction extends JsAction {

    public PreviewImageAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject json = JSON.parseObject(jsMessage.params);
        int index = json.getIntValue("index");
        JSONArray jsonArray = json.getJSONArray("values");
        if (jsonArray != null && jsonArray.size() > 0) {
            ArrayList<String> pics = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i ++) {
                pics.add(jsonArray.getString(i));
            }
            PreviewUrlOrFileActivity.start(mActivity, pics, index);
            // The success reply is sent only after the viewer has been started.
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
        } else {
            JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.FAILURE);
            result.put("data", "param error");
            callJs(result);
        }
    }
}
