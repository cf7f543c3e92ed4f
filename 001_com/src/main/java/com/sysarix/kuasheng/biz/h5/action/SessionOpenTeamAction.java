/*
 * Starts a team chat session for the "tid" in the JSON params. The tid is parsed to a long and
 * passed to the IM kit service; an empty tid only shows a warning toast.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionOpenTeamAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONObject customData = jsonObject.optJSONObject("customData");
            String tid = jsonObject.optString("tid");
            // Only emptiness is checked here. A non-numeric tid throws NumberFormatException,
            // which is caught below together with JSONException.
            if (!TextUtils.isEmpty(tid)) {
                // Long.parseLong turns "123" into 123L. A value beyond the long range also throws
                // NumberFormatException.
                long teamId = Long.parseLong(tid);
                PluginService.getService(IImKitService.class).startTeamSession(activity, teamId, 1, 0);
            } else {
                ToastUtil.showWarn("群ID为空");
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
