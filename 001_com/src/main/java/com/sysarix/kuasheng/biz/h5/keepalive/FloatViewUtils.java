/*
 * Shared constants for the floating button and task panel, static state read across classes, and
 * helpers that locate the button on screen. TaskFloatingView copies each status change into
 * curShowStatus and scales TASK_SIZE_H with dp2px.
 */
package com.sysarix.kuasheng.biz.h5.keepalive;

import android.view.View;
import android.view.ViewParent;

public class FloatViewUtils {
    /**
     * Passed as the animation duration; TaskFloatingView also uses twice this value, 300, as its
     * double-click window.
     */
    public final static long ANIMATION_DURATION = 150;

    public final static int STATUS_FLOAT = 0;   //浮标状态
    public final static int STATUS_TASK = 1;    //任务选择框状态
    public final static int STATUS_HIDE_ALL = -1;   //隐藏浮标和任务选择框状态

    public static final int FLOAT_SIZE = 60;
    public static final int FLOAT_MARGIN_TOP = 123;
    public static final int FLOAT_MARGIN_BOTTOM = 120;
    public static final int FLOAT_MARGIN_BOTTOM_OFFSET = 60;
    public final static int TASK_SIZE_H = 123;


    /**
     * Starts at STATUS_FLOAT, matching TaskFloatingView's initial mCurStatus.
     */
    public static int curShowStatus = 0;
    public static boolean isClose;
    public static float[] sPoint = new float[]{0, 0};
    public static float[] scale = new float[]{0, 0};

    /**
     * 获得浮标按钮在屏幕上的位置
     */
    public static int[] getFloatBtnLocationOnScreen(View floatView) {
        // Reports the parent's screen position, not the view's own; when the parent is not a View,
        // the result stays {0, 0}.
        int[] leftTop = new int[2];
        ViewParent parent = floatView.getParent();
        if(parent instanceof View){
            ((View) parent).getLocationOnScreen(leftTop);
        }
        return leftTop;
    }

    public static int calculateFloatBtnHeight(View floatView) {
        int[] leftTop = getFloatBtnLocationOnScreen(floatView);
        return leftTop[1];
    }
}
