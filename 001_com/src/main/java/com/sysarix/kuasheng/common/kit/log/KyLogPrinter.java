package com.sysarix.kuasheng.common.kit.log;

/**
 * kit 日志输出
 */

public interface KyLogPrinter {
    //日志输出
    void print(KyLogConfig config, int level, String tag, String printString);
}
