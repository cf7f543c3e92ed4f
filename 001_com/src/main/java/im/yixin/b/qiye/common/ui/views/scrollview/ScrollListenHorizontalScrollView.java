/*
 * Forwards scroll positions to an optional listener. The forwarding happens in onOverScrolled,
 * which HorizontalScrollView reaches through overScrollBy while dragging or flinging; the clamp
 * flags are not passed on.
 */
package im.yixin.b.qiye.common.ui.views.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollListenHorizontalScrollView extends HorizontalScrollView {

    public ScrollListenHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Public and assigned directly; while it is null, positions are not reported.
     */
    public OnScrollChangedListener listener;

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (listener != null) {
            // Runs after super, so the view's own scroll position is already updated.
            listener.onScrollChanged(scrollX, scrollY);
        }
    }


    public interface OnScrollChangedListener {
        public void onScrollChanged(int l, int t);
    }

}
