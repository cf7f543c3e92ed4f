package com.sysarix.navilibrary.util;

/**
 * Route strategy conversion between the server (AMap web truck route API) and the phone
 * navigation SDK.
 */
public class AMapUtil {

    /**
     * Web truck strategy (1 avoid congestion, 2 no highway, 3 avoid tolls, 4 congestion + no highway,
     * 5 tolls + no highway, 6 congestion + tolls, 7 congestion + tolls + no highway, 8 highway first,
     * 9 congestion + highway first, 10 default) to the SDK's multiple-route strategy.
     */
    public static int webStrategyToPhonestrategy(int webStrategy) {
        switch (webStrategy) {
            case 1:
                return 12; // DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION
            case 2:
                return 13; // DRIVING_MULTIPLE_ROUTES_AVOID_HIGHTSPEED
            case 3:
                return 14; // DRIVING_MULTIPLE_ROUTES_AVOID_COST
            case 4:
                return 15; // DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION_AND_HIGHTSPEED
            case 5:
                return 16; // DRIVING_MULTIPLE_ROUTES_AVOID_HIGHTSPEED_AND_COST
            case 6:
                return 17; // DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION_AND_COST
            case 7:
                return 18; // DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION_AND_COST_AND_HIGHTSPEED
            case 8:
                return 20; // DRIVING_MULTIPLE_ROUTES_PRIORITY_HIGHTSPEED
            case 9:
                return 21; // DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION_AND_PRIORITY_HIGHTSPEED
            default:
                return 10; // DRIVING_MULTIPLE_ROUTES_DEFAULT
        }
    }
}
