/*
 * Persists SDK settings such as the device id, jobNum, work start and end times, app version and
 * name, last coordinates, channel id and sign key. Typed setters and getters go through the static
 * PreferenceStore put and get under fixed keys, each getter supplying a fallback for when nothing
 * was stored. init builds the shared PreferenceStore with the tag "config" and is called from
 * SDKApplicationManager's setup. The storePref and getPref pairs instead use the default
 * SharedPreferences, reached through SDKApplication's context, so that context must already be
 * set.
 */
package com.sysarix.kyemap.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sysarix.kyemap.utils.DateUtils;
import com.sysarix.kyemap.utils.PreferenceStore;

public class ConfigManager {

    //uuid
    private static final String KEY_U_DEVICE_ID = "key_udid";

    //app version
    private static final String APP_VERSION = "app_version";

    //APPNAME
    private static final String THIRD_APPNAME = "third_appName";

    //经度
    private static final String LONGITUDE_k = "longitude";

    //纬度
    private static final String LATITUDE_K = "latitude";

    //当前上传时间
    private static final String CURRENTTIME_COLLECTLALONG = "currentTime_collectLaLong";

    //渠道号ID
    private static final String CHANNELID="channelId";

    private static final String SIGN_KEY="sign_key";

    //Job Num
    private static final String KEY_JOBNUM="key_sdk_jobNum";
    //上班时间
    private static final String KEY_STARTWORKTIME="key_startworktime";
    //下班时间
    private static final String KEY_ENDWORKTIME="key_endworktime";

    private static PreferenceStore sharePStore = null;

    private final static String KEY_TAG = "key_tag";

    /**
     * An existing PreferenceStore.instance is kept, so repeated calls reuse the first store and
     * only the first call's context builds it.
     */
    public static void init(Context context) {
        String tag = "config";
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(context, tag);
        }
        sharePStore = PreferenceStore.instance;
    }

    public static void setUDeviceId(String appId) {
        PreferenceStore.put(KEY_U_DEVICE_ID, appId);
    }

    public static String getUDeviceId() {
        return PreferenceStore.get(KEY_U_DEVICE_ID, "");
    }


    public static void setJobNum(String jobNum){
        PreferenceStore.put(KEY_JOBNUM,jobNum);
    }
    public static String getJobNum(){
       // Falls back to "000" when no jobNum was stored; SDKApplicationManager also hands this
       // value to Bugly as the user id.
       return PreferenceStore.get(KEY_JOBNUM,"000");
    }

    public static void setStartWorkTime(long startWorkTime){
        PreferenceStore.put(KEY_STARTWORKTIME,startWorkTime);
    }
    public static long getStartWorkTime(){
        // Returns 0 when no start time was saved; the 0l literal selects the long overload of get.
        return PreferenceStore.get(KEY_STARTWORKTIME,0l);
    }

    public static void setEndWorkTime(long endWorkTime){
        PreferenceStore.put(KEY_ENDWORKTIME,endWorkTime);
    }
    public static long getEndWorkTime(){
        return PreferenceStore.get(KEY_ENDWORKTIME,0l);
    }

    public static void setAppVersion(String version) {
        PreferenceStore.put(APP_VERSION, version);
    }

    public static String getAppVersion() {
        return PreferenceStore.get(APP_VERSION, "0.0.0");
    }

    public static void setAppName(String version) {
        PreferenceStore.put(THIRD_APPNAME, version);
    }

    public static String getAppName() {
        return PreferenceStore.get(THIRD_APPNAME, " ");
    }

    public static void setLongitude(double longitude){
        PreferenceStore.put(LONGITUDE_k,longitude);
    }

    public static double getLongitude() {
        // Returns 120.0 until setLongitude stores a value, so a caller cannot tell a real reading
        // from the fallback.
        return PreferenceStore.get(LONGITUDE_k,120.00000);
    }



    public static void setLatitude(double latitude){
        PreferenceStore.put(LATITUDE_K,latitude);
    }
    public static double getLatitude() {
        // Returns 40.0 until setLatitude stores a value.
        return PreferenceStore.get(LATITUDE_K,40.0000);
    }

    public static void setCurrentTime(long time){
        PreferenceStore.put(CURRENTTIME_COLLECTLALONG,time);
    }
    public static long getCurrentTime() {
        // The fallback is computed on each call, so two reads with nothing stored return different
        // times.
        return PreferenceStore.get(CURRENTTIME_COLLECTLALONG, DateUtils.getCurrentTimeMillis());
    }

    public static void setChannelId(String channelId) {
        PreferenceStore.put(CHANNELID,channelId);
    }
    public static String getChannelId() {
       // The fallback is a single space, so an isEmpty check on the result is false even when
       // nothing was stored.
       return  PreferenceStore.get(CHANNELID," ");
    }


    public static void setSign_key(String sign_key) {
        PreferenceStore.put(SIGN_KEY,sign_key);
    }
    public static String getSign_key() {
        return  PreferenceStore.get(SIGN_KEY," ");
    }

    /**
     * commit writes synchronously and returns whether the write succeeded;
     * SDKApplication.getSdkAppContext must return a context, which needs initSDKApplication to
     * have run.
     */
    public static boolean storePref(String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SDKApplication.getSdkAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns an empty string when the key was never stored.
     */
    public static String getPref(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SDKApplication.getSdkAppContext());
        return preferences.getString(key, "");
    }

    /**
     * Same store and commit behaviour as the String overload, but for a boolean.
     */
    public static boolean storePref(String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SDKApplication.getSdkAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getPref(String key, boolean defVal) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SDKApplication.getSdkAppContext());
        return preferences.getBoolean(key, defVal);
    }

}
