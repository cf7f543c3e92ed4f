/*
 * Starts an upload to Tencent COS with the credentials, bucket, paths and time window that the
 * page passes as JSON. Two listeners then report back. Progress events are pushed to the page by
 * loading a script call to the function named in ks_progressMethod. The final outcome goes through
 * mJsApi as code 0 with the result string, or code -1 with no data.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.tools.H5Utils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.func.qcloud.OnProgressListener;
import com.sysarix.kuasheng.func.qcloud.OnUploadListener;
import com.sysarix.kuasheng.func.qcloud.PostTencentManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CosTencentUploadAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            // If params is not valid JSON, the error is logged and the page never receives a
            // result.
            JSONObject jsonObject = new JSONObject(params);
            // optString gives an empty string and optLong gives 0 for missing keys, so absent
            // fields reach the upload call as empty or zero instead of failing here.
            String regionName = jsonObject.optString("regionName");
            String secretID = jsonObject.optString("secretID");
            String secretKey = jsonObject.optString("secretKey");
            String bucket = jsonObject.optString("bucket");
            String uploadId = jsonObject.optString("uploadId");
            String cosPath = jsonObject.optString("cosPath");
            String srcPath = jsonObject.optString("srcPath");
            String token = jsonObject.optString("token");
            long startTime = jsonObject.optLong("startTime");
            long expiredTime = jsonObject.optLong("expiredTime");
            String ks_progressMethod = jsonObject.optString("ks_progressMethod");
            String ks_uploadId = jsonObject.optString("ks_uploadId");
            // Unlike startTime and expiredTime, a missing sliceSize becomes -1 rather than 0.
            long sliceSize = jsonObject.optLong("sliceSize",-1);
            // ks_uploadId is handed to the manager and comes back in every progress event, where
            // it is echoed to the page with the progress value.
            PostTencentManager.uploadTencentCos(activity, regionName, secretID, secretKey, bucket,
                    uploadId, cosPath, srcPath, token, startTime, expiredTime,ks_uploadId,sliceSize, new OnProgressListener() {
                        @Override
                        public void onProgress(String ks_uploadId, int progress) {
                            try {
                                // The payload has the shape {"ks_uploadId":..., "progress":...}. A
                                // JSONException from put is caught below and only logged, so that
                                // event is dropped.
                                JSONObject object = new JSONObject();
                                object.put("ks_uploadId",ks_uploadId);
                                object.put("progress",progress);
                                // Moves the call onto the UI thread before it touches the
                                // activity's web content.
                                activity.runOnUiThread(() -> {
                                    // Hosts other than WebAppContainerActivity never see progress
                                    // events, but they still get the final success or failure
                                    // result.
                                    if (activity != null && activity instanceof WebAppContainerActivity) {
                                        //调用前端函数
                                        ((WebAppContainerActivity) activity).loadUrl(H5Utils.getSingleParamCustomMethod(ks_progressMethod,object));
                                    }
                                });
                            } catch (Exception e) {
                                KyLog.e("CosTencentUploadAction", "e:" + e);
                            }
                        }
                    },
                    new OnUploadListener() {
                        @Override
                        public void onSuccess(String result) {
                            JsResult jsResult = JsResult.create(jsMessage);
                            jsResult.setData(result);
                            jsResult.setCode(0);
                            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                        }

                        @Override
                        public void onFail() {
                            JsResult jsResult = JsResult.create(jsMessage);
                            jsResult.setCode(-1);
                            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                        }
                    });

        } catch (JSONException e) {
            KyLog.e("CosTencentUploadAction", "e:" + e);
        }
    }
}
