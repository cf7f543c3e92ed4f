/*
 * Gives ViewPager pages a depth effect: the centered page is full size with its container view
 * clear, and neighbours shrink to MIN_SCALE while that container turns opaque.
 */
package com.sysarix.kuangsheng.biz.medal.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuangsheng.biz.medal.R;

public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    @Override
    public void transformPage(View view, float position) {

        position = position < -1 ? -1 : position > 1 ? 1 : position;

        // tempScale is 1 - |position|, so position 0.5 gives scale 0.9 + 0.5 * 0.1 = 0.95.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (1 - MIN_SCALE) / 1;

        //居中时缩放为 1，两侧缩放到 MIN_SCALE
        float scaleValue = MIN_SCALE + tempScale * slope;
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);

        float alphaValue;
        if (0 <= position && position <= 1) {   // [0,1]
            alphaValue = 1f - position;
        } else if (-1 <= position && position < 0) {    // [-1,0)
            alphaValue = position + 1f;
        } else {    // 其它情况当作屏幕外不可见
            alphaValue = 0;
        }
        // Every page layout must contain R.id.container; its alpha ends as |position|.
        View container = view.findViewById(R.id.container);
        container.setAlpha(1 - alphaValue);
    }
}
