// Stand-in for the Tencent captcha SDK (web captcha, not served): the dialog the app shows before an SMS or email code
// is sent. No captcha service can be reached here, so the check never passes: showing the dialog reports a failure.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {

    public interface ResultListener {
        void onResult(JSONObject result);
    }

    private final String appId;
    private final ResultListener listener;

    public TCaptchaDialog(Context context, String appId, ResultListener listener, String param) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        JSONObject result = new JSONObject();
        try {
            result.put("ret", -1);
            result.put("appid", appId);
            result.put("errMsg", "captcha service not available");
        } catch (JSONException ignored) {
        }
        dismiss();
        listener.onResult(result);
    }
}
