// Stand-in for Tencent Push (XG/TPNS, not served; its service and push server are not here): with no push
// server a device gets no token, so registering fails through the callback; tags and accounts asked for
// are kept locally; notifications are cancelled through the platform's NotificationManager.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XGPushManager {
    /** The SDK's error for a registration that could not reach the push service. */
    public static final int ERROR_NO_PUSH_SERVICE = 10004;

    public enum AccountType {
        UNKNOWN(0), CUSTOM(1), IMEI(1000), PHONE_NUMBER(1002), WX_OPEN_ID(1003), QQ_OPEN_ID(1004), EMAIL(1005);

        public final int value;

        AccountType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    private static boolean serviceEnabled = true;
    private static final Map<String, Set<String>> tagsByOperation = new LinkedHashMap<>();
    private static final List<AccountInfo> accounts = new ArrayList<>();

    public static synchronized void enableService(Context context, boolean enable) { serviceEnabled = enable; }

    public static synchronized boolean isServiceEnabled() { return serviceEnabled; }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_NO_PUSH_SERVICE, "no push service on this device");
        }
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            accounts.clear();
            tagsByOperation.clear();
        }
        if (callback != null) callback.onSuccess(null, 0);
    }

    public static void clearAndAppendTags(Context context, String operationName, Set<String> tags, XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            tagsByOperation.put(operationName, new LinkedHashSet<>(tags));
        }
        if (callback != null) callback.onSuccess(operationName, 0);
    }

    public static void upsertAccounts(Context context, List<AccountInfo> infos, XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            for (AccountInfo info : infos) {
                accounts.removeIf(a -> a.accountType == info.accountType);
                accounts.add(info);
            }
        }
        if (callback != null) callback.onSuccess(null, 0);
    }

    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            accounts.removeIf(a -> accountTypes.contains(a.accountType));
        }
        if (callback != null) callback.onSuccess(null, 0);
    }

    /** The accounts bound so far (a copy). */
    public static synchronized List<AccountInfo> getAccounts() { return new ArrayList<>(accounts); }

    /** The tags set under an operation name (a copy), or an empty set. */
    public static synchronized Set<String> getTags(String operationName) {
        Set<String> tags = tagsByOperation.get(operationName);
        return tags == null ? new LinkedHashSet<>() : new LinkedHashSet<>(tags);
    }

    public static void cancelAllNotifaction(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    public static void cancelNotifaction(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(id);
    }
}
