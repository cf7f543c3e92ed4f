package com.torrelia.im.utils;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sysarix.lib.util.PreferenceHelper;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.publicmodel.UserInfoV2;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * What the older app keeps between runs of its launch screen: the signed-in user's details; the city
 * list as the gateway last sent it; and
 * whether this is a production build (not debuggable), which picks the developer login's hosts.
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
}
