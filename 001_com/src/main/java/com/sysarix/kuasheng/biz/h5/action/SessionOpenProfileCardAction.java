/*
 * Opens the profile card of a user whose IM id the page sends as the string field "userId" in the
 * JSON params.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.json.JSONObject;

public class SessionOpenProfileCardAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String userId = jsonObject.optString("userId");
            // -1 marks a failed parse: an empty or non-numeric userId leaves it unchanged, and the
            // warning toast is shown instead of navigating.
            long imId = -1L;
            try {
                imId = Long.parseLong(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (imId != -1) {
                // 打开个人信息卡
                RouterManager.jumpProfileCardActivity(activity, imId, 1);
            } else {
                ToastUtil.showWarn("用户信息异常！");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
