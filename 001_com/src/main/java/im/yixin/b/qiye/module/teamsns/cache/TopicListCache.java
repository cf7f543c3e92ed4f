/*
 * Holds the topic list in memory, loaded once from preferences JSON when the singleton is built
 * and replaced by updateCache, which also writes the new list back to preferences on the calling
 * thread.
 */
package im.yixin.b.qiye.module.teamsns.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;

import java.util.ArrayList;
import java.util.List;

public final class TopicListCache {

    public static TopicListCache mInstance;

    private List<TSTopic> mTopicList;

    public static synchronized TopicListCache getInstance() {
        if (mInstance == null) {
            mInstance = new TopicListCache();
        }
        return mInstance;
    }

    private TopicListCache() {
        mTopicList = new ArrayList<TSTopic>();
        String cacheJson = FNPreferences.WORKSNS_TOPIC_LIST.getString("[]");
        // The "[]" default is not empty, so the parse runs even when nothing is stored and then
        // yields an empty list.
        if (!TextUtils.isEmpty(cacheJson)) {
            mTopicList = JSONArray.parseArray(cacheJson, TSTopic.class);
        }
    }

    public final List<TSTopic> getCacheList() {
        return mTopicList;
    }

    public final void updateCache(List<TSTopic> requestList) {
        // Null is ignored, but an empty list is accepted and stored.
        if (requestList == null)
            return;
        mTopicList = requestList;
        FNPreferences.WORKSNS_TOPIC_LIST.put(JSON.toJSONString(mTopicList));
    }
}
