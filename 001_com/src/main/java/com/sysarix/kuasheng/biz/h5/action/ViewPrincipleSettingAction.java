/*
 * Passes the "principle" value from the JSON params to the host through setPrincipal, but only
 * when the host activity is a WebAppContainerActivity.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity;
import com.sysarix.kuasheng.biz.h5.core.JsAction;

import org.json.JSONObject;

public class ViewPrincipleSettingAction extends JsAction {



    @Override
    public void execute() {

        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing key is not an error: optString returns an empty string, and that value is
            // still set.
            String principle = jsonObject.optString("principle");
            if (activity instanceof WebAppContainerActivity) {
                ((WebAppContainerActivity) activity).setPrincipal(principle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
