/*
 * View holder for a feed row that passes all of its work to a TeamsnsFeedController. inflate hands
 * the controller the row view, the adapter and the event listener. refresh gives it the context,
 * the item, the position and this holder. When the row is reclaimed, the first child of
 * contentContainerView goes back to SnsContentViewCache for reuse.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.teamsns.cache.SnsContentViewCache;
import im.yixin.qiye.R;

/**
 * 动态内容呈现
 */
public class TeamsnsViewHolder extends BaseViewHolder {

    protected TeamsnsFeedController feedController = new TeamsnsFeedController();
    private SnsViewHolderEventListener eventListener;
    protected LinearLayout contentContainerView;

    public void setEventListener(SnsViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public enum ForwardType {
        IMAGE, STICKER, TEXT
    }


    @Override
    protected void inflate() {
        // When the adapter is a TeamsnsAdapter, its listener replaces any listener set through
        // setEventListener. initView receives the listener only here, so one set after inflate
        // never reaches the controller.
        if (adapter instanceof TeamsnsAdapter){
            eventListener = ((TeamsnsAdapter) adapter).getEventListerner();
        }
        feedController.initView(view, adapter, eventListener);

    }

    @Override
    protected void refresh(Object item) {
        // The context is set on every refresh, before the item is bound.
        feedController.setContext(context);
        feedController.refresh(item, position,this);
    }

    @Override
    protected int getResId() {
        return R.layout.teamsns_feed_list_item;
    }

    /**
     * 共用方法抽取
     */
    protected void setLayoutParams(int width, int height, View... views) {
        // Each view must already have layout params, since they are changed in place and then
        // reapplied.
        for (View view : views) {
            ViewGroup.LayoutParams ll = view.getLayoutParams();
            ll.width = width;
            ll.height = height;
            view.setLayoutParams(ll);
        }
    }


    @Override
    public void reclaim() {
        super.reclaim();
        // Only the first child is handed to the cache. contentContainerView must be set before
        // reclaim runs.
        View view = contentContainerView.getChildAt(0);
        if (view != null) {
            SnsContentViewCache.getInstance().reclaimView(view);
        }
    }


}
