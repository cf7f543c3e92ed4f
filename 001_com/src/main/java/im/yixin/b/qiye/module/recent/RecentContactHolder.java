package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/**
 * What the app keeps in a recent session's extension: whether it is on top ("is_top") and the
 * time it was put there, by which the top sessions sort ("sort_time").
 */
public class RecentContactHolder {
    /** the session's top time, 0 when it has none */
    public static long getTimetag(Map<String, Object> extension) {
        Object time = extension == null ? null : extension.get("sort_time");
        return time instanceof Number ? ((Number) time).longValue() : 0L;
    }

    /** whether the session is on top */
    public static boolean getBoolean(Map<String, Object> extension) {
        Object top = extension == null ? null : extension.get("is_top");
        return top instanceof Boolean ? (Boolean) top : false;
    }

    /** the time the session was put on top, 0 when it has none */
    public static long getLong(Map<String, Object> extension) {
        return getTimetag(extension);
    }

    public static boolean isTop(RecentContact contact) {
        return getBoolean(contact.getExtension());
    }
}
