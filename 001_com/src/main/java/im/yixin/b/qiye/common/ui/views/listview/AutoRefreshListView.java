package im.yixin.b.qiye.common.ui.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that asks for more when it is scrolled to its start or end (as its mode allows): the listener loads the
 * next page and reports how many rows came with onRefreshComplete; a page with none ends the loading at that side.
 * Scroll listeners are added beside its own.
 */
public class AutoRefreshListView extends ListView {

    public enum Mode {
        START, END, BOTH
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    public Mode mode = Mode.START;

    public OnRefreshListener onRefreshListener;

    private final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();

    private boolean refreshing;

    private boolean hasMore = true;

    private boolean hasMoreStart = true;

    private boolean fromStart;

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for (OnScrollListener listener : scrollListeners) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (refreshing || onRefreshListener == null || totalItemCount == 0) {
                    return;
                }
                if (mode != Mode.START && hasMore && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    refreshing = true;
                    fromStart = false;
                    onRefreshListener.onRefreshFromEnd();
                } else if (mode != Mode.END && hasMoreStart && firstVisibleItem == 0) {
                    refreshing = true;
                    fromStart = true;
                    onRefreshListener.onRefreshFromStart();
                }
            }
        });
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** A page of count rows came; none means there are no more. */
    public void onRefreshComplete(int count) {
        if (fromStart) {
            hasMoreStart = count > 0;
        } else {
            hasMore = count > 0;
        }
        refreshing = false;
    }

    /** The listener is done: loading may start again at a side that has not ended. */
    public void onRefreshComplete() {
        refreshing = false;
    }
}
