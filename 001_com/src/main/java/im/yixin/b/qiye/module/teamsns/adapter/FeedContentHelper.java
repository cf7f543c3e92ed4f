package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.module.teamsns.cache.SnsContentViewCache;
import im.yixin.b.qiye.module.teamsns.model.FeedContent;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.teamsns.widget.SnsFeedResView;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.qiye.R;

/**
 * The body of a feed row: its text, its pictures and its shared link, in a content view taken from
 * the shared cache (the row gives it back when it is recycled). A tap on the link opens it; a long
 * press on the row hands the text to the row's listener.
 */
public class FeedContentHelper {

    private final Context context;

    private final ViewGroup container;

    private final TSFeed feed;

    private final SnsViewHolderEventListener eventListener;

    private final int position;

    public FeedContentHelper(Context context, ViewGroup container, TSFeed feed, BaseListAdapter adapter,
                             SnsViewHolderEventListener eventListener, int position) {
        this.context = context;
        this.container = container;
        this.feed = feed;
        this.eventListener = eventListener;
        this.position = position;
    }

    public void inflate() {
        View view = SnsContentViewCache.getInstance().getView(context, R.layout.teamsns_feed_content, container);
        FeedContent content = feed.getFeedContent();
        TextView textView = (TextView) view.findViewById(R.id.feed_content_text);
        String text = content == null ? null : content.getText();
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        SnsFeedResView imagesView = (SnsFeedResView) view.findViewById(R.id.feed_content_images);
        if (content != null && !TeamsnsUtil.listEmpty(content.getImages())) {
            imagesView.setVisibility(View.VISIBLE);
            imagesView.load(content.getImages(), feed.getDraftId() != null);
        } else {
            imagesView.setVisibility(View.GONE);
        }

        View linkView = view.findViewById(R.id.feed_content_link);
        final UrlShare link = content == null ? null : content.getUrlshare();
        if (link != null) {
            linkView.setVisibility(View.VISIBLE);
            new LinkViewHolder(linkView).refresh(link);
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(context, link.getUrl());
                }
            });
        } else {
            linkView.setVisibility(View.GONE);
        }
    }

    public void outerLongClick() {
        FeedContent content = feed.getFeedContent();
        if (eventListener != null && content != null && !TextUtils.isEmpty(content.getText())) {
            eventListener.onInfoLongClicked(content.getText(), position);
        }
    }
}
