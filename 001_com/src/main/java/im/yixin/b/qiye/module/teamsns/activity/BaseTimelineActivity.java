package im.yixin.b.qiye.module.teamsns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.b.qiye.module.teamsns.adapter.SnsViewHolderEventListener;
import im.yixin.b.qiye.module.teamsns.adapter.TeamsnsAdapter;
import im.yixin.b.qiye.module.teamsns.adapter.TeamsnsViewHolder;
import im.yixin.b.qiye.module.teamsns.cache.FeedDraftCache;
import im.yixin.b.qiye.module.teamsns.cache.FeedListCache;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.util.CommonInputHelper;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.teamsns.util.WorksnsUtil;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshBase;
import im.yixin.b.qiye.module.teamsns.widget.listview.SnsListview;
import im.yixin.b.qiye.network.http.req.TSPutCommentReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveCommentReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveFeedReqInfo;
import im.yixin.b.qiye.network.http.res.TSPutCommentResInfo;
import im.yixin.b.qiye.network.http.trans.TSPutCommentTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveCommentTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveFeedTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The feed timelines' screen (the team's, a topic's, a person's): a list of feeds under a header
 * the page installs, pulled down to fetch the newest page and up to fetch the next, with the
 * comment input of the feed rows. Each page says how it asks for its feeds; the answers come back
 * through {@link #handleFeedListBack}.
 */
public abstract class BaseTimelineActivity extends TActionBarActivity implements ViewHolderFactory, SnsViewHolderEventListener {

    public List<TSFeed> feeds = new ArrayList<>();

    public CommonInputHelper mInputHelper = new CommonInputHelper() {
        @Override
        public boolean onSend(String text) {
            if (!WorksnsUtil.checkPostTextLengthValide(text)) {
                ToastUtil.show(BaseTimelineActivity.this, R.string.byx_teamsns_post_text_overnum);
                return false;
            }
            if (curFeed == null) {
                return false;
            }
            TeamsnsProtocol.getInstance().postFeedComment(curFeed.getId(), text, mReplyUid, mReplyCommentId);
            return true;
        }

        @Override
        public void onStickerSelected(StickerItem sticker) {
        }

        @Override
        public void onCustomStickerSelected(StickerCollectionItem sticker) {
        }
    };

    protected SnsListview mListView;

    protected TeamsnsAdapter mAdapter;

    protected ActionBar mActionBar;

    protected View mHeadView;

    protected View mActionBarMask;

    protected View mHeaderContent;

    protected ImageView mActionMoreView;

    protected View mFootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teamsns_timeline_activity);
        getCustomIntentData(getIntent());
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            TextView titleView = new TextView(this);
            titleView.setText(getTitle());
            mActionBar.setDisplayShowCustomEnabled(true);
            adjustCustomView(titleView);
        }
        mListView = (SnsListview) findViewById(R.id.teamsns_timeline_listview);
        mInputHelper.init(findViewById(R.id.byx_common_detail_post_layout), this);
        installListHeadView();
        mFootView = LayoutInflater.from(this).inflate(R.layout.view_teamsns_footview, null);
        mListView.getRefreshableView().addFooterView(mFootView);
        mAdapter = new TeamsnsAdapter(this, feeds, this, this, this);
        mListView.setAdapter(mAdapter);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doRequestOnPullDown(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doRequestOnPullUp(feeds.isEmpty() ? 0L : feeds.get(feeds.size() - 1).getCreateTime());
            }
        });
        if (shouldLoadCache()) {
            feeds.addAll(FeedListCache.getInstance().getFeedList());
            mAdapter.notifyDataSetChanged();
        }
        mListView.setRefreshing();
    }

    protected abstract void getCustomIntentData(Intent intent);

    protected abstract void installListHeadView();

    protected abstract String doRequestOnPullUp(long lastTimeStamp);

    protected abstract String doRequestOnPullDown(boolean maxTimestamp);

    public boolean shouldLoadCache() {
        return false;
    }

    public boolean isMainPage() {
        return true;
    }

    protected void adjustCustomView(View view) {
        mActionBar.setCustomView(view);
    }

    protected void stopRefresh() {
        mListView.onRefreshComplete();
    }

    /**
     * A fresh first page replaces the list (with the unsent drafts of the main page on top, and
     * kept for the next opening where the page loads the cache); a later page is appended. A page
     * shorter than a full one means there is no more: the footer turns blank.
     */
    protected void handleFeedListBack(List<TSFeed> feedList, boolean loadmore) {
        if (!loadmore) {
            feeds.clear();
            if (isMainPage()) {
                feeds.addAll(FeedDraftCache.getInstance().getDraftFeedList());
            }
            if (shouldLoadCache() && feedList != null) {
                FeedListCache.getInstance().saveFeedList(feedList);
            }
        }
        if (feedList != null) {
            feeds.addAll(feedList);
        }
        if (feedList == null || feedList.size() < TeamsnsProtocol.FEED_PAGE_NUM) {
            changeToBlankView();
        } else {
            removeFootView();
        }
        mAdapter.notifyDataSetChanged();
    }

    protected void changeToBlankView() {
        mFootView.setVisibility(View.GONE);
    }

    protected void removeFootView() {
        mFootView.setVisibility(View.VISIBLE);
    }

    public void openMessageBox(View view) {
        TeamSnsMsgActivity.launch(this, false, !isMainPage());
    }

    /**
     * Scrolls the feed row at position so that the point offset above its bottom sits just above
     * the comment input.
     */
    public void adjustListViewPosition(final int position, final int rowHeight, final int offset) {
        final ListView listView = mListView.getRefreshableView();
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                View input = mInputHelper.getView();
                int inputHeight = input == null ? 0 : input.getHeight();
                listView.setSelectionFromTop(position, listView.getHeight() - inputHeight - rowHeight + offset);
            }
        }, 300);
    }

    public void deleteComment(TSFeed feed, TSComment comment) {
        LoadingDialog.showLoading(this, "正在删除", true);
        TeamsnsProtocol.getInstance().deleteFeedComment(comment.getFeedId(), comment.getId());
    }

    public void removeFeedDraft(Integer draftId) {
        if (draftId == null) {
            return;
        }
        FeedDraftCache.getInstance().deleteDraft(draftId, false);
        for (Iterator<TSFeed> iterator = feeds.iterator(); iterator.hasNext(); ) {
            if (draftId.equals(iterator.next().getDraftId())) {
                iterator.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private TSFeed findFeed(long feedId) {
        for (TSFeed feed : feeds) {
            if (feed.getId() != null && feed.getId() == feedId) {
                return feed;
            }
        }
        return null;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {
            case 2035:
                if (remote.getObject() instanceof TSPutCommentTrans) {
                    TSPutCommentTrans trans = (TSPutCommentTrans) remote.getObject();
                    if (trans.isSuccess() && trans.getResData() instanceof TSPutCommentResInfo) {
                        TSComment comment = ((TSPutCommentResInfo) trans.getResData()).getComment();
                        TSFeed feed = comment == null ? null : findFeed(comment.getFeedId());
                        if (feed != null) {
                            feed.getComments().getTexts().add(comment);
                            feed.setTextCommentCount(feed.getTextCommentCount() + 1);
                            mInputHelper.clearInput(true, ((TSPutCommentReqInfo) trans.getReqData()).getReplyCommentId());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 2038:
                LoadingDialog.dismissLoading();
                if (remote.getObject() instanceof TSRemoveCommentTrans) {
                    TSRemoveCommentTrans trans = (TSRemoveCommentTrans) remote.getObject();
                    if (trans.isSuccess() && trans.getReqData() instanceof TSRemoveCommentReqInfo) {
                        TSRemoveCommentReqInfo reqData = (TSRemoveCommentReqInfo) trans.getReqData();
                        TSFeed feed = findFeed(reqData.getFeedId());
                        if (feed != null) {
                            for (Iterator<TSComment> iterator = feed.getComments().getTexts().iterator(); iterator.hasNext(); ) {
                                if (reqData.getId().equals(iterator.next().getId())) {
                                    iterator.remove();
                                    feed.setTextCommentCount(feed.getTextCommentCount() - 1);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 2034:
                LoadingDialog.dismissLoading();
                if (remote.getObject() instanceof TSRemoveFeedTrans) {
                    TSRemoveFeedTrans trans = (TSRemoveFeedTrans) remote.getObject();
                    if (trans.isSuccess() && trans.getReqData() instanceof TSRemoveFeedReqInfo) {
                        TSFeed feed = findFeed(((TSRemoveFeedReqInfo) trans.getReqData()).getFeedId());
                        if (feed != null) {
                            feeds.remove(feed);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return TeamsnsViewHolder.class;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean enabled(int position) {
        return false;
    }

    @Override
    public void onDelete(TSFeed feed) {
        LoadingDialog.showLoading(this, "正在删除", true);
        TeamsnsProtocol.getInstance().removeFeed(feed.getId());
    }

    @Override
    public void onCommentButtonClick(TSComment comment, int commentPosition, int position) {
        if (TeamsnsUtil.isInListRange(feeds, position)) {
            mInputHelper.showViewWithReply(comment, position, feeds.get(position));
        }
    }

    @Override
    public void onComment() {
    }

    @Override
    public void onForwardItemClick(TSFeed feed, TeamsnsViewHolder.ForwardType forwardType, Object... arg) {
    }

    @Override
    public boolean onInfoLongClicked(String text, int feedPosition) {
        return false;
    }
}
