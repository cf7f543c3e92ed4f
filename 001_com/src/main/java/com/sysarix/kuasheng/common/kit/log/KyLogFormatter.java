/*
 * Turns a value of type T into text for log output.
 */
package com.sysarix.kuasheng.common.kit.log;

/**
 * kit 日志格式化
 */

public interface KyLogFormatter<T> {
    String format(T data);
}
