/*
 * Console printer whose print does nothing, so messages routed to it produce no output. Its
 * helpers decode text through StringUtils.unicodeDecode, cut it into chunks bounded in encoded
 * bytes, and write each chunk with android.util.Log at the matching level.
 */
package com.sysarix.kuasheng.common.kit.log;

import android.util.Log;

import com.sysarix.kuasheng.common.kit.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class KyConsolePrinter implements KyLogPrinter {

  @Override
  public void print(KyLogConfig config, int level, String tag, String printString) {
    // 控制台输出未启用
  }

  private static void printInChunks(String printString, int chunkSize, String tag,
      int level) {
    try {
      List<String> messageChunks = divideStrByBytes(StringUtils.unicodeDecode(printString),
          chunkSize);
      for (String chunk : messageChunks) {
        logPrint(tag, chunk, level);
      }
    } catch (UnsupportedEncodingException | StringIndexOutOfBoundsException e) {
      e.printStackTrace();
    }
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
    // Chunks are measured in the platform default charset. Each round decodes up to byteSize
    // bytes, then shrinks the piece until the same characters of content encode within byteSize.
    // With UTF-8, "aé" (3 bytes) and byteSize 2 first decode to "a" plus a broken character, which
    // is trimmed to "a"; the next round takes "é". Empty content gives an empty list.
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
    // Log.ASSERT and any unknown level fall to the default and are written as verbose.
    switch (level) {
      case Log.VERBOSE:
        Log.v(tag, printString);
        break;

      case Log.DEBUG:
        Log.d(tag, printString);
        break;

      case Log.INFO:
        Log.i(tag, printString);
        break;

      case Log.WARN:
        Log.w(tag, printString);
        break;

      case Log.ERROR:
        Log.e(tag, printString);
        break;

      default:
        Log.v(tag, printString);
        break;
    }
  }
}
