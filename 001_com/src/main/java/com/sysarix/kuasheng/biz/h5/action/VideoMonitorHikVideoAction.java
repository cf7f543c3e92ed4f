/*
 * Starts video playback through SiteVideoHelper, choosing the source by which field is present. A
 * non-empty hikToken wins and plays back a range using startTime, endTime, ydCode and
 * cameraNumber. Otherwise a non-empty g7Url plays using gpsno and time. If both are empty, nothing
 * happens.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.android.app.site.app.SiteVideoHelper;
import com.sysarix.kuasheng.biz.h5.core.JsAction;

import org.json.JSONObject;

/**
 * 海康视频回放 / G7 视频播放
 */

public class VideoMonitorHikVideoAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;

        try {
            JSONObject jsonObject = new JSONObject(params);
            String hikToken = jsonObject.optString("hikToken");
            String g7Url = jsonObject.optString("g7Url");

            // When both fields are sent, the g7Url branch is never taken.
            if (!TextUtils.isEmpty(hikToken)) {
                String startTime = jsonObject.optString("startTime");
                String endTime = jsonObject.optString("endTime");
                String ydCode = jsonObject.optString("ydCode");
                String cameraNumber = jsonObject.optString("cameraNumber");
                SiteVideoHelper.hikPlayback(activity, hikToken, startTime, endTime, ydCode, cameraNumber);
            } else if (!TextUtils.isEmpty(g7Url)) {
                String g7Gpsno = jsonObject.optString("gpsno");
                String time = jsonObject.optString("time");
                SiteVideoHelper.playG7Video(activity, g7Url, g7Gpsno, time);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
