/*
 * Opens the native recording dialog from the home H5 page and reports the outcome to JS. The
 * autoStart flag decides whether recording begins automatically, and audioType decides the shape
 * of the reply. For "aac", the audio file is read fully into memory and sent as Base64 along with
 * its path and duration. For any other type, the MP3 path, name and duration are sent. Errors
 * while opening report code -1.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.tools.RecordControllerHelper;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.Base64Utils;
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 主页--控制（打开）录音弹窗
 */
public class RecordControllerOpenAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = JSONObject.parseObject(params);
            Boolean autoStart = jsonObject.getBoolean("autoStart");
            String audioType = jsonObject.getString("audioType");

            // A null or false autoStart maps to RecordStartType.NONE; only an explicit true
            // selects AUTO_START.
            Boolean isShowVoice = autoStart != null && autoStart;
            //打开录音弹窗(支持录音的转文字/自动发送)
            KyLog.i("OpenRecordControllerAction", "录音调用", true);

            // audioType is passed through as given, so it is null when the key is absent.
            RecordControllerHelper.INSTANCE.openRecordController(activity, isShowVoice ? RecordStartType.AUTO_START : RecordStartType.NONE, audioType, (text, audioInfo, duration) -> {
                JsResult<Object> result = JsResult.create(jsMessage);
                Map<String, Object> data = new HashMap<>(8);
                Boolean showLog = true;
                if (!TextUtils.isEmpty(text) && audioInfo == null) {
                    //语音转字功能时：只需返回text
                    data.put("text", text);
                    KyLog.i("OpenRecordControllerAction", "开始录音/录音完成/转文字", showLog);
                } else if (TextUtils.isEmpty(text) && audioInfo != null) {
                    // TextUtils.equals is null-safe, so a missing audioType takes the MP3 branch.
                    // The match is case-sensitive, so "AAC" also goes there.
                    if (TextUtils.equals("aac", audioType)) {
                        KyLog.i("OpenRecordControllerAction", "开始录音/录音完成/纯语音/acc/开始转码base64", showLog);
                        //录音功能时：只需返回下列字段
                        try {
                            // If reading or encoding fails, the Base64 field is left out, but the
                            // path and duration are still sent with code 0.
                            data.put("filePathAacToBase64", Base64Utils.encode(readFileBytes(audioInfo.getAbsolutePath())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data.put("filePathAac", audioInfo.getAbsolutePath());
                        data.put("duration", duration);
                    } else {
                        data.put("filePathMp3", audioInfo.getAbsolutePath());
                        data.put("fileName", audioInfo.getName());
                        data.put("duration", duration);
                    }
                }
                KyLog.i("OpenRecordControllerAction", "开始录音/录音完成/callJS", showLog);
                result.setData(data);
                result.setCode(0);
                mJsApi.callJS(JSONObject.toJSONString(result));
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            //参数类型错误
            JsResult<Object> result = JsResult.create(jsMessage);
            result.setCode(-1);
            mJsApi.callJS(JSONObject.toJSONString(result));
        }
    }

    /**
     * Reads the whole file in 8 KB chunks into a byte array. Try-with-resources closes both
     * streams, and an I/O error propagates to the caller.
     */
    private static byte[] readFileBytes(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }
}
