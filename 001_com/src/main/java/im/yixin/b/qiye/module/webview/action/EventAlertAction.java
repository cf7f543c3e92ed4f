/*
 * Shows a one-button alert dialog for the web page, built from the title, message and buttonName
 * fields of the message params. The page gets a SUCCESS response when the button is tapped.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 弹出 alert 事件
 */

public class EventAlertAction extends JsAction {

    public EventAlertAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JSONObject object = JsonParseUtil.parseJsonObject(jsMessage.params);
        // If the params cannot be parsed, the action ends without sending any reply to the page.
        if (object == null) {
            return;
        }
        // Title and button label are trimmed, so a value made only of spaces counts as empty and
        // the label falls back to the default; the message is used as given.
        String title = getString(object, "title").trim();
        String buttonName = getString(object, "buttonName").trim();
        if (TextUtils.isEmpty(buttonName)) {
            buttonName = "确定";
        }
        String message = getString(object, "message");
        // No dialog and no reply when both title and message are empty, for example when only a
        // buttonName was sent.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            return;
        }

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        ConfirmDialog.show(mActivity, title, message, buttonName, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                callJs(jsonObject);
            }
        });
    }
}
