/*
 * Starts one of two video playbacks depending on which parameter the page supplies. A non-empty
 * hikToken selects the Hik playback with a time range, yard code and camera number, even if g7Url
 * is also set. Otherwise a non-empty g7Url plays the G7 video for a gpsno and time. With neither,
 * nothing happens, and no result is sent to the page in any case.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.android.app.site.app.SiteVideoHelper;
import com.sysarix.kuasheng.biz.h5.core.JsAction;

import org.json.JSONObject;

public class HikLongVideoAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String hikToken = jsonObject.optString("hikToken");
            String g7Url = jsonObject.optString("g7Url");
            if (!TextUtils.isEmpty(hikToken)) {
                String startTime = jsonObject.optString("startTime");
                String endTime = jsonObject.optString("endTime");
                String ydCode = jsonObject.optString("ydCode");
                String cameraNumber = jsonObject.optString("cameraNumber");
                SiteVideoHelper.hikLongVideoPlayback(activity, hikToken, startTime, endTime, ydCode, cameraNumber);
            } else if (!TextUtils.isEmpty(g7Url)) {
                String gpsno = jsonObject.optString("gpsno");
                String time = jsonObject.optString("time");
                SiteVideoHelper.playG7Video(activity, g7Url, gpsno, time);
            }
        } catch (Exception e) {
            // Parse and playback errors are only printed, and the page receives nothing.
            e.printStackTrace();
        }
    }

}
