/*
 * Builds the favorites list page by page in a singleton cache. Each load asks FavorTableHelper for
 * up to limit rows after a create-time cursor, appends them and moves the cursor. clear and reload
 * reset both, so the next load starts again from cursor 0.
 */
package im.yixin.b.qiye.module.favor.model;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.table.FavorTableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页读取管理器
 */
public class PagerLoadManager {
    private static final String TAG = "PagerLoadManager";
    private static final int NUMBER_EACH_PAGE = 20;

    private long curFavorCreateTime = 0;
    private List<FavorModel> mFavorData;

    private PagerLoadManager() {
        curFavorCreateTime = 0;
        mFavorData = new ArrayList<>();
    }

    private static class Inner {
        static PagerLoadManager instance = new PagerLoadManager();
    }

    public static PagerLoadManager getInstance() {
        return Inner.instance;
    }

    /**
     * 加载更多的收藏内容
     * @return 没有更多数据时返回 true
     */
    public boolean load() {
        return load(NUMBER_EACH_PAGE);
    }

    public boolean load(int limit) {
        boolean noMoreData = true;
        List<FavorModel> data = FavorTableHelper.query(curFavorCreateTime, limit);
        if (data != null && data.size() > 0) {
            // The last row's create time becomes the next cursor: a page ending at time T makes
            // the next call query from T. A null or empty page leaves the cursor and cache
            // unchanged and returns true.
            curFavorCreateTime = data.get(data.size() - 1).getCreateTime();
            LogUtil.debug(TAG, "curFavorCreateTime = " + curFavorCreateTime);
            mFavorData.addAll(data);
            noMoreData = false;
        }
        return noMoreData;
    }

    /**
     * 获得收藏缓存
     */
    public List<FavorModel> getData() {
        // Returns the live cache list, which later loads and clear change in place.
        return mFavorData;
    }

    /**
     * 清空缓存
     */
    public void clear() {
        curFavorCreateTime = 0;
        mFavorData.clear();
    }

    /**
     * 重新加载
     */
    public void reload() {
        clear();
        load();
    }

}
