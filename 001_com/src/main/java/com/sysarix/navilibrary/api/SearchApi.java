/*
 * Entry point for searching gas stations along a route. A singleton takes a JSON request and a
 * token, rejects calls arriving within 3 seconds of the previous one, and validates the parsed
 * request and token. It then sets the global NetConfig environment and token and runs
 * MakeUpGasStationData on a worker. The pool has one thread and a one-slot queue; when both are
 * busy, CallerRunsPolicy runs the task on the calling thread instead.
 */
package com.sysarix.navilibrary.api;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.sysarix.kyebaselib.net.NetConfig;
import com.sysarix.kyebaselib.net.NetUrl;
import com.sysarix.navilibrary.api.gasStation.MakeUpGasStationData;
import com.sysarix.navilibrary.bean.GaStationsReq;
import com.sysarix.navilibrary.util.JsonUtil;
import com.sysarix.navilibrary.util.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 开放AIP 搜索 --沿线加油站
 */
public class SearchApi {
    private static final String TAG = "SearchApi";
    private static SearchApi instance = null;
    private Context context;
    private boolean isDebug = true;

    private AMapLocationClient mLocationClient;
    private volatile ExecutorService pool = new ThreadPoolExecutor(1, 1,
            0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1), new ThreadPoolExecutor.CallerRunsPolicy());
    private SearchApi() {
    }

    public static synchronized SearchApi getInstance() {
        if (instance == null) {
            instance = new SearchApi();
        }
        return instance;
    }

    /**
     * Time of the last call that passed the 3-second throttle.
     */
    private long searchApiTime;

    /**
     * 开放AIP 搜索 --沿线加油站
     */
    public void searchGasStation(final String json, String token, final Context context, boolean isDebug) {
        // The token is masked so it never appears in the log.
        log.e(TAG, "入参：   json:" + json + "---token:" + (token == null ? null : "***") + "----debug:" + isDebug);
        if (System.currentTimeMillis() - searchApiTime < 3 * 1000) {
            log.e(TAG, "sdk 避免多次被触发");
            return;
        }
        // The timestamp is set before validation, so even a rejected request blocks further calls
        // for 3 seconds.
        searchApiTime = System.currentTimeMillis();
        this.context = context;

        if (TextUtils.isEmpty(json)) {
            log.e(TAG, "gasReqs  入参不能为空 ");
            return;
        }
        GaStationsReq gaStationsReq = null;
        try {
            // Parse failures are only logged; the null check below then ends the call.
            gaStationsReq = JsonUtil.toBean(json, GaStationsReq.class);
        } catch (Exception e) {
            log.e(TAG, "gaStationsReq 转 实体 异常：" + e);
        }
        if (gaStationsReq == null) {
            log.e(isDebug, TAG, "searchGasStation  入参  gaStationsReq == null");
            return;
        }
        if (TextUtils.isEmpty(gaStationsReq.getTaskNumber())) {
            log.e(TAG, "任务id 不能为空");
            return;
        }
        if (TextUtils.isEmpty(token)) {
            log.e(isDebug, TAG, "searchGasStation  token 为空");
            return;
        }
        // Network settings are set before the task is submitted, using this call's token and debug
        // flag.
        initNet(token, isDebug);
        final GaStationsReq finalGaStationsReq = gaStationsReq;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Constructing MakeUpGasStationData is the whole task; the instance is not kept.
                new MakeUpGasStationData(context, finalGaStationsReq);
            }
        };
        pool.execute(task);
    }


    public void initNet(String token, boolean isDebug) {
        // true selects the UAT environment, false selects PRO.
        if (isDebug) {
            NetConfig.setEnvironment(NetUrl.UAT);
        } else {
            NetConfig.setEnvironment(NetUrl.PRO);
        }
        NetConfig.setIsDebug(isDebug);
        NetConfig.setToken(token);
    }

}
