package im.yixin.b.qiye.common.ui.views.listview;

import android.widget.Adapter;
import android.widget.ListView;

/**
 * List helpers of the older screens: put a row at a given distance from the list's top (then run what follows, when
 * given), and the item of a position when the adapter has one there.
 */
public class ListItemHelper {
    public static void scrollToPosition(final ListView listView, final int position, final int offset, final Runnable after) {
        if (listView == null) {
            return;
        }
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(position, offset);
                if (after != null) {
                    after.run();
                }
            }
        });
    }

    public static Object getItem(Adapter adapter, int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(position);
    }
}
