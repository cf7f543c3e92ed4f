/*
 * Keeps a clock based on server time. getServiceTime asks the server for its time, and update
 * stores that time together with the monotonic elapsedRealtime at that moment. getCurrentTime adds
 * the time elapsed since then, and returns 0 until a value has been accepted.
 */
package com.sysarix.utils;

import android.os.SystemClock;

import com.sysarix.locationkit.bean.GetSystemTimeBean;
import com.sysarix.net.http.HttpHelper;
import com.sysarix.net.http.ICallback;
import com.sysarix.sdkcontext.AppContext;

public class TimeCenter {

    private static final String TAG = "TimeCenter";

    private static volatile int count;

    public static long tempTime = 1584701444606L;

    // in ms
    private static volatile long serverTime;
    private static volatile long upTimeForServer;

    // in ms
    private static volatile long netTime;
    private static volatile long upTimeForNet;

    private static volatile ThreadTimer threadTimer;

    public static void update(long serverTimeTmp) {

        LogUtil.i(TAG, "update()   " + serverTimeTmp);
        // Only values later than the stored time count, and each such call raises count. The first
        // value is accepted if it is above tempTime. After that, a newer value replaces the stored
        // time only when count exceeds 100, and count is then reset to 0.
        if (serverTimeTmp > serverTime) {
            count++;
            if (serverTime == 0) {
                if (serverTimeTmp > tempTime) {
                    serverTime = serverTimeTmp;
                    upTimeForServer = SystemClock.elapsedRealtime();
                }
            }
            if (count > 100) {
                count = 0;
                serverTime = serverTimeTmp;
                upTimeForServer = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * 获取当前时间
     */
    public static long getCurrentTime() {
        LogUtil.i(TAG, "getCurrentTime()");
        if (serverTime != 0) {
            // elapsedRealtime is monotonic and not affected by changes to the device clock: with
            // an anchor at 1000 ms, a call at 6000 ms returns serverTime + 5000.
            return serverTime + (SystemClock.elapsedRealtime() - upTimeForServer);
        }
        return 0L;
    }

    /**
     * 获取服务器时间
     */
    public static void getServiceTime() {

        // The request is asynchronous. When the response has code 0, its data goes to update;
        // failures are only logged and leave the stored time unchanged.
        HttpHelper.getInstance().post("map.tracloud.bqBizInfo.getSystemTime", AppContext.getToken(), null, new ICallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "获取服务器时间 onSuccess: " + result);
                GetSystemTimeBean getSystemTimeBean = JsonUtil.toBean(result, GetSystemTimeBean.class);
                if (getSystemTimeBean != null) {
                    if (getSystemTimeBean.getCode() == 0) {
                        try {
                            TimeCenter.update(getSystemTimeBean.getData());
                            LogUtil.i(TAG, "获取时间time: "+ getSystemTimeBean.getData());
                        } catch (Exception e) {
                            LogUtil.w(TAG, "服务时间异常: " + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                LogUtil.w(TAG, " 获取服务器时间 onFailure: " + ex.getMessage());
            }
        });
    }
}
