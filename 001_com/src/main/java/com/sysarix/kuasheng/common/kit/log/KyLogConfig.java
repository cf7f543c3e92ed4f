/*
 * Base config with defaults that subclasses override: no JSON parser, global tag "KyLog", logging
 * enabled, and no printers of its own, so KyLog falls back to the manager's list.
 */
package com.sysarix.kuasheng.common.kit.log;

/**
 * kit 日志打印配置
 */

public abstract class KyLogConfig {

    static KyStackTraceFormatter KY_STACK_TRACE_FORMATTER
            = new KyStackTraceFormatter();

    //最大字数
    static int MAX_LEN = 512;

    public JsonParser injectJsonParser() {
        return null;
    }

    public String getGlobalTag() {
        return "KyLog";
    }

    public boolean enable() {
        return true;
    }

    public KyLogPrinter[] printers() {
        return null;
    }

    public interface JsonParser {
        String toJson(final Object src);
    }
}
