/*
 * Keeps the important-notice state in step with the local notice table and the bossnotice app
 * entry. createMsgAndSendNotify turns the table rows into the creator names and count hint that
 * IMPNoticeHolder shows. When asked, it also posts a high-priority status bar notification that
 * opens the web view. handleImpNoticeApp fetches notices from the server only while the bossnotice
 * app exists, and otherwise empties the table.
 */
package im.yixin.b.qiye.module.work.importantnotice;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.sysarix.lib.R;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import im.yixin.b.qiye.common.config.notification.NotificationConfigStore;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.NoticesTableHelper;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.module.work.AppHelper;
import im.yixin.b.qiye.module.work.model.AppItem;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.b.qiye.nim.NotificationHelper;
import im.yixin.b.qiye.nim.NotifyChannel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoticeHelper {

    /**
     * 清除通知信息
     */
    public static void clearNotices() {
        FNPreferences.IMP_NOTICE_CREATORS.put("");
        FNPreferences.IMP_NOTICE_COUNT_HINT.put("");
    }


    /**
     * Creator names pass through a HashSet, so each name appears once and their order is not kept;
     * they are then joined with the ideographic comma. The shown count is capped, so 120 rows show
     * as 99+. With an empty table both preferences are cleared, which hides the bar.
     */
    public static void createMsgAndSendNotify(boolean ring) {
        String content = "";
        String url = null;
        List<Notice> listNotice = NoticesTableHelper.getNoticesList();
        int ct = 0;
        if (listNotice != null && listNotice.size() > 0) {
            ct = listNotice.size();
            Set<String> creNames = new HashSet<>();
            for (Notice notice : listNotice) {
                creNames.add(notice.getCreateName());
            }
            FNPreferences.IMP_NOTICE_CREATORS.put(TextUtils.join("、", creNames));
            String showCount = ct > 99 ? "99+" : String.valueOf(ct);
            String attr = "发来";
            FNPreferences.IMP_NOTICE_COUNT_HINT.put(attr + "[" + showCount + "条重要通知]");
        } else {
            FNPreferences.IMP_NOTICE_CREATORS.put("");
            FNPreferences.IMP_NOTICE_COUNT_HINT.put("");
        }
        // The tap target is the single notice's URL, or the bossnotice app URL for several
        // notices. With no notices, url stays null and the text reports 0.
        if (ring) {
            if (ct == 1) {
                url = listNotice.get(0).getUrl();
            } else if (ct > 1) {
                AppItem item = AppHelper.getAppItem(AccountHelper.getAccountId(), "bossnotice");
                if (item != null) {
                    url = item.getUrl();
                }
            }
            String showCount = ct > 99 ? "99+" : String.valueOf(ct);
            content = "您收到" + showCount + "条重要通知";
            sendNotification(content, url);
        }
    }

    private static void sendNotification(String content, String url) {
        Context context = AccountHelper.getContext();
        android.support.v4.app.NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, NotifyChannel.IMPORTANT_NOTICE.id);
        NotificationCompat.Builder builder = mBuilder.setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH) // 设置该通知优先级
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setSmallIcon(NimKit.getNotificationIcon());

        StatusBarNotificationConfig config = NotificationConfigStore.getConfig();
        // Sound is set only when the stored config enables ringing. Vibration (1 s delay, 1 s on,
        // 1 s off) and a green light (1 s on, 2 s off) are set only when it enables vibration.
        if (config.ring) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131230737"));
        }
        if (config.vibrate) {
            builder.setVibrate(new long[]{1000, 1000, 1000})
                    .setLights(Color.GREEN, 1000, 2000);
        }

        // If getBundle yields null, no notification is posted.
        Bundle bundle = WebViewActivity.getBundle(url, 4, true, "EnterNotification");
        if (bundle == null) {
            return;
        }

        builder.setContentIntent(NotificationHelper.getPendingIntent(WebViewActivity.class, bundle));
        // The same notification id is passed on every call.
        NotificationHelper.showNotification(34782, builder);
    }

    /****************** 重要通知判断 **************************/

    public static void handleImpNoticeApp() {
        // Without the bossnotice app, stored notices are deleted, so getCount drops to zero.
        if (hasImpNotice()) {
            FNHttpClient.getImportantNotice(AccountHelper.getCorpId());
        } else {
            NoticesTableHelper.deleteAll();
        }
    }

    /**
     * 判断是否有重要通知应用
     */
    public static boolean hasImpNotice() {
        // The notice feature counts as enabled exactly when the cache holds a bossnotice app item
        // for the current account.
        AppItem item = AppHelper.getAppItem(AccountHelper.getAccountId(), "bossnotice");
        return item != null;
    }

    public static long getCount() {
        return NoticesTableHelper.count();
    }
}
