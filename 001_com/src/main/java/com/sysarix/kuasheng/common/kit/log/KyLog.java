/*
 * Static logging front end: each level helper picks a tag and an xlog flag, then funnels into one
 * dispatcher. The dispatcher checks the config, builds the message body and hands it to the
 * printers. Calls without a tag use the config's global tag, and calls without a flag pass true,
 * so xlog printers are included by default. KyLogManager is initialised on first use when it
 * reports not initialised. The config and printer list come from the manager unless a config is
 * passed in directly.
 */
package com.sysarix.kuasheng.common.kit.log;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class KyLog {

    /**
     * The package name with a trailing dot, e.g. "com.sysarix.kuasheng.common.kit.log.".
     */
    private static final String HI_LOG_PACKAGE = KyLog.class.getName().substring(0,
            KyLog.class.getName().lastIndexOf('.') + 1);

    public static void v(Object... data) {
        log(Log.VERBOSE, true, data);
    }

    public static void v(boolean useXlog,Object... data) {
        log(Log.VERBOSE,useXlog, data);
    }

    public static void vt(String tag, Object... data) {
        log(Log.VERBOSE, tag, true, data);
    }

    public static void vt(boolean useXlog, String tag, Object... data) {
        log(Log.VERBOSE, tag, useXlog, data);
    }

    public static void d(Object... data) {
        log(Log.DEBUG,true, data);
    }

    public static void d(boolean useXlog,Object... data) {
        log(Log.DEBUG,useXlog, data);
    }

    public static void dt(String tag, Object... data) {
        log(Log.DEBUG, tag, true, data);
    }

    public static void dt(boolean useXlog, String tag, Object... data) {
        log(Log.DEBUG, tag, useXlog, data);
    }

    public static void i(Object... data) {
        log(Log.INFO,true, data);
    }

    public static void i(boolean useXlog, Object... data) {
        log(Log.INFO, useXlog, data);
    }

    public static void it(String tag, Object... data) {
        log(Log.INFO, tag, true, data);
    }

    public static void it(boolean useXlog, String tag, Object... data) {
        log(Log.INFO, tag, useXlog, data);
    }

    public static void w(Object... data) {
        log(Log.WARN,true, data);
    }

    public static void w(boolean useXlog, Object... data) {
        log(Log.WARN, useXlog, data);
    }

    public static void wt(String tag, Object... data) {
        log(Log.WARN, tag, true, data);
    }

    public static void wt(boolean useXlog, String tag, Object... data) {
        log(Log.WARN, tag, useXlog, data);
    }

    public static void e(Object... data) {
        log(Log.ERROR,true, data);
    }

    public static void e(boolean useXlog, Object... data) {
        log(Log.ERROR, useXlog,data);
    }

    public static void et(String tag, Object... data) {
        log(Log.ERROR, tag, true, data);
    }

    public static void et(boolean useXlog, String tag, Object... data) {
        log(Log.ERROR, tag, useXlog, data);
    }

    public static void a(Object... data) {
        log(Log.ASSERT,true, data);
    }

    public static void a(boolean useXlog, Object... data) {
        log(Log.ASSERT, useXlog, data);
    }

    public static void at(String tag, Object... data) {
        log(Log.ASSERT, tag, true, data);
    }

    public static void at(boolean useXlog, String tag, Object... data) {
        log(Log.ASSERT, tag, useXlog, data);
    }

    /**
     * Initialises the manager on demand before reading its config, because getInstance() is used
     * right after. The global tag is fetched here and the call continues in the tagged overload.
     */
    public static void log(int type, boolean useXlog,  Object... data) {
        if (!KyLogManager.Companion.isInit()) {
            KyLogManager.init();
        }
        final String tag = KyLogManager.getInstance().getConfig().getGlobalTag();
        log(type, tag, useXlog, data);
    }

    /**
     * Same lazy initialisation as above, since callers can enter here directly with their own tag.
     */
    public static void log(int type, String tag, boolean useXlog,  Object... data) {
        if (!KyLogManager.Companion.isInit()) {
            KyLogManager.init();
        }
        final KyLogConfig config = KyLogManager.getInstance().getConfig();
        log(config, type, tag, useXlog, data);
    }

    /**
     * Returns early when config.enable() is false, before any body is built. Printers set on the
     * config replace the manager's list rather than adding to it; when both are null nothing is
     * printed.
     */
    public static void log(KyLogConfig config, int type, String tag, boolean useXlog, Object... data) {
        if (!config.enable()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String body = parseBody(data, config);
        sb.append(body);

        List<KyLogPrinter> printers = null;
        if (config.printers() != null) {
            printers = Arrays.asList(config.printers());
        } else {
            printers = KyLogManager.getInstance().getPrinters();
        }

        if (printers == null) {
            return;
        }

        // KyXlogPrinter instances are skipped unless useXlog is true; every other printer always
        // receives the same tag, level and body.
        for (KyLogPrinter printer : printers) {
            if (printer instanceof KyXlogPrinter) {
                if (useXlog) {
                    printer.print(config, type, tag, sb.toString());
                }
                continue;
            }
            printer.print(config, type, tag, sb.toString());
        }
    }

    /**
     * With an injected JSON parser, a lone String argument is passed through unchanged and
     * anything else goes to toJson as the whole array. Otherwise non-null arguments are joined
     * with ";" and the trailing separator is removed. For example, ("a", null, 3) gives "a;3", and
     * no arguments or all-null arguments give an empty string.
     */
    private static String parseBody(Object[] contents, KyLogConfig config) {
        if (config.injectJsonParser() != null) {
            if (contents.length == 1 && contents[0] instanceof String) {
                return (String) contents[0];
            } else {
                return config.injectJsonParser().toJson(contents);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (contents.length > 0) {
            for (Object o : contents) {
                if (o != null) {
                    sb.append(o.toString()).append(";");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }
}
