package im.yixin.b.qiye.common.util;

/**
 * Compares two numbers for the lists' comparators: negative, zero or positive as the first is
 * smaller, equal or larger.
 */
public class IntCompareUtil {

    public static int compare(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }
}
