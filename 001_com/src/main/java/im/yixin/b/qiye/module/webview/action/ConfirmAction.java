/*
 * Shows a two-button confirm dialog from the page's title, message and button labels, and replies
 * with which button was pressed.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class ConfirmAction extends JsAction{
    public ConfirmAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        if (params == null) {
            return;
        }

        String title = this.getString(params, "title").trim();
        // confirmName and cancelName are passed through even when empty, since no default labels
        // are filled in here, unlike AlertAction.
        String confirmName= this.getString(params, "confirmName").trim();
        String cancleName = this.getString(params, "cancelName").trim();
        String msg = this.getString(params, "message");

        // With both title and message empty, or params that are not a JSON object, no dialog opens
        // and the page gets no reply.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msg)) {
            return;
        }

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // Both buttons reply with success status, so the page must read data to learn
                // which one was pressed.
                jsCallBack(1);
            }

            @Override
            public void doCancelAction() {
                jsCallBack(2);
            }
        };
        ConfirmDialog.create(mActivity,title,msg,confirmName,cancleName,false,listener).show();
    }

    /**
     * 点击回调
     * 1:点击确定
     * 2:点击取消
     * @param type
     */
    private void jsCallBack(int type) {
        JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
        result.put("data", type);
        callJs(result);
    }
}
