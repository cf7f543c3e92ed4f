/*
 * Plays a media file with MediaPlayerActivity. The location comes from "url" or "path", together
 * with a numeric type.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.func.media.videoplayer.MediaPlayerActivity;

import org.json.JSONObject;

public class VideoPlayAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String path;
            // A non-empty url wins over path. When neither is usable, an empty path is still
            // passed to the player.
            if (jsonObject.has("url") && !TextUtils.isEmpty(jsonObject.optString("url"))) {
                path = jsonObject.optString("url");
            } else if (jsonObject.has("path") && !TextUtils.isEmpty(jsonObject.optString("path"))) {
                path = jsonObject.optString("path");
            } else {
                path = "";
            }

            int type = jsonObject.optInt("type");
            MediaPlayerActivity.start(activity, type, path);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
