/*
 * Clears the unread-message count of one of three fixed accounts. The account is picked by
 * matching the page's "type" string against three labels, and a missing or unmatched type does
 * nothing.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRemoveUnCountAction extends JsAction {
    /**
     * These fixed account ids go straight to clearUnreadCount. Changing one changes which
     * conversation is cleared.
     */
    private final long NewsNotifytId = 1001L;//--》新闻通知账号ID
    private final long WikiId = 1007L;//--》跨越百科
    private final long KUASHENG_ASSISTANT_ID = 80060008L;//--》跨声小助手账号ID

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("type");
            // TextUtils.equals needs an exact match of the label text. Extra spaces or a different
            // label skip every branch silently.
            if (TextUtils.equals(type, "新闻通知")) {
                PluginService.getService(IImKitService.class).clearUnreadCount(NewsNotifytId, 0);
            } else if (TextUtils.equals(type, "跨越百科")) {
                PluginService.getService(IImKitService.class).clearUnreadCount(WikiId, 0);
            } else if (TextUtils.equals(type, "跨声小助手")) {
                PluginService.getService(IImKitService.class).clearUnreadCount(KUASHENG_ASSISTANT_ID, 0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
