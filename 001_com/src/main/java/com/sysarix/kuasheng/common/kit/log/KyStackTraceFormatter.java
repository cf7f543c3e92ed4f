/*
 * Renders stack frames as text. Null or empty input gives null, one frame gives a single line, and
 * more frames give a "stackTrace:" header followed by one indented line per frame.
 */
package com.sysarix.kuasheng.common.kit.log;

/**
 * kit 日志格式化为对应的数据格式
 */
public class KyStackTraceFormatter implements KyLogFormatter<StackTraceElement[]> {

  @Override
  public String format(StackTraceElement[] data) {
    StringBuilder sb = new StringBuilder(128);
    if (data == null || data.length == 0) {
      return null;
    } else if (data.length == 1) {
      return "\t─ " + data[0].toString();
    } else {
      final int LAST = data.length - 1;
      for (int i = 0; i < data.length; i++) {
        if (i == 0) {
          sb.append("stackTrace:  ");
          sb.append("\n");
        }
        // Only the last frame gets the closing corner mark and no trailing newline.
        if (i != LAST) {
          sb.append("\t├ ");
          sb.append(data[i].toString());
          sb.append("\n");
        } else {
          sb.append("\t└ ");
          sb.append(data[i].toString());
        }
      }
      return sb.toString();
    }
  }
}
