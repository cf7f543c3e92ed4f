/*
 * Opens or closes the native recording dialog for the H5 page, depending on the isShowVoice flag
 * in the JSON params. When the dialog is opened, its completion callback sends either the
 * recognized text or the recorded audio file's path, name and duration back to JS with code 0. A
 * params or open error sends code -1 instead.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.tools.RecordControllerHelper;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType;

import java.util.HashMap;
import java.util.Map;

/**
 * 控制（开启/关闭）录音弹窗
 */
public class RecordControllerAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = JSONObject.parseObject(params);
            Boolean isShowVoice = jsonObject.getBoolean("isShowVoice");
            // A missing key yields null, and null closes the dialog just as false does.
            if (isShowVoice != null && isShowVoice) {
                //打开录音弹窗(支持录音的转文字/自动发送)
                KyLog.i("OptRecordControllerAction", "openRecordController", true);
                // Each time the callback runs, it builds a fresh result for this same jsMessage.
                RecordControllerHelper.INSTANCE.openRecordController(activity, RecordStartType.IMPLICIT_START,"", (text, audioInfo, duration) -> {
                    JsResult<Object> result = JsResult.create(jsMessage);
                    Map<String, Object> data = new HashMap<>(8);
                    // Exactly one of text and audioInfo is expected. If both are set or neither is
                    // set, data stays empty but code 0 is still sent.
                    if (!TextUtils.isEmpty(text) && audioInfo == null) {
                        //语音转字功能时：只需返回text
                        data.put("text", text);
                    } else if (TextUtils.isEmpty(text) && audioInfo != null) {
                        //录音功能时：只需返回下列字段
                        data.put("filePathMp3", audioInfo.getAbsolutePath());
                        data.put("fileName", audioInfo.getName());
                        data.put("duration", duration);
                    }
                    result.setData(data);
                    result.setCode(0);
                    KyLog.i("OptRecordControllerAction", "callJS", true);
                    mJsApi.callJS(JSONObject.toJSONString(result));
                });
            } else {
                //关闭录音弹窗
                KyLog.i("OptRecordControllerAction", "closeRecordDialog", true);
                RecordControllerHelper.INSTANCE.closeRecordDialog();
            }
        } catch (Exception exception) {
            //参数类型错误
            KyLog.i("OptRecordControllerAction", "execute error: " + exception, true);
            // Any exception from parsing or opening the dialog is reported as code -1 with no
            // data.
            JsResult<Object> result = JsResult.create(jsMessage);
            result.setCode(-1);
            mJsApi.callJS(JSONObject.toJSONString(result));
        }
    }
}
