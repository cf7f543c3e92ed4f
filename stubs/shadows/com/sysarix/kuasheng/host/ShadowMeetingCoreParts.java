// Stands in for the smaller natives of the meeting SDK's core library (not to be had): statistics, the core's log,
// crash guard, the dialog/toast interaction handlers, the TOID sign-in, and the loading of the SDK's native libraries
// (ReLinker), which starts MeetingCore's module runtimes.
package com.sysarix.kuasheng.host;

import android.content.Context;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ShadowMeetingCoreParts {

    /** Statistics: events and common parameters are kept by MeetingCore; nothing is reported anywhere. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.Statistics")
    public static class ShadowStatistics {
        @Implementation
        protected static void nativeHandleSetParams(long params) {
            MeetingCore.statParams(params);
        }

        @Implementation
        protected void nativeHandle(long params) {
            MeetingCore.stat(params);
        }
    }

    /**
     * The core's log: each record goes to the device log under the tag "wemeet" and, once the log is set up, to the
     * file wemeet.log in the log directory.
     */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.LogWriter")
    public static class ShadowLogWriter {
        @Implementation
        protected static void nativeLog(int level, String src, int line, String func, String content) {
            int priority = level <= 1 ? Log.ERROR : level <= 3 ? Log.WARN : level <= 6 ? Log.INFO : Log.DEBUG;
            String record = src + ":" + line + " " + func + " " + content;
            Log.println(priority, "wemeet", record);
            String dir = MeetingCore.logDir;
            if (dir != null) {
                synchronized (ShadowLogWriter.class) {
                    try (java.io.FileWriter w = new java.io.FileWriter(new java.io.File(dir, "wemeet.log"), true)) {
                        w.write(level + " " + record + "\n");
                    } catch (java.io.IOException e) {
                        Log.w("wemeet", "log file: " + e);
                    }
                }
            }
        }
    }

    /** The core's log set-up: keeps the log directory (made if missing). */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.tools.LoggerInitializer")
    public static class ShadowLoggerInitializer {
        @Implementation
        protected void nativeInitLog(String dir) {
            new java.io.File(dir).mkdirs();
            MeetingCore.logDir = dir;
        }
    }

    /** The native crash guard: there is no native code here to guard. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.tools.CrashGuard")
    public static class ShadowCrashGuard {
        @Implementation
        protected void nativeStartCrashCheck(String logDir, String dataDir, String dynamicModulesDir) {
        }
    }

    /** A dialog the core asked for: what the user did with it reaches MeetingCore. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.InteractiveHandler")
    public static class ShadowInteractiveHandler {
        @Implementation
        protected void nativeInteractive(long ref, int dialog, int action, long params) {
            MeetingCore.interaction(ref, dialog, action, params);
        }
    }

    /** A toast the core asked for: what the user did with it reaches MeetingCore. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.InteractiveToastHandler")
    public static class ShadowInteractiveToastHandler {
        @Implementation
        protected void nativeInteractive(long ref, int toast, long params) {
            MeetingCore.interaction(ref, toast, -1, params);
        }
    }

    /**
     * The core's TOID sign-in: there is no TOID server here, so an auth code is kept and never answered (no account
     * is made up); logging out is local, so the logout listeners hear it.
     */
    @Implements(className = "com.tencent.wemeet.sdk.auth.toid.ToidPlugin")
    public static class ShadowToidPlugin {
        static final java.util.List<String> authCodes = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Implementation
        protected void nativeAuth(String authCode) {
            authCodes.add(authCode);
        }

        @Implementation
        protected void nativeAutoAuth() {
        }

        @Implementation
        protected void nativeLogout() throws Exception {
            java.util.List<?> callbacks = org.robolectric.util.ReflectionHelpers.getStaticField(
                    Class.forName("com.tencent.wemeet.sdk.auth.toid.ToidPlugin"), "mLogoutCallbacks");
            for (Object cb : callbacks) {
                cb.getClass().getMethod("onToidLogout").invoke(cb);
            }
        }

        /** The auth codes handed to the core. */
        public static java.util.List<String> authCodes() {
            return new java.util.ArrayList<>(authCodes);
        }
    }

    /**
     * ReLinker, through which the SDK loads its native libraries: there are none to load on the JVM; loading one of
     * the core's libraries starts what it holds in MeetingCore (a module's runtime).
     */
    @Implements(className = "pl.droidsonroids.relinker.ReLinker")
    public static class ShadowReLinker {
        @Implementation
        protected static void loadLibrary(Context context, String library) {
            MeetingCore.libraryLoaded(library);
        }
    }
}
