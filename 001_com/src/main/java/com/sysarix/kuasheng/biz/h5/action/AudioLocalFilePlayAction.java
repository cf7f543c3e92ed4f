/*
 * Plays a local audio file for the web page, given a `filePath` in the JSON params. The path is
 * checked for being non-empty and existing before playback is handed to the `AudioManger`
 * singleton along with a listener. The listener only logs prepare, start and finish. If playback
 * succeeds, nothing is sent back to JS. Empty paths, missing files, player errors and exceptions
 * are each reported through `createdErrResult` as a -1 result carrying a message.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.tools.AudioManger;
import com.sysarix.kuasheng.biz.h5.tools.MediaPlayerUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.io.File;

/**
 * 播放本地文件
 */
public class AudioLocalFilePlayAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;

        try {
            JSONObject jsonObject = JSONObject.parseObject(params);
            // fastjson's `getString` gives null when the key is absent, and `TextUtils.isEmpty`
            // below catches both null and "".
            String filePath = jsonObject.getString("filePath");

            if (TextUtils.isEmpty(filePath)){
                createdErrResult("filePath不能为空");
                return;
            }

            File file = new File(filePath);
            if (file.exists()) {
                // Playback is asynchronous, so `execute` returns right after this call and any
                // later failure reaches JS only through `onMediaPlayerError`.
                AudioManger.getInstance().play(activity,filePath, new MediaPlayerUtils.OnMediaPlayerUtilsInterfa() {

                    @Override
                    public void onMediaPrepared() {
                        KyLog.it(TAG,"onMediaPrepared");
                    }

                    @Override
                    public void onMediaPlayerStart() {
                        KyLog.it(TAG,"onMediaPlayerStart");
                    }

                    @Override
                    public void onMediaPlayerOk() {
                        KyLog.it(TAG,"onMediaPlayerOk");
                    }

                    @Override
                    public void onMediaPlayerError() {
                        KyLog.it(TAG,"onMediaPlayerError");
                        createdErrResult("播放出错");
                    }
                });

            } else {
                createdErrResult("文件不存在: "+filePath);
            }

        } catch (Exception e) {
            // Unparseable params end up here; they are logged and reported to JS as an error.
            KyLog.e(TAG,"e:"+e);
            createdErrResult("播放出错: "+e.getMessage());
        }
    }

    /**
     * Builds a reply tied to the incoming `jsMessage` with code -1 and the given text, then
     * serializes it with fastjson and sends it to the page.
     */
    private void createdErrResult(String tips) {
        JsResult jsResult = JsResult.create(jsMessage);
        jsResult.setMsg(tips);
        jsResult.setCode(-1);
        mJsApi.callJS(JSONObject.toJSONString(jsResult));
    }
}
