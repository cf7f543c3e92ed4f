/*
 * Plays or pauses audio for an H5 page after the record-audio permission is granted: execute asks
 * RxPermissionsManager, and on a grant audioPlayer reads the JSON params and drives the
 * AudioPlayer held by the JsApi.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.common.kit.util.audio.AudioPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceHandlerAction extends JsAction {

    @Override
    public void execute() {
        // A denied permission makes the callback do nothing, so the page gets no playback change.
        RxPermissionsManager.get((granted) -> {
            if (granted) {
                audioPlayer();
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    private void audioPlayer() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("url");
            // optBoolean reads a missing "stop" as false, so such a request loads the url.
            boolean stop = jsonObject.optBoolean("stop");
            AudioPlayer audioPlayer = mJsApi.getAudioPlayer();
            // With "stop" true the url is ignored and the current audio is paused.
            if (stop) {
                audioPlayer.pause();
            } else {
                audioPlayer.load(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
