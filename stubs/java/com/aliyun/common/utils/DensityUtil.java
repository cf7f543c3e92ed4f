// Stand-in for the Aliyun short-video SDK's com.aliyun.common.utils.DensityUtil (not served): dp to px.
package com.aliyun.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
