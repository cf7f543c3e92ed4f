/*
 * Lets the page pick IM recipients for a message and reports the chosen session back. execute
 * registers this action with JsActionManager, then hands params and requestCode to the IM kit's
 * sendMessages screen. The result returns through onActivityResult, which builds a SessionBean
 * from the extras and calls back into JavaScript.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.SessionBean;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

public class ShareAppletsToKsAction extends JsAction {

    @Override
    public void execute() {
        try {
            // save current stack jsAction cuz onActivityResult need
            JsActionManager.addAction(this);

            String params = jsMessage.params;
            PluginService.getService(IImKitService.class).sendMessages(activity, params, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A callback is sent only for this action's own requestCode, with RESULT_OK and non-null
        // data. A cancel or any other code leaves the page without a reply.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                try {
                    // A missing msg_id gives null and a missing msg_type gives -1. Both go into
                    // the SessionBean as they are.
                    String toId = data.getStringExtra("msg_id");
                    int toTeam = data.getIntExtra("msg_type", -1);
                    SessionBean sessionBean = new SessionBean(toId, toTeam);
                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setData(sessionBean);
                    jsResult.setCode(0);
                    if (mJsApi != null) {
                        mJsApi.callJS(JSONObject.toJSONString(jsResult));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
