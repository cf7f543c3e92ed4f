/*
 * Process-wide holder for session values and the application Context, kept in static fields behind
 * static accessors with no instances. Values include the device number, token, job and car
 * numbers, channel and client ids, and location settings. Most fields are volatile, and some
 * accessors synchronize on the class. Each method reads or writes a single field, so no call
 * updates several values together. Every value is null, 0 or false until its setter runs, except
 * locationInterval, which starts at 10.
 */
package com.sysarix.sdkcontext;

import android.content.Context;

import com.sysarix.locationkit.bean.BaqBusinessData;

public class AppContext {
    private static volatile boolean isInit;
    /**
     * Set from MyApplication.onCreate; Msg8001 checks it for null before broadcasting.
     */
    private static volatile Context appContext;
    /**
     * Compared against incoming message numbers in Msg7001 and Msg8001 and used as the reply
     * address in Msg7001.
     */
    private static volatile String baqNum;
    private static volatile String baqNumJobNum;

    private static volatile BaqBusinessData mBaqBusinessData;
    private static volatile String token;
    private static volatile int maxNodeId;
    private static volatile String jobNum;
    private static volatile String carNum;
    /**
     * These two are the only non-volatile fields, and their accessors are not synchronized.
     */
    private static String jobName;
    private static String locationMode;
    private static volatile String channelId;
    private static volatile String clintId;
    //是否停止定位
    private static volatile boolean isStopLocation;
    private static volatile int sign;
    //定位轨迹记录时间
    private static volatile int locationInterval = 10;

    public static synchronized boolean getIsStopLocation() {
        return isStopLocation;
    }

    public static synchronized void setIsStopLocation(boolean isStopLocation) {
        AppContext.isStopLocation = isStopLocation;
    }

    public static String getBaqNumJobNum() {
        return baqNumJobNum;
    }

    public static void setBaqNumJobNum(String baqNumJobNum) {
        AppContext.baqNumJobNum = baqNumJobNum;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static void setChannelId(String channelId) {
        AppContext.channelId = channelId;
    }

    public static synchronized int getLocationInterval() {
        return locationInterval;
    }

    public static synchronized void setLocationInterval(int locationInterval) {
        AppContext.locationInterval = locationInterval;
    }

    public static synchronized boolean isIsInit() {
        return isInit;
    }

    public static synchronized void setIsInit(boolean isInit) {
        AppContext.isInit = isInit;
    }

    public static synchronized int getMaxNodeId() {
        return maxNodeId;
    }

    public static synchronized void setMaxNodeId(int maxNodeId) {
        AppContext.maxNodeId = maxNodeId;
    }

    public static synchronized String getJobNum() {
        return jobNum;
    }

    public static synchronized void setJobNum(String jobNum) {
        AppContext.jobNum = jobNum;
    }

    public static synchronized String getBaqNum() {
        return baqNum;
    }

    /**
     * Returns the same field as getBaqNum under the same lock.
     */
    public static synchronized String getBaqNumOnly() {
        return baqNum;
    }

    public static synchronized void setBaqNum(String bbqNum) {
        baqNum = bbqNum;
    }

    public static synchronized String getToken() {
        return token;
    }

    public static synchronized void setToken(String token) {
        AppContext.token = token;
    }

    public static synchronized void setContext(Context context) {
        appContext = context;
    }

    /**
     * Not synchronized; the read goes straight to the volatile field.
     */
    public static Context getContext() {
        return appContext;
    }

    public static String getClintId() {
        return clintId;
    }

    public static void setClintId(String clintId) {
        AppContext.clintId = clintId;
    }

    public static void setBaqBusinessData(BaqBusinessData baqBusinessData) {
        mBaqBusinessData = baqBusinessData;
    }

    public static BaqBusinessData getBaqBusinessData() {
        return mBaqBusinessData;
    }

    public static String getCarNum() {
        return carNum;
    }

    public static void setCarNum(String carNum) {
        AppContext.carNum = carNum;
    }

    public static int getSign() {
        return sign;
    }

    public static void setSign(int sign) {
        AppContext.sign = sign;
    }

    public static String getJobName() {
        return jobName;
    }

    public static void setJobName(String jobName) {
        AppContext.jobName = jobName;
    }

    public static String getLocationMode() {
        return locationMode;
    }

    public static void setLocationMode(String locationMode) {
        AppContext.locationMode = locationMode;
    }
}
