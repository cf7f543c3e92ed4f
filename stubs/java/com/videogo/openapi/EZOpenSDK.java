// Stand-in for the Ezviz (EZOpenSDK) Android SDK: EZOpenSDK (com.videogo, native cloud-video SDK; not served). There is no Ezviz cloud here: players report failure and record searches throw.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;
import java.util.List;

public class EZOpenSDK {

    static final int ERROR_NO_SERVICE = -1;
    static final String NO_SERVICE = "Ezviz service not available";

    private static EZOpenSDK instance;
    private static boolean showLog;
    private static boolean p2p;

    private String accessToken;
    private final String appKey;

    private EZOpenSDK(String appKey) {
        this.appKey = appKey;
    }

    public static boolean initLib(Application application, String appKey) {
        if (appKey == null || appKey.isEmpty()) {
            return false;
        }
        instance = new EZOpenSDK(appKey);
        return true;
    }

    public static EZOpenSDK getInstance() {
        return instance;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    public static void enableP2P(boolean enable) {
        p2p = enable;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar start, Calendar end) throws BaseException {
        throw new BaseException(NO_SERVICE, ERROR_NO_SERVICE);
    }
}
