/*
 * Echoes the page's params back as data in a SUCCESS response, addressed by the "id" field of
 * those params. Params that fail to parse send nothing.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class TitleBtnClickAction extends JsAction {

    public TitleBtnClickAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        JSONObject params = JSON.parseObject(jsMessage.params);
        if(params!=null){
            JSONObject object = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
            object.put("data",params);
            // getIntValue yields 0 when "id" is absent.
            callJs(params.getIntValue("id"),object);
        }
    }
}
