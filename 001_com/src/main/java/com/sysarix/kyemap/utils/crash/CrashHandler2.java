package com.sysarix.kyemap.utils.crash;

import android.content.Context;

import com.sysarix.kyemap.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The location SDK's uncaught-exception handler: writes the crash's stack to the app's files (kyemap_crash.log), sends
 * it on when reporting is enabled (through the crash reporter), then hands the exception to the handler that was there
 * before.
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler2 INSTANCE = new CrashHandler2();

    public Context appContext;
    public boolean reportEnabled;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.print("kyemap crash in " + thread.getName() + ": " + ex);
        if (appContext != null) {
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(appContext.getFilesDir(), "kyemap_crash.log"), true))) {
                out.println(System.currentTimeMillis() + " " + thread.getName());
                ex.printStackTrace(out);
            } catch (Exception ignored) {
            }
        }
        if (reportEnabled) {
            com.tencent.bugly.crashreport.CrashReport.postCatchedException(ex);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
