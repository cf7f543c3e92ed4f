package im.yixin.b.qiye.common.util;

import android.content.Context;

public class ScreenUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
