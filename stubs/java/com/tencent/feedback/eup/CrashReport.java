// Stand-in for Tencent's crash reporter (RQD/old Bugly "feedback", not served; its upload server is not
// here): catches the process's uncaught Java exceptions, runs the app's CrashHandleListener over each and
// writes the report (with the user data, ids and versions given) to files/crash_reports; then hands the
// exception on to the handler that was there before. Native crashes are not caught (no native library).
package com.tencent.feedback.eup;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CrashReport {
    private static final Map<String, String> userData = new LinkedHashMap<>();
    private static String userId;
    private static String deviceId;
    private static String deviceModel;
    private static String appChannel;
    private static String productVersion;
    private static int userSceneTag;
    private static boolean logAble;
    private static String nativeTombDir;
    private static volatile Context appContext;
    private static volatile CrashHandleListener listener;
    private static volatile boolean installed;

    public static synchronized void putUserData(Context context, String key, String value) { userData.put(key, value); }
    public static synchronized Map<String, String> getUserData() { return new LinkedHashMap<>(userData); }
    public static synchronized void setUserId(Context context, String id) { userId = id; }
    public static synchronized String getUserId() { return userId; }
    public static synchronized void setDeviceId(Context context, String id) { deviceId = id; }
    public static synchronized void setDeviceModel(Context context, String model) { deviceModel = model; }
    public static synchronized void setAppChannel(Context context, String channel) { appChannel = channel; }
    public static synchronized void setProductVersion(Context context, String version) { productVersion = version; }
    public static synchronized String getProductVersion() { return productVersion; }
    public static synchronized void setUserSceneTag(Context context, int tag) { userSceneTag = tag; }
    public static void setLogAble(boolean able, boolean detail) { logAble = able; }

    public static void initCrashReport(Context context, CrashHandleListener handleListener, Object uploadListener,
                                       boolean isMainProcess, CrashStrategyBean strategy) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listener = handleListener;
        synchronized (CrashReport.class) {
            if (installed) return;
            installed = true;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                handleCrash(thread, error);
            } catch (Throwable ignored) {
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    public static void initNativeCrashReport(Context context, String tombDir, boolean debug) {
        nativeTombDir = tombDir;
    }

    /** Where reports are written: files/crash_reports of the app. */
    public static File getReportDir(Context context) {
        return new File(context.getFilesDir(), "crash_reports");
    }

    private static void handleCrash(Thread thread, Throwable error) throws Exception {
        Context context = appContext;
        CrashHandleListener l = listener;
        StringWriter sw = new StringWriter();
        error.printStackTrace(new PrintWriter(sw));
        String stack = sw.toString();
        String type = error.getClass().getName();
        long time = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        String extra = null;
        if (l != null) {
            l.onCrashHandleStart(false);
            extra = l.getCrashExtraMessage(false, type, thread.getName(), stack, 0, time);
            l.getCrashExtraData(false, type, thread.getName(), stack, 0, time);
            if (!l.onCrashSaving(false, type, thread.getName(), stack, 0, time, userId, deviceId, uuid,
                    thread.getName())) {
                l.onCrashHandleEnd(false);
                return;
            }
        }
        if (context != null) {
            File dir = getReportDir(context);
            if (dir.isDirectory() || dir.mkdirs()) {
                StringBuilder sb = new StringBuilder();
                sb.append("uuid=").append(uuid).append('\n')
                  .append("time=").append(time).append('\n')
                  .append("user=").append(userId).append('\n')
                  .append("device=").append(deviceId).append(' ').append(deviceModel).append('\n')
                  .append("channel=").append(appChannel).append('\n')
                  .append("version=").append(productVersion).append('\n')
                  .append("scene=").append(userSceneTag).append('\n');
                synchronized (CrashReport.class) {
                    for (Map.Entry<String, String> e : userData.entrySet()) {
                        sb.append("data.").append(e.getKey()).append('=').append(e.getValue()).append('\n');
                    }
                }
                if (extra != null) sb.append("extra=").append(extra).append('\n');
                sb.append(stack);
                try (FileOutputStream out = new FileOutputStream(new File(dir, uuid + ".txt"))) {
                    out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        if (l != null) l.onCrashHandleEnd(false);
    }
}
