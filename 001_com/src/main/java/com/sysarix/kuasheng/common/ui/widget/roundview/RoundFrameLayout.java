package com.sysarix.kuasheng.common.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded FrameLayout under the name the layouts and bindings use; the drawing is that of
 * {@link com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout}.
 */
public class RoundFrameLayout extends com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout {
    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
