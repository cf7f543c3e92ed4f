package im.yixin.b.qiye.common.util;

/**
 * Lenient number parsing: text that is no number gives 0 (toLong) or null (parseInteger).
 */
public class NumberUtil {
    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Integer parseInteger(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
