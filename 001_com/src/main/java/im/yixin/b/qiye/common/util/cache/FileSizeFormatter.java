package im.yixin.b.qiye.common.util.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The picker's shared caches of the pictures' file sizes: the sizes known (by path) and the paths still being
 * measured; the picker empties both when it closes.
 */
public class FileSizeFormatter {
    public static Map<String, Long> cache = new HashMap<>();
    public static Map<String, Long> pendingCache = new HashMap<>();
}
