package im.yixin.b.qiye.common.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * The banner's page scroller: every page turn takes the same, slower time, whatever the distance.
 */
public class BannerScroller extends Scroller {
    private static final int DURATION = 800;

    public BannerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
