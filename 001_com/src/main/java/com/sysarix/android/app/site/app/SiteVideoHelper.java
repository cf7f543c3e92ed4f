/*
 * Collects static entry points that start the site module's video screens, plus one setup routine
 * for the video SDKs. init has to run before any player screen uses MCRSDK, RtspClient or
 * EZOpenSDK. Each launch method either calls a Kotlin companion starter on the target activity or
 * builds an ARouter postcard with extras. The router-based methods open the screen for a result
 * with request code 10011 when an activity is given, and use a plain navigation otherwise. No
 * state is kept between calls.
 */
package com.sysarix.android.app.site.app;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.mcrsdk.MCRSDK;
import com.dalsabex.mcrsdk.rtsp.RtspClient;
import com.sysarix.android.app.site.PLVideoActivity;
import com.sysarix.android.app.site.PlaybackActivity;
import com.sysarix.android.app.site.PlaybackLongTimeActivity;
import com.sysarix.android.app.site.PlaybackV2Activity;
import com.sysarix.android.app.site.model.VideoChannelBean;
import com.sysarix.android.app.site.model.VideoChannelCodeBean;
import com.videogo.openapi.EZOpenSDK;

import java.util.List;

public class SiteVideoHelper {

    public static void init() {
        // Any exception from the SDK setup calls is printed and swallowed, so init never throws;
        // calls after the failing one in this block are skipped.
        try {
            MCRSDK.init();
            RtspClient.initLib();
            MCRSDK.setPrint(0, null);
            EZOpenSDK.showSDKLog(false);
            //设置是否支持P2P取流
            EZOpenSDK.enableP2P(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same launch as startPlaybackActivity below; both forward every argument unchanged to the
     * playback screen's companion starter.
     */
    public static void hikPlayback(Activity mActivity, String token, String startTime, String endTime, String no, String cameraNumber) {
        PlaybackActivity.Companion.startPlaybackActivity(mActivity, token, startTime, endTime, no, cameraNumber);
    }

    public static void hikLongVideoPlayback(Activity mActivity, String appToken, String startTime, String endTime, String no, String cameraNumber) {
        PlaybackLongTimeActivity.Companion.startLongPlaybackActivity(mActivity,appToken, startTime, endTime, no, cameraNumber);
    }

    public static void playG7Video(Activity mActivity,String url,String gpsno,String time) {
        PLVideoActivity.Companion.start(mActivity, url,gpsno,time);
    }

    public static void startPlaybackActivity(Activity activity, String token, String startTime, String endTime, String no, String cameraNumber) {
        PlaybackActivity.Companion.startPlaybackActivity(activity,token,startTime,endTime,no,cameraNumber);
    }

    public static void start(Activity activity, String url, String gpsno, String time) {
        PLVideoActivity.Companion.start(activity,url,gpsno,time);
    }

    public static void startPlay2backActivity(Activity activity,int index,String groupName,String type,String list) {
        PlaybackV2Activity.Companion.startPlaybackActivity(activity,index,groupName,type,list);
    }

    public static void startCatVedioActivity(Activity activity,String groupName,String vehicleType,String type) {
        // type must be a decimal integer string: Integer.parseInt throws NumberFormatException on
        // null or on text such as "a", before any navigation happens.
        Postcard postcard = ARouter.getInstance().build("/app_site/PlayVideoActivity")
                .withString("extra_plateNumber", groupName)
                .withString("extra_deviceVendor","30")
                .withString("extra_vehicleType",vehicleType)
                .withInt("extra_type",Integer.parseInt(type));
        // With an activity, the screen opens for a result under request code 10011, which comes
        // back to that activity's onActivityResult; without one, ARouter navigates on its own and
        // no result reaches a caller.
        if (activity != null) {
            postcard.navigation(activity, 10011);
        } else {
            postcard.navigation();
        }
    }

    public static void startDDVideoPlayerActivity(Activity activity,String userName,String deviceTypeName,String token,int deviceTypeCode,int onLine,String accStatus,String deviceSn,String plateNumber,List<VideoChannelBean> videoChannelList,List<VideoChannelCodeBean> videoChannelCodeBeanList,String type,String vehicleId,String vehicleType) {
        // Routes to the same path as startCatVedioActivity with a different extra_deviceVendor
        // value; type is parsed the same way and fails the same way on non-numeric input.
        Postcard postcard = ARouter.getInstance().build("/app_site/PlayVideoActivity")
                .withString("extra_plateNumber", plateNumber)
                .withString("extra_deviceVendor","180")
                .withInt("extra_type",Integer.parseInt(type))
                .withString("extra_vehicleType",vehicleType);
        if (activity != null) {
            postcard.navigation(activity, 10011);
        } else {
            postcard.navigation();
        }
    }

    void  playLiveHikVideo(Activity activity, int type, int styleType, String data, String imsParams) {
        try {
            Postcard postcard = ARouter.getInstance().build("/app_site/SurveillanceVideoPlayActivity")
                    .withInt("extra_type", type)
                    .withString("extra_data", data)
                    .withBoolean("searchType", styleType % 2 == 0)
                    .withString("extra_param", imsParams);
            if (activity != null) {
                postcard.navigation(activity, 10011);
            } else {
                postcard.navigation();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
