/*
 * List adapter for notification messages about feeds. Besides the messages, it carries the feed
 * list that each TeamsnsMsgViewHolder searches by id. That lookup supplies the preview of the
 * related feed and decides how a tap opens the details. The adapter also carries a listener for
 * taps on comment text.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;

import java.util.List;

/**
 * 社交圈消息列表适配器
 *
 */

public class TeamsnsMsgAdapter extends BaseListAdapter<TSMessage> {

    private List<TSFeed> feeds;
    private MessageClickListerner listerner;

    public TeamsnsMsgAdapter(Context context, List<TSMessage> data, ViewHolderFactory viewHolderFactory, List<TSFeed> feeds, MessageClickListerner listerner) {
        super(context, data, viewHolderFactory);
        this.feeds = feeds;
        this.listerner = listerner;
    }

    public MessageClickListerner getListerner() {
        return listerner;
    }

    public List<TSFeed> getFeeds() {
        return feeds;
    }

    /**
     * A new feed list is used by the next refresh of each row; this setter does not redraw
     * anything itself.
     */
    public void setFeeds(List<TSFeed> feeds) {
        this.feeds = feeds;
    }

    public interface MessageClickListerner {
        public void onClickCommentText(TSMessage message);
    }
}
