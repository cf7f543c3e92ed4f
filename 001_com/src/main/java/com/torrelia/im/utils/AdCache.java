package com.torrelia.im.utils;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sysarix.lib.util.PreferenceHelper;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.business.splash.model.AdInfo;
import com.torrelia.im.module.publicmodel.UserInfoV2;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * What the older app keeps between runs of its launch screen: the signed-in user's details; the city
 * list as the gateway last sent it; and
 * whether this is a production build (not debuggable), which picks the developer login's hosts; and the
 * launch screen's advert with the video last downloaded for it.
 */
public class AdCache {
    private static final String NAME = "AdCache";

    public static boolean isProduction() {
        return (KyeApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static boolean isYunCangUser() {
        return !TextUtils.isEmpty(FNPreferences.YC_ACCESS_TOKEN.getString(null));
    }

    public static void saveUserInfoV2(UserInfoV2 userInfoV2) {
        PreferenceHelper.getInstance(NAME).putString("userInfoV2", JSON.toJSONString(userInfoV2));
    }

    public static String getCityCache() {
        return PreferenceHelper.getInstance(NAME).getString("cityCache", null);
    }

    public static void saveCityCache(String cities) {
        PreferenceHelper.getInstance(NAME).putString("cityCache", cities);
    }

    public static AdInfo getAdInfo() {
        String adInfo = PreferenceHelper.getInstance(NAME).getString("adInfo", null);
        return TextUtils.isEmpty(adInfo) ? null : JSON.parseObject(adInfo, AdInfo.class);
    }

    public static void saveAdInfo(AdInfo adInfo) {
        PreferenceHelper.getInstance(NAME).putString("adInfo", JSON.toJSONString(adInfo));
    }

    public static void clearAdInfo() {
        PreferenceHelper.getInstance(NAME).putString("adInfo", null);
    }

    /** the address of the launch-screen video last downloaded */
    public static String getVideoUrl() {
        return PreferenceHelper.getInstance(NAME).getString("videoUrl", null);
    }

    public static void saveVideoUrl(String videoUrl) {
        PreferenceHelper.getInstance(NAME).putString("videoUrl", videoUrl);
    }

    /** where that video is stored */
    public static String getVideoPath() {
        return PreferenceHelper.getInstance(NAME).getString("videoPath", null);
    }

    public static void saveVideoPath(String videoPath) {
        PreferenceHelper.getInstance(NAME).putString("videoPath", videoPath);
    }

    /** when the advert of that video last changed */
    public static String getLastModifyDate() {
        return PreferenceHelper.getInstance(NAME).getString("lastModifyDate", null);
    }

    public static void saveLastModifyDate(String lastModifyDate) {
        PreferenceHelper.getInstance(NAME).putString("lastModifyDate", lastModifyDate);
    }
}
