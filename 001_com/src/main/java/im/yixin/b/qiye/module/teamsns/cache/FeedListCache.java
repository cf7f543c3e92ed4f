/*
 * Keeps the team feed list in memory, loading it lazily from preferences as JSON and putting the
 * cached draft feeds in front of it. saveFeedList replaces the in-memory list and writes it back
 * on a background executor. Because getFeedList reloads whenever the list is empty, calling it
 * after clearCacheFeedList reads the stored copy again.
 */
package im.yixin.b.qiye.module.teamsns.cache;

import com.alibaba.fastjson.JSON;

import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对FeedList的缓存缓冲机制
 *
 */
public final class FeedListCache {

    private static FeedListCache instance;

    private List<TSFeed> mFeedList;

    public static synchronized FeedListCache getInstance() {
        if (instance == null) {
            instance = new FeedListCache();
        }
        return instance;
    }

    private FeedListCache() {
    }

    public final List<TSFeed> getFeedList() {
        if (TeamsnsUtil.listEmpty(mFeedList)) {
            // The reload runs when the list is null or empty; the "[]" default makes the parse
            // yield an empty list when nothing is stored yet.
            mFeedList = JSON.parseArray(
                    FNPreferences.WORKSNS_FEEDS_CACHE.getString("[]"),
                    TSFeed.class);

            // add draft cache
            List<TSFeed> draftFeedList = FeedDraftCache.getInstance().getDraftFeedList();
            if(!TeamsnsUtil.listEmpty(draftFeedList)){
                // This check lets addAll run even when parsing produced no list.
                if(mFeedList == null){
                    mFeedList = new ArrayList<TSFeed>();
                }
                // Drafts go ahead of stored feeds: drafts [d2, d1] and stored [f1] give [d2, d1,
                // f1].
                mFeedList.addAll(0,draftFeedList);
            }
        }
        return mFeedList;
    }

    public final void clearCacheFeedList() {
        if (mFeedList != null) {
            mFeedList.clear();
        }
    }

    public final void saveFeedList(List<TSFeed> feedList) {
        // The caller's list is kept by reference, and the same object is serialized later on the
        // executor thread.
        mFeedList = feedList;
        saveFeedListToSP(mFeedList);

    }

    private void saveFeedListToSP(final List<TSFeed> feedList) {
        // Null or empty lists are not written, so preferences keep the last non-empty list.
        if (TeamsnsUtil.listEmpty(feedList))
            return;

        AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                FNPreferences.WORKSNS_FEEDS_CACHE.put(JSON.toJSONString(feedList));
            }
        });

    }

}
