/*
 * Shows a loading dialog with the "msg" text from the params and reports SUCCESS, or reports
 * PARAMERROR when there is no message.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class ShowProgressAction extends JsAction {

    public ShowProgressAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        JSONObject jsonObject = JSON.parseObject(jsMessage.params);

        String msg = null;

        // Params that fail to parse leave msg null, which leads to the PARAMERROR reply.
        if(jsonObject != null) {
            msg = jsonObject.getString("msg");
        }

        if(msg!=null){
            // If a message is present but the activity is missing or finishing, neither the dialog
            // nor any reply is produced.
            if(mActivity != null && !mActivity.isFinishing()){
                LoadingDialog.show(mActivity,msg,false);
                callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
            }
        } else {
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.PARAMERROR));
        }
    }
}
