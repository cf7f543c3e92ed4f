/*
 * Starts an audio recording requested by the H5 page once microphone permissions are granted, and
 * answers JS when the recording stops. The recording length comes from the time param. The stop
 * callback sends the file name, path, Base64 content, size and duration. It sends code -1 with a
 * message instead when the file is missing, reading fails or the recorder reports an error.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.RecordBean;
import com.sysarix.kuasheng.biz.h5.tools.AudioManger;
import com.sysarix.kuasheng.biz.h5.utils.FileUtil;
import com.sysarix.kuasheng.common.kit.util.Base64FileUtils;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordStartAction extends JsAction {

    @Override
    public void execute() {
        // Registers this action with JsActionManager before the permission request, which answers
        // asynchronously.
        JsActionManager.addAction(this);
        RxPermissionsManager.get(granted -> {
            if (granted) {
                startRecord();
            } else {
                ToastUtil.showWarn("请开启录音权限！");
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    private void startRecord() {
        String params = jsMessage.params;
        // Created once from this jsMessage and shared by every callback below.
        JsResult jsResult = JsResult.create(jsMessage);
        try {
            JSONObject jsonObject = new JSONObject(params);
            int time = jsonObject.optInt("time");
            // optInt returns 0 when the key is absent or not a number, and 0 passes this check.
            // Negative values and values above 60 both become 60; for example, 90 becomes 60 and
            // -5 becomes 60.
            if (time < 0 || time > 60) {
                time = 60;
            }
            AudioManger.getInstance().startRecord(activity, null, time, new AudioManger.RecordListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop(String path) {
                    try {
                        RecordBean recordBean = new RecordBean();
                        // The file name is taken from AudioManger rather than from path, and the
                        // same path fills both filePath and filePathMp3.
                        if (FileUtil.isFileExists(path)) {
                            recordBean.setFileName(AudioManger.getInstance().getFileName());
                            recordBean.setFilePath(path);
                            recordBean.setFilePathMp3(path);
                            recordBean.setFilePathMp3toBase64(Base64FileUtils.fileToBase64String(path));
                            recordBean.setFileSize(FileUtil.getFileLength(path));
                            recordBean.setFileTime(AudioManger.getInstance().getMdDuration(path));

                            jsResult.setData(recordBean);
                            jsResult.setCode(0);
                            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                        } else {
                            jsResult.setData("录音文件不存在,请检查是否已调用:starRecord");
                            jsResult.setCode(-1);
                            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                        }
                    } catch (Exception e) {
                        // An exception while building the bean, such as a failure in the Base64
                        // conversion, is sent to JS as its text with code -1.
                        jsResult.setData(e.toString());
                        jsResult.setCode(-1);
                        mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                    }
                }

                @Override
                public void onErr() {
                    jsResult.setData("录音出错");
                    jsResult.setCode(-1);
                    mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                }
            });
        } catch (JSONException e) {
            // Only JSON parse errors are caught here, and in that case the recorder is never
            // started.
            e.printStackTrace();
            jsResult.setData(e.toString());
            jsResult.setCode(-1);
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
        }
    }
}
