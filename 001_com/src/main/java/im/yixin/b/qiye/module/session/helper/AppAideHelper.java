/*
 * Classifies an app id for the current company by searching the message-passing app list first and
 * then the general app list, so an id found in both lists reports msgapp.
 */
package im.yixin.b.qiye.module.session.helper;

import android.text.TextUtils;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.work.AppHelper;
import im.yixin.b.qiye.module.work.model.AppItem;

/**
 * 小助手插件-定制帮助类。
 */
public final class AppAideHelper {
    /**
     * 查询小助手应用的状态。
     *
     * @param appId 应用 id
     */
    public static AppState getAppState(String appId) {
        for (AppItem appItem : AppHelper.getMsgPassAppItems(AccountHelper.getCompanyId())) {
            if (TextUtils.equals(appItem.getAppId(), appId)) {
                return AppState.msgapp;
            }
        }

        for (AppItem appItem : AppHelper.getAppItems(AccountHelper.getCompanyId())) {
            if (TextUtils.equals(appItem.getAppId(), appId)) {
                // Only a visible value of exactly 1 counts as normal; any other value gives
                // invisible.
                return appItem.getVisible() == 1 ? AppState.normal : AppState.invisible;
            }
        }

        // Reached when neither list holds the id, including when both lists are empty.
        return AppState.none;
    }

    public enum AppState {
        normal, // 正常的
        invisible,    // 不可见的
        msgapp, // 消息传递的小助手
        none  // 没有入驻
    }
}
