/*
 * Keeps an in-memory lookup of ActResourceInfo records keyed by their code, built from a JSON
 * array string that ProfileCardManager persists. buildCache reloads the map from the stored
 * string, and updateResourceInfo parses new data, swaps the map in, then persists the raw string.
 * getActResource reads from whichever map is current and never returns null.
 */
package com.sysarix.kuansheng.profile;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuansheng.profile.net.res.ActResourceInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActResourceDataManager {
    private static ActResourceDataManager sActResourceDataManager;
    /**
     * Replaced wholesale by buildCache and updateResourceInfo rather than edited in place, so a
     * reader sees either the whole old map or the whole new one.
     */
    private Map<String, ActResourceInfo> mActResourceInfoMap = new ConcurrentHashMap<>();

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from creating two instances.
     */
    public static ActResourceDataManager getInstance() {
        if (sActResourceDataManager == null) {
            synchronized (ActResourceDataManager.class) {
                if (sActResourceDataManager == null) {
                    sActResourceDataManager = new ActResourceDataManager();
                }
            }
        }
        return sActResourceDataManager;
    }

    private ActResourceDataManager() {

    }

    public void buildCache() {
        clear();
        mActResourceInfoMap = convertActResourceData(ProfileCardManager.getActResourceInfo());
    }

    public void updateResourceInfo(String data) {
        mActResourceInfoMap = convertActResourceData(data);
        ProfileCardManager.saveActResourceInfo(data);
    }

    /**
     * A null or empty string gives an empty map. When codes repeat, the later record wins: two
     * records with code "a" leave one entry, the second. A record with a null code makes
     * ConcurrentHashMap.put throw NullPointerException.
     */
    public Map<String, ActResourceInfo> convertActResourceData(String data) {
        Map<String, ActResourceInfo> map = new ConcurrentHashMap<>();
        if (!TextUtils.isEmpty(data)) {
            List<ActResourceInfo> allActResource = JSON.parseArray(data, ActResourceInfo.class);
            if (allActResource != null && !allActResource.isEmpty()) {
                for (ActResourceInfo actResourceInfo : allActResource) {
                    map.put(actResourceInfo.getCode(), actResourceInfo);
                }
            }
        }
        return map;
    }

    public void clear() {
        mActResourceInfoMap.clear();
    }

    /**
     * A missing code yields a fresh empty ActResourceInfo instead of null, so callers need no null
     * check, but changes made to that object are not kept.
     */
    public ActResourceInfo getActResource(String code) {
        if (mActResourceInfoMap == null) {
            return new ActResourceInfo();
        } else {
            ActResourceInfo actResourceInfo = mActResourceInfoMap.get(code);
            if (actResourceInfo != null) {
                return actResourceInfo;
            } else {
                return new ActResourceInfo();
            }
        }
    }
}
