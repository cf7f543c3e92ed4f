/*
 * Writes log messages to the Mars xlog logger off the calling thread. print queues a task on
 * KyExecutor that decodes the text through StringUtils.unicodeDecode and splits it into pieces of
 * at most 16000 encoded bytes. Each piece is written in order, prefixed with the process and
 * thread ids.
 */
package com.sysarix.kuasheng.common.kit.log;

import android.os.Process;

import com.sysarix.kuasheng.common.kit.executor.KyExecutor;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * kit 日志输出
 */
public class KyXlogPrinter implements KyLogPrinter {

  @Override
  public void print(KyLogConfig config, int level, String tag, String printString) {
    // Process.myTid() is read inside the task, so the prefixed thread id is the worker's, not the
    // caller's. Decoding or splitting errors are only printed, and the message is then not logged.
    KyExecutor.INSTANCE.execute(0,()->{
      try {
        List<String> messageChunks = divideStrByBytes(StringUtils.unicodeDecode(printString),
            16000);
        for (String chunk : messageChunks) {
          logPrint(tag, chunk, level);
        }
      } catch (UnsupportedEncodingException | StringIndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    });
  }

  /**
   * 按字节数分割字符串
   */
  public static List<String> divideStrByBytes(String content, int byteSize)
      throws UnsupportedEncodingException, StringIndexOutOfBoundsException {
    //存储分割好的字符串
    List<String> result = new ArrayList<>();
    //标记从content中读取到了第几位（从0数起）
    int position = 0;
    //已读取的字节数
    int bytePosition = 0;
    // Same byte-bounded splitting as the console printer. Each round decodes up to byteSize bytes
    // of the default-charset encoding, then trims characters until the matching slice of content
    // fits within byteSize.
    byte[] b = content.getBytes();
    int length = b.length;
    while (bytePosition < length) {
      int readSize = Math.min(length - bytePosition, byteSize);
      byte[] temp = new byte[readSize];
      System.arraycopy(b, bytePosition, temp, 0, readSize);
      String str = new String(temp); //此时str的字节数可能会小于等于byteSize
      int strLength = str.length();
      //进行比较，直到符合条件
      while (content.substring(position, position + strLength).getBytes().length > byteSize) {
        strLength--;
      }
      if (strLength != str.length()) {
        str = str.substring(0, strLength);
      }
      position += str.length();
      result.add(str);
      bytePosition += str.getBytes().length;
    }
    return result;
  }

  private static void logPrint(String tag, String printString, int level) {
    switch (level) {
      // Cases 2 to 6 equal the android.util.Log VERBOSE to ERROR values that KyLog passes; ASSERT
      // (7) and anything else are written as verbose.
      case 2: // verbose
        Log.v(tag, "[" + Process.myPid() + "," + Process.myTid() + "] " + printString);
        break;
      case 3: // debug
        Log.d(tag, "[" + Process.myPid() + "," + Process.myTid() + "] " + printString);
        break;
      case 4: // info
        Log.i(tag, "[" + Process.myPid() + "," + Process.myTid() + "] " + printString);
        break;

      case 5: // warn
        Log.w(tag, "[" + Process.myPid() + "," + Process.myTid() + "] " + printString);
        break;

      case 6: // error
        Log.e(tag, "[" + Process.myPid() + "," + Process.myTid() + "] " + printString);
        break;

      default:
        Log.v(tag, "[" + Process.myPid() + "," + Process.myTid() + "] " + printString);
        break;
    }
  }
}
