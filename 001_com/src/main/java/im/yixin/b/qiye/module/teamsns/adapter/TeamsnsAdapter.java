/*
 * List adapter for feed rows. The base adapter creates or reuses each row through the view-holder
 * factory. getView then takes the TeamsnsViewHolder from the row's tag and refreshes it with the
 * feed at that position. The event listener is kept here so that each holder can fetch it while
 * inflating.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.teamsns.activity.BaseTimelineActivity;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;

import java.util.List;

/**
 * 动态适配器
 */

public class TeamsnsAdapter extends BaseListAdapter<TSFeed> {

    private SnsViewHolderEventListener eventListener;
    private BaseTimelineActivity activity;
    public TeamsnsAdapter(Context context, List<TSFeed> data, ViewHolderFactory viewHolderFactory, SnsViewHolderEventListener eventListener, BaseTimelineActivity activity) {
        super(context, data, viewHolderFactory);
        this.eventListener = eventListener;
        this.activity = activity;
    }

    public SnsViewHolderEventListener getEventListerner() {
        return eventListener;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        contentView = getView(position,contentView,viewGroup,false);
        // The tag is cast to TeamsnsViewHolder, so the factory passed in must build that type or a
        // subclass, or this cast throws.
        TeamsnsViewHolder viewHolder = (TeamsnsViewHolder) contentView.getTag();
        viewHolder.refresh(getItem(position));
        return contentView;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, so a list using this adapter never switches to its empty view,
        // even with no feeds.
        return false;
    }
}
