/*
 * Integer codes for the watch-live player service: one service type, call-function codes 1 to 5
 * and event codes 10 to 14. The values are plain constants, and the empty annotations only mark
 * which group a parameter belongs to.
 */
package com.tencent.wemeet.module.meetinglive.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeetingLiveServiceDefine {
    // service-type
    public static final int kWatchLivePlayerService = 1;

    /**
     * Source retention drops this marker at compile time, so nothing checks at runtime that a
     * value is a valid service type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {}

    // watch-live-call-func
    public static final int WatchLiveService_kCallFuncSetupSDK = 1;
    public static final int WatchLiveService_kCallFuncStartPlay = 2;
    public static final int WatchLiveService_kCallFuncStopPlay = 3;
    public static final int WatchLiveService_kCallFuncSDKNetStatus = 4;
    public static final int WatchLiveService_kCallFuncSDKPlayEvent = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveServiceCallFunc {}

    // watch-live-service-event
    public static final int WatchLiveService_kEventSetupSDK = 10;
    public static final int WatchLiveService_kEventStartPlay = 11;
    public static final int WatchLiveService_kEventStopPlay = 12;
    public static final int WatchLiveService_kEventPlayerSDKNetStatus = 13;
    public static final int WatchLiveService_kEventPlayerSDKPlayEvent = 14;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveServiceEvent {}
}
