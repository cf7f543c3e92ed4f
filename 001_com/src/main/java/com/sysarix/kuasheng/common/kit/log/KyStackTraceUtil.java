/*
 * getCroppedRealStackTrack chains the two private steps: drop frames up to the last one in the
 * excluded package, then keep at most stackCropDepth of the rest. Each step copies into a new
 * array.
 */
package com.sysarix.kuasheng.common.kit.log;

/**
 * “真”实堆栈工具：“真”实堆栈指的是排除指定包名路径后的自己真正的堆栈路径之内容。
 * <p>
 * 这里我们的方式是：从后往前遍历，因为是从后往前，所以每次遍历到第一个为指定包名开头的位置就中止并取之下一个索引位置，
 * 这样就得到了自己真正定义的第一个位置的索引，从该索引位置开始拷贝即可
 * <p>
 * 该“真”实堆栈工具对外提供getCroppedRealStackTrack方法，内部是以以下两个方法实现的：
 * <p>
 * 1、getRealStackTrack
 * <p>
 * 2、cropStackTrace
 */
public class KyStackTraceUtil {

  /**
   * 获取“真”实堆栈（真正使用时建议该方法），参数2：需要排除的包名，参数3：需要在“真”实堆栈的基础上截取的深度。 如果该参数传入 0 表示不需要截取
   */
  public static StackTraceElement[] getCroppedRealStackTrack(final StackTraceElement[] stackTrace,
      final String excludePackage, final int stackCropDepth) {
    return cropStackTrace(getRealStackTrack(stackTrace, excludePackage), stackCropDepth);
  }

  /**
   * 通用方法——获取“真”实堆栈
   */
  private static StackTraceElement[] getRealStackTrack(StackTraceElement[] stackTrace,
      String excludePackage) {
    // Scanning from the end means the match with the highest index wins. Frames [app.A, lib.B,
    // lib.C, app.D] with "lib." keep only [app.D]. With no match or a null package, the whole
    // trace is kept.
    int _index = 0;
    for (int i = stackTrace.length - 1; i >= 0; i--) {
      String className = stackTrace[i].getClassName();
      if (excludePackage != null && className.startsWith(excludePackage)) {
        _index = i + 1;
        break;
      }
    }
    int stackLength = stackTrace.length - _index;
    StackTraceElement[] realStackTrack = new StackTraceElement[stackLength];
    System.arraycopy(stackTrace, _index, realStackTrack, 0, stackLength);
    return realStackTrack;
  }

  /**
   * 通用方法——对获取的“真”实堆栈进行截取
   */
  private static StackTraceElement[] cropStackTrace(StackTraceElement[] callStack,
      int maxDepth) {
    int realStackLength = callStack.length;
    // A depth of 0 or less keeps every frame; 5 frames with depth 3 keep the first 3.
    if (maxDepth > 0) {
      realStackLength = Math.min(maxDepth, realStackLength);
    }
    StackTraceElement[] realStack = new StackTraceElement[realStackLength];
    System.arraycopy(callStack, 0, realStack, 0, realStackLength);
    return realStack;
  }
}
