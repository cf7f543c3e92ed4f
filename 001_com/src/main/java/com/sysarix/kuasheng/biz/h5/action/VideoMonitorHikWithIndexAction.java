/*
 * Opens the split-screen playback screen through SiteVideoHelper, passing index, groupName, type
 * and list from the JSON params unchanged.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.android.app.site.app.SiteVideoHelper;
import com.sysarix.kuasheng.biz.h5.core.JsAction;

import org.json.JSONObject;

/**
 * 海康分屏回看
 */
public class VideoMonitorHikWithIndexAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing index reads as 0.
            int index = jsonObject.optInt("index");
            String groupName = jsonObject.optString("groupName");
            String type = jsonObject.optString("type");
            // list is read as a string, so a JSON array arrives as its text form.
            String list = jsonObject.optString("list");

            SiteVideoHelper.startPlay2backActivity(activity, index, groupName, type, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
