/*
 * Reads an account and an account type from the bridge parameters and asks the login service to
 * perform its special workbench login. Nothing is sent back to the page.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.ILoginService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWorkBenchAction extends JsAction {
    @Override
    public void execute() {
        String json = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String account = "";
            // A missing account stays "", and a missing accountType stays 0.
            if (jsonObject.has("account")) {
                account = jsonObject.optString("account");
            }
            int accountType = 0;
            if (jsonObject.has("accountType")) {
                accountType = jsonObject.optInt("accountType");
            }
            PluginService.getService(ILoginService.class).specialLoginWork(account, accountType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
