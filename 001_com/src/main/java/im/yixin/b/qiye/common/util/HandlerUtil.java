package im.yixin.b.qiye.common.util;

import android.content.Context;
import android.os.Handler;

/**
 * A handler on the main thread of the given context, for work that must change the caches and
 * screens there.
 */
public class HandlerUtil {
    private static Handler handler;

    public static synchronized Handler getHandler(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
