/*
 * Shows a banner-style notification on the current top activity, using a title and text from the
 * page's parameters. Missing keys or unparsable parameters leave the fixed placeholder strings in
 * place. The page gets no result back.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.view.ViewGroup;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.ui.dialog.TmsNotifySnackBar;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ActivityManager;
import com.sysarix.kuasheng.common.res.R;

import org.json.JSONObject;

/**
 * 加油站推荐通知发送
 */
public class GasStationsRecommendNotifyAction extends JsAction {

    @Override
    public void execute() {

        String params = jsMessage.params;
        String contentTitle = "通知标题";
        String contentText = "通知内容文本";
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Both reads happen after a successful parse, so any parse failure leaves both
            // placeholders as they are.
            contentTitle = jsonObject.optString("contentTitle", contentTitle);
            contentText = jsonObject.optString("contentText", contentText);
        } catch (Exception e) {
            KyLog.e(TAG, "e:" + e);
        }
        // Attaches to the decor view of the top activity from ActivityManager, which need not be
        // this action's own activity.
        ViewGroup contentParent = (ViewGroup) ActivityManager.getInstance().getTopActivity().getWindow().getDecorView();
        TmsNotifySnackBar.show(contentParent, R.mipmap.ic_launcher, contentTitle, contentText, () -> {
        });
    }


}
