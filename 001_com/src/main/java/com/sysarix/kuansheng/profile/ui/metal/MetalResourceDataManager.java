/*
 * Caches MetalResourceInfo records by code and persists the raw JSON array string in the KvUtils
 * store. The storage key carries the current user's employee number, so each user has a separate
 * stored copy. buildCache loads and parses the current user's string, and updateMedalResourceInfo
 * parses new data, swaps the map in, then saves. getMedalResource and getMetalLabelPic read
 * whichever map is current.
 */
package com.sysarix.kuansheng.profile.ui.metal;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuangsheng.biz.medal.mode.MetalResourceInfo;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils;
import com.sysarix.kuasheng.router.PluginService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetalResourceDataManager {
    /**
     * Key prefix. The employee number is appended at every read and write, so after a user change
     * the same prefix points to another entry, and buildCache has to run again to load that user's
     * data.
     */
    private String KV_PROFILE_METAL_RESOURCE = "key_profile_metal_resource";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    public static final MetalResourceDataManager instance =new MetalResourceDataManager();
    private MetalResourceDataManager(){
        mMetalResourceInfoMap = new ConcurrentHashMap<>();
    }

    public static MetalResourceDataManager getInstance(){
        return instance;
    }

    private Map<String, MetalResourceInfo> mMetalResourceInfoMap;

    public void buildCache() {
        clear();
        mMetalResourceInfoMap = convertMedalResourceData(getMedalResourceInfo());
    }

    /**
     * The map is swapped before the save. If fastjson throws on malformed input, the method stops
     * before the save and the stored string is left unchanged.
     */
    public void updateMedalResourceInfo(String data) {
        mMetalResourceInfoMap = convertMedalResourceData(data);
        saveMedalResourceInfo(data);
    }

    public void clear() {
        mMetalResourceInfoMap.clear();
    }

    /**
     * Never returns null: a missing code yields a fresh empty MetalResourceInfo.
     */
    public MetalResourceInfo getMedalResource(String code) {
        if (mMetalResourceInfoMap == null) {
            return new MetalResourceInfo();
        } else {
            MetalResourceInfo resourceCard = mMetalResourceInfoMap.get(code);
            if (resourceCard != null) {
                return resourceCard;
            } else {
                return new MetalResourceInfo();
            }
        }
    }

    /**
     * An empty or null string gives an empty map; when codes repeat, the later record replaces the
     * earlier one.
     */
    private static Map<String, MetalResourceInfo> convertMedalResourceData(String data) {
        Map<String, MetalResourceInfo> map = new ConcurrentHashMap<>();
        if (!TextUtils.isEmpty(data)) {
            List<MetalResourceInfo> allCards = JSON.parseArray(data, MetalResourceInfo.class);
            if (allCards != null && !allCards.isEmpty()) {
                for (MetalResourceInfo cardResource : allCards) {
                    map.put(cardResource.getCode(), cardResource);
                }
            }
        }
        return map;
    }


    /**
     * An empty id returns null. For an unknown id, the result is the label picture of a fresh
     * empty record.
     */
    public String getMetalLabelPic(String originId){
        if(TextUtils.isEmpty(originId)){
            return  null;
        }

        MetalResourceInfo medalResource = getMedalResource(originId);
        if(medalResource!=null){
            return  medalResource.getLabelPic();
        }

        return  null;
    }
    /**
     * Looks up the user service through PluginService on each call, so the key always follows
     * whoever is the current user.
     */
    private String getEmployeeNumber() {
        return PluginService.getService(IUserService.class).getEmployeeNumber();
    }

    public void saveMedalResourceInfo(String data){
        KvUtils.INSTANCE.encode(KV_PROFILE_METAL_RESOURCE+getEmployeeNumber(), data);
    }
    /**
     * Returns null when nothing is stored under this user's key; convertMedalResourceData then
     * turns that into an empty map.
     */
    public String getMedalResourceInfo(){
        return KvUtils.INSTANCE.decodeStringDef(KV_PROFILE_METAL_RESOURCE+getEmployeeNumber(), null);
    }

}
