/*
 * Keeps an in-memory map from medal code to resource info, built from a JSON array string and
 * shared through one process-wide instance. updateMedalResourceInfo replaces the map and persists
 * the raw string through MedalCacheUtil. loadCache rebuilds the map from that saved string, but
 * only while the map is empty. Lookups go through getMedalResource and getMetalLabelPic.
 */
package com.sysarix.kuangsheng.biz.medal.help.metal;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuangsheng.biz.medal.mode.MetalResourceInfo;
import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetalResourceDataManager {
    public static final MetalResourceDataManager instance = new MetalResourceDataManager();
    private Map<String, MetalResourceInfo> mMetalResourceInfoMap = new ConcurrentHashMap<>();

    public static MetalResourceDataManager getInstance() {
        return instance;
    }

    private MetalResourceDataManager() {
    }

    public void loadCache() {
        // Storage is only read while the map holds nothing, so data already set by an update is
        // not overwritten by the saved copy.
        if (mMetalResourceInfoMap == null || mMetalResourceInfoMap.isEmpty()) {
            String medalData = MedalCacheUtil.INSTANCE.getMedalResourceInfo();
            mMetalResourceInfoMap = convertMedalResourceData(medalData);
        }
    }

    public void updateMedalResourceInfo(String medalData) {
        KyLog.d("UserStateHelper", "MetalResourceDataManager updateMedalResourceInfo medalData = " + medalData, false);
        // The map is swapped whole rather than edited, so a reader sees either the old set or the
        // new one; the raw string is saved so loadCache can rebuild the same map later.
        mMetalResourceInfoMap = convertMedalResourceData(medalData);
        MedalCacheUtil.INSTANCE.saveMedalResourceInfo(medalData);
    }

    /**
     * Empties the map in place but leaves the saved string alone, so a later loadCache restores
     * the data.
     */
    public void clear() {
        mMetalResourceInfoMap.clear();
    }

    /**
     * An empty code returns a new empty MetalResourceInfo instead of null, while a code missing
     * from the map returns null.
     */
    public MetalResourceInfo getMedalResource(String code) {
        if (TextUtils.isEmpty(code)) {
            return new MetalResourceInfo();
        }
        return mMetalResourceInfoMap.get(code);
    }

    private static Map<String, MetalResourceInfo> convertMedalResourceData(String medalData) {
        Map<String, MetalResourceInfo> map = new ConcurrentHashMap<>();
        if (!TextUtils.isEmpty(medalData)) {
            List<MetalResourceInfo> dataList = JSON.parseArray(medalData, MetalResourceInfo.class);
            if (dataList != null && !dataList.isEmpty()) {
                for (MetalResourceInfo item : dataList) {
                    // When codes repeat, the later item wins. ConcurrentHashMap rejects null keys,
                    // so null entries and items without a code are skipped.
                    if (item == null || item.getCode() == null) {
                        continue;
                    }
                    map.put(item.getCode(), item);
                }
            }
        }
        return map;
    }

    /**
     * An empty label code returns null before the lookup, so the empty placeholder from
     * getMedalResource never reaches this method's callers.
     */
    public String getMetalLabelPic(String labelCode) {
        if (TextUtils.isEmpty(labelCode)) {
            return null;
        }

        MetalResourceInfo resourceInfo = getMedalResource(labelCode);
        if (resourceInfo != null) {
            return resourceInfo.getLabelPic();
        }
        return null;
    }

}
