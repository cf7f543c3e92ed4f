package com.sysarix.kuasheng.common.ui.widget.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes for popups: the window's size in px, dp to px, and the popup content's size capped at a
 * maximum once it has been measured.
 */
public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * After the content is laid out, caps its first child's width and height at maxWidth and
     * maxHeight (0 means no cap), then runs afterApplySize once the new size is laid out.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
                                      final Runnable afterApplySize) {
        content.post(() -> {
            View implView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
            ViewGroup.LayoutParams params = implView.getLayoutParams();
            if (params != null) {
                if (maxWidth > 0 && implView.getMeasuredWidth() > maxWidth) {
                    params.width = maxWidth;
                }
                if (maxHeight > 0 && implView.getMeasuredHeight() > maxHeight) {
                    params.height = maxHeight;
                }
                implView.setLayoutParams(params);
            }
            if (afterApplySize != null) {
                content.post(afterApplySize);
            }
        });
    }
}
