/*
 * Drives live speech-to-text for the H5 page through XFYunManager, using the isRecording param as
 * a command: "1" starts listening, "2" polls for the latest recognized text, and "0" or any other
 * value stops. Flags, state and the last text are static, so they are shared across action
 * instances: one instance's start fills mText and a later instance's poll reads it. Every reply
 * carries a map of text and state, and errors add code -1 and a message.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.torrelia.xfyun.app.XFYunManager;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * h5-audio 录音边转文字动作
 */
public class RecordingTurnsTextInRealTimeAction extends JsAction {
    /**
     * This static state lasts across calls. stopVoice and errorVoice reset it, and the start path
     * and recognizer callbacks set it.
     */
    private static boolean mIsRecording = false;
    private static boolean mIsRecognitionAvailable = false;
    /**
     * Starts as USELESS, so onSuccess results are ignored until onStart moves the state to START.
     */
    private static String mRecognitionState = RecordingTurnsTextInRealTimeAction.STATE_RECOGNITION_USELESS;
    private static String mText = "";
    private static final String STOP_RECORDING = "0";
    private static final String BEGIN_RECORDING = "1";
    private static final String RECORDING = "2";
    //声音识别不可用
    private static final String STATE_RECOGNITION_USELESS = "0";
    private static final String STATE_RECOGNITION_START = "1";
    private static final String STATE_IN_RECOGNITION = "2";
    private static final String STATE_RECOGNITION_STOP = "3";

    @Override
    public void execute() {
        init();
    }

    private void init() {
        // Initialization runs on every call, whatever the command.
        XFYunManager.initXFYun(activity);
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String isRecording = jsonObject.optString("isRecording");
            if (TextUtils.equals(BEGIN_RECORDING, isRecording)) {
                KyLog.i(TAG + hashCode(), "调用了 开始录音", true);
                // Without microphone permission, JS first gets an error reply. The permission
                // request then uses an empty callback, so granting it does not start recording;
                // the page must send "1" again.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    errorVoice("无录音权限");
                    RxPermissionsManager.get(granted -> {
                    }, Manifest.permission.RECORD_AUDIO);
                    return;
                }
                mIsRecording = true;
                mText = "";
                XFYunManager.getInstance(activity).startVoice(new XFYunManager.VoiceListener() {
                    @Override
                    public void onVolumeChanged(int volume) {

                    }

                    @Override
                    public void onStart() {
                        startVoice();
                        KyLog.i(TAG + hashCode(), "onStart 状态开始识别", true);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // Drops results that arrive after onError, or before onStart, while the
                        // state is still USELESS.
                        if (TextUtils.equals(STATE_RECOGNITION_USELESS, mRecognitionState)) {
                            KyLog.e(TAG + hashCode(), "onSuccess 状态识别不可用", true);
                            return;
                        }
                        mIsRecognitionAvailable = true;
                        mRecognitionState = STATE_IN_RECOGNITION;
                        // Each result replaces mText rather than appending to it, so a poll
                        // returns whatever text the recognizer delivered last.
                        mText = msg;
                        KyLog.i(TAG + hashCode(), "onSuccess 状态识别中 msg=" + msg, true);
                    }

                    @Override
                    public void onError(String error) {
                        mIsRecognitionAvailable = false;
                        mRecognitionState = STATE_RECOGNITION_USELESS;
                        KyLog.e(TAG + hashCode(), "onError error=" + error, true);
                    }

                    @Override
                    public void onEnd() {
                        // When the recognizer ends on its own, the state "3" reply goes to JS
                        // without waiting for a poll.
                        stopVoice();
                        KyLog.e(TAG + hashCode(), "onEnd", true);
                    }
                }, false);
            } else if (TextUtils.equals(STOP_RECORDING, isRecording)) {
                KyLog.i(TAG + hashCode(), "调用了 停止录音", true);
                stopVoice();
            } else if (TextUtils.equals(RECORDING, isRecording)) {
                KyLog.i(TAG + hashCode(), "调用了 录音中", true);
                voiceRecording();
            } else {
                // An absent or unknown isRecording value is treated as stop.
                KyLog.i(TAG + hashCode(), "调用了 但没传参数", true);
                stopVoice();
            }
        } catch (Exception exception) {
            //参数类型错误
            errorVoice(exception.toString());
            exception.printStackTrace();
        }
    }

    private void voiceRecording() {
        // A poll made before onStart, after an error or after a stop turns into a stop, which
        // replies with state "3" instead of text.
        if (mIsRecording && mIsRecognitionAvailable) {
            mRecognitionState = STATE_IN_RECOGNITION;
            sendMsg(mText, RECORDING);
        } else {
            stopVoice();
        }
    }

    private void startVoice() {
        mIsRecognitionAvailable = true;
        mRecognitionState = STATE_RECOGNITION_START;
        mText = "";
        sendMsg("", BEGIN_RECORDING);
    }

    /**
     * Stop and error both end in STATE_RECOGNITION_STOP, so the page can tell them apart only by
     * the code.
     */
    private void stopVoice() {
        mIsRecognitionAvailable = false;
        mIsRecording = false;
        mRecognitionState = STATE_RECOGNITION_STOP;
        mText = "";
        XFYunManager.getInstance(activity).stopVoice();
        sendMsg("", mRecognitionState);
    }

    private void errorVoice(String errorTxt) {
        mIsRecognitionAvailable = false;
        mIsRecording = false;
        mRecognitionState = STATE_RECOGNITION_STOP;
        mText = "";
        XFYunManager.getInstance(activity).stopVoice();
        sendMsg("", mRecognitionState, -1, errorTxt);
    }

    private void sendMsg(String content, String state) {
        sendMsg(content, state, 0, "");
    }

    /**
     * Builds data as a map of text and state. msg is set only when it is non-empty, and nothing is
     * sent when mJsApi is null.
     */
    private void sendMsg(String content, String state, int code, String msg) {
        JsResult<Object> result = JsResult.create(jsMessage);
        HashMap<String, String> map = new HashMap<>();
        map.put("text", content);
        map.put("state", state);
        result.setData(map);
        result.setCode(code);
        if (!TextUtils.isEmpty(msg)) {
            result.setMsg(msg);
        }
        if (mJsApi != null) {
            String jsResultStr = com.alibaba.fastjson.JSONObject.toJSONString(result);
            KyLog.i(TAG + hashCode(), "sendMsg jsResultStr=" + jsResultStr, true);
            mJsApi.callJS(jsResultStr);
        }
    }
}
