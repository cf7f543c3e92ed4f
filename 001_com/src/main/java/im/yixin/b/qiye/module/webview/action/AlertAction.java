/*
 * Shows a one-button alert dialog from the page's title, message and button name; no reply is sent
 * back to the page.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 展示alert
 */
public class AlertAction extends JsAction {
    public AlertAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        if (params == null) {
            return;
        }

        String title = this.getString(params, "title").trim();
        String _buttonName = this.getString(params, "buttonName").trim();
        // A blank button name falls back to "确定".
        final String buttonName = TextUtils.isEmpty(_buttonName) ? "确定" : _buttonName;
        String msg = this.getString(params, "message");

        // Nothing is shown when both title and message are empty, just as when the params are not
        // a JSON object.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msg)) {
            return;
        }

        // The dialog needs a live activity, so an absent or finishing one ends the action
        // silently.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ConfirmDialog.showAlert(mActivity, title, msg, buttonName, false, null);
    }
}
