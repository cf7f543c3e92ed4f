package com.torrelia.im.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torrelia.im.module.publicmodel.UserInfo;
import com.torrelia.im.module.publicmodel.UserInfoV2;

/**
 * The older app's Application (its FNApplication extends it): the running instance, the activity in
 * front, the signed-in user's details as the screens last loaded them, and the open-API host the
 * developer login chose; whether the user is a member (VIP), unknown until CommunicationApi.checkVip asks.
 */
public class KyeApplication extends Application {
    private static KyeApplication instance;
    private static String openApiHost;
    private Activity mActivity;
    private UserInfo userInfo;
    private UserInfoV2 userInfoV2;
    private Boolean vip;

    public static KyeApplication getInstance() {
        return instance;
    }

    public static String getOpenApiHost() {
        return openApiHost;
    }

    public static void setOpenApiHost(String host) {
        openApiHost = host;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mActivity == activity) {
                    mActivity = null;
                }
            }
        });
    }

    /** the activity in front, null when none */
    public Activity getmActivity() {
        return mActivity;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfoV2 getUserInfoV2() {
        return userInfoV2;
    }

    public void setUserInfoV2(UserInfoV2 userInfoV2) {
        this.userInfoV2 = userInfoV2;
    }

    public boolean unKnowVip() {
        return vip == null;
    }

    public boolean isVip() {
        return vip != null && vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
