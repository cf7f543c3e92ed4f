/*
 * Starts a video player from an H5 request: execute parses the message params as JSON, reads the
 * "data" URL and hands it to KplayerHelper on the host activity, or shows a warning toast and logs
 * when that URL is empty.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;

import kye.kplayer.KplayerHelper;

import org.json.JSONObject;

public class VideoPlayerAction extends JsAction {
    @Override
    public void execute() {
        // Nothing is parsed when the host activity is missing or finishing, because the player is
        // started from a live activity.
        if (null == activity || activity.isFinishing()) {
            KyLog.e("StartKPlayerAction", "null == mActivity || mActivity.isFinishing()", true);
            return;
        }
        try {

            String params = jsMessage.params;
            JSONObject jsonObject = new JSONObject(params);
            String url = "";
            if (jsonObject.has("data")) {
                url = jsonObject.optString("data");
            }
            if (!TextUtils.isEmpty(url)) {
                new KplayerHelper(activity).startKplayer(url);
            } else {
                ToastUtil.showWarn("播放地址为空！");
                KyLog.e("StartKPlayerAction", "播放地址为空!", true);
            }
        } catch (Exception e) {
            KyLog.e("StartKPlayerAction", "Exception e=" + e.toString(), true);
            e.printStackTrace();
        }
    }
}
