/*
 * Reads and writes location-interval, topic-batch and server-address settings in the private
 * SharedPreferences file kye_sp, each under its own key, with a fixed default for any value never
 * saved.
 */
package com.sysarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarix.contans.Constans;

public class SpUtil {
    /**
     * 保存定位间隔
     * @param ctx
     * @param intLocation
     */
    public static void saveLocationInterval(Context ctx, int intLocation) {
        // Every method opens the same file by name; the framework caches the instance, so repeated
        // lookups share one in-memory map.
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LocationInterval", intLocation);
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // ignored here.
        editor.commit();
    }

    /**
     * 获取定位间隔
     * @param ctx
     */
    public static int getLocationInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Returns 0 when never saved, so a stored 0 cannot be told apart from an unset value.
        return sp.getInt("LocationInterval", 0);
    }

    /**
     * 保存LocationIntervalForce
     * @param ctx
     * @param intLocationForce
     */
    public static void saveLocationIntervalForce(Context ctx, int intLocationForce) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LocationIntervalForce", intLocationForce);
        editor.commit();
    }

    /**
     * 获取LocationIntervalForce
     * @param ctx
     */
    public static int getLocationIntervalForce(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Also defaults to 0; the two location intervals are stored separately, and neither falls
        // back to the other.
        return sp.getInt("LocationIntervalForce", 0);
    }

    /**
     * 保存TopicBatch
     * @param ctx
     * @param intbatch
     */
    public static void saveTopicBatch(Context ctx, int intbatch) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("TopicBatch", intbatch);
        editor.commit();
    }

    /**
     * 获取TopicBatch,默认50
     * @param ctx
     */
    public static int getTopicBatch(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        return sp.getInt("TopicBatch", 50);
    }

    /**
     * 保存MQTT服务地址（如 tcp://127.0.0.1:1883）
     */
    public static void saveMqttServiceUrl(Context ctx, String url) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Saving null removes the key, after which getMqttServiceUrl falls back to the constant
        // default again.
        sp.edit().putString("MqttServiceUrl", url).commit();
    }

    /**
     * 获取MQTT服务地址，未保存时为 Constans.MQTT_SERVICE_URL
     */
    public static String getMqttServiceUrl(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        return sp.getString("MqttServiceUrl", Constans.MQTT_SERVICE_URL);
    }

    /**
     * 保存网关地址（以 router/rest 结尾），HTTP请求发往此地址
     */
    public static void saveServiceUrl(Context ctx, String url) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        sp.edit().putString("ServiceUrl", url).commit();
    }

    /**
     * 获取网关地址，未保存时为null
     */
    public static String getServiceUrl(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Callers get null until saveServiceUrl has been called and must handle that case.
        return sp.getString("ServiceUrl", null);
    }
}
