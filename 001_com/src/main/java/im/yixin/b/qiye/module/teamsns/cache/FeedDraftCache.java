/*
 * Holds in-memory drafts of feeds being posted, tracks which draft ids are still sending, and
 * tells registered listeners when a send finishes. addDraftCache puts a draft at the front and
 * marks its id as sending. getDraftFeedList turns the drafts into TSFeed items for display.
 * deleteDraft drops a draft and, on success, clears its sending mark and calls every listener with
 * that id.
 */
package im.yixin.b.qiye.module.teamsns.cache;

import im.yixin.b.qiye.module.teamsns.model.FeedDraft;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeedDraftCache {

    public interface ISendFinish {
        public void onSendFinish(int requestCode);
    }

    private static FeedDraftCache mInstance;
    private List<FeedDraft> mCache;
    private Set<Integer> mIsSendingMap;
    private List<ISendFinish> mSendFinishList;

    public static synchronized FeedDraftCache getInstance() {
        if (mInstance == null)
            mInstance = new FeedDraftCache();
        return mInstance;
    }

    private FeedDraftCache() {
        mCache = new ArrayList<FeedDraft>();
        mIsSendingMap = new HashSet<Integer>();
        mSendFinishList = new ArrayList<ISendFinish>();
    }

    public void initDraftCache() {
    }

    /**
     * 添加草稿缓存
     */
    public synchronized void addDraftCache(FeedDraft draft) {
        // Drafts with a null value or an id of zero or below are ignored, so this path only ever
        // marks positive ids as sending.
        if (draft == null || draft.getDraftId() <= 0)
            return;

        // Index 0 keeps the newest draft first, and getDraftFeedList returns that same order.
        mCache.add(0, draft);
        setDraftFeedIsSending(draft.getDraftId());

    }

    /**
     * 返回缓存草稿转的feed列表
     */
    public synchronized List<TSFeed> getDraftFeedList() {
        // A new list is built and each draft converted on every call, so callers never hold the
        // cache's own list.
        List<TSFeed> ret = new ArrayList<TSFeed>();
        for (FeedDraft draft : mCache) {
            ret.add(draft.toTSFeed());
        }

        return ret;
    }

    /**
     * 删除缓存的草稿
     *
     * @param isSuccess 是否发送成功
     */
    public synchronized void deleteDraft(int id, boolean isSuccess) {
        // Only the first draft with a matching id is removed; an unknown id leaves the cache
        // unchanged.
        for (int i=0; i< mCache.size() ;i++){
            int draftId = mCache.get(i).getDraftId();
            if (id == draftId){
                mCache.remove(i);
                break;
            }
        }
        // On failure the id stays in the sending set and no listener is called.
        if(isSuccess){
            removeDraftIsSending(id);
        }
    }

    public synchronized void setDraftFeedIsSending(int requestCode) {
        mIsSendingMap.add(requestCode);
    }

    public synchronized void removeDraftIsSending(int requestCode) {
        // Listeners run even when the id was not in the set, in registration order, while this
        // object's lock is held.
        mIsSendingMap.remove(requestCode);
        for (ISendFinish finish : mSendFinishList) {
            finish.onSendFinish(requestCode);
        }
    }

    public synchronized boolean isDraftSending(int requestCode) {
        return mIsSendingMap.contains(requestCode);
    }

    public void registerSendFinish(ISendFinish finish) {
        // Null and already registered listeners are skipped, so each listener is called at most
        // once per finished send.
        if (finish != null && !mSendFinishList.contains(finish))
            mSendFinishList.add(finish);
    }

    public void unRegisterSendFinish(ISendFinish finish) {
        if (mSendFinishList.contains(finish))
            mSendFinishList.remove(finish);
    }
}
