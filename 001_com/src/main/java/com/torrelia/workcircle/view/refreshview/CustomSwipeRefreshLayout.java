package com.torrelia.workcircle.view.refreshview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around the work circle feed, with the work circle's own turning indicator in
 * place of the standard spinner (setProgressView), and a switch for pulling at all.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private Drawable progressView;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable in the indicator disc; null keeps the standard spinner.
     */
    public void setProgressView(Drawable drawable) {
        this.progressView = drawable;
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(drawable);
                break;
            }
        }
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (progressView instanceof Animatable) {
            if (refreshing) {
                ((Animatable) progressView).start();
            } else {
                ((Animatable) progressView).stop();
            }
        }
    }
}
