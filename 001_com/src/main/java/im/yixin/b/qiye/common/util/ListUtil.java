package im.yixin.b.qiye.common.util;

import java.util.Collection;
import java.util.List;

public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isInRange(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
