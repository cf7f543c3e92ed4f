/*
 * Opens the peer-to-peer settings screen for one of four fixed special accounts, chosen by the
 * page. The JSON params carry a "type". Each known type maps to an account code, which the
 * special-account service turns into an IM user id. A positive id then routes to the settings
 * page.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.ISpecialAccountService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.json.JSONObject;

public class SessionGeneralSettingAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("type");
            // -1 stays when no case matches, so an empty or unknown type falls through to the
            // warning toast below.
            long targetId = -1;
            switch (type) {
                case "ky-style":
                    targetId = PluginService.getService(ISpecialAccountService.class)
                            .getImUserId("V60005");
                    break;
                case "hr-reward-info":
                    targetId = PluginService.getService(ISpecialAccountService.class)
                            .getImUserId("V60011");
                    break;
                case "ky-baike":
                    targetId = PluginService.getService(ISpecialAccountService.class)
                            .getImUserId("V60009");
                    break;
                case "ky-little-Helper":
                    targetId = PluginService.getService(ISpecialAccountService.class)
                            .getImUserId("V60008");
                    break;
                default:

            }
            // Only positive ids navigate. A lookup that yields 0 or a negative id gets the same
            // warning toast as an unknown type.
            if (targetId > 0) {
                RouterManager.jumpP2pSetting(activity, targetId);
            } else {
                ToastUtil.showWarn("类型为空!");
            }

        } catch (Exception e) {
            // A JSON parse failure is logged and no toast or screen is shown.
            e.printStackTrace();
        }
    }
}
