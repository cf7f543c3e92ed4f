/*
 * Sends the local files listed in a JavaScript bridge request to the server as one multipart POST,
 * then reports the outcome back to the page. The request parameters are parsed into an UploadBean.
 * One multipart body is built from the business ids, a count, the optional employee id, and then
 * per-file "type", "name" and "file" parts, all in path order. App default headers are added, and
 * the request is sent asynchronously to the environment URL plus "router/upload". The OkHttp
 * callback always answers the page with code 0 and the parsed data, or with code -1.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.BaseCode;
import com.sysarix.kuasheng.biz.h5.model.UploadBean;
import com.sysarix.kuasheng.biz.h5.tools.AppHeader;
import com.sysarix.kuasheng.biz.h5.tools.Header;
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.router.PluginService;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * jsbridge-- 上传文件
 */
public class KsFileUploadAction extends JsAction {
    @Override
    public void execute() {
        // The bridge parameters arrive as a JSON string and are mapped onto UploadBean, so their
        // keys must match that bean's properties.
        UploadBean uploadBean = JSON.parseObject(jsMessage.params, UploadBean.class);
        List<String> filePathList = uploadBean.getFilePaths();
        List<String> fileNameList = uploadBean.getFileNames();
        // A null or empty path list sends nothing and never calls back to the page.
        if (filePathList != null && filePathList.size() != 0) {
            MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
            requestBuilder.addFormDataPart("bizId", uploadBean.getBizId());
            requestBuilder.addFormDataPart("bizCode", uploadBean.getBizCode());
            // The part is the number of paths as text; for three paths it is "3".
            requestBuilder.addFormDataPart("num", String.valueOf(filePathList.size()));
            //上传时需要增加的x-uid
            String uid = PluginService.getService(IUserService.class).getEmployeeId();
            // The uid part is added only when the user service returns a non-empty employee id.
            if(!StringUtils.isNullOrEmpty(uid)) {
                requestBuilder.addFormDataPart("x-uid", uid);
            }
            List<String> typeList = new ArrayList<>();
            for (int i = 0; i < filePathList.size(); i++) {
                String filePathName = "";
                try {
                    // The type is the text after the last dot. "/a/photo.jpg" gives "jpg". A path
                    // with no dot makes lastIndexOf return -1, so substring(0) yields the whole
                    // path.
                    filePathName = filePathList.get(i).substring(filePathList.get(i).lastIndexOf(".") + 1);
                } catch (Exception e) {
                    KyLog.e("KsFileUploadAction e1:" + e);
                } finally {
                    // Because of the finally block, one type entry is recorded per path, in order,
                    // with "" when extraction threw.
                    typeList.add(filePathName);
                }
                requestBuilder.addFormDataPart("type", filePathName);
            }
            List<String> nameList = new ArrayList<>();
            for (int i = 0; i < filePathList.size(); i++) {
                // A name supplied by the page at the same index wins. Otherwise the last path
                // segment is used, so "/x/report.pdf" gives "report.pdf" when the names list is
                // missing or shorter.
                String fileName = (fileNameList != null && i < fileNameList.size())
                        ? fileNameList.get(i) : new File(filePathList.get(i)).getName();
                nameList.add(fileName);
                requestBuilder.addFormDataPart("name", fileName);
            }

            for (int i = 0; i < filePathList.size(); i++) {
                String filePath = filePathList.get(i);

                File file = new File(filePath);
                // 生成合规的名称 , 防止文件名中有特殊字符报错
                String fileName = UUID.randomUUID().toString();
                try {
                    // URL-encoding turns characters such as spaces into "+", so "my file.jpg" is
                    // sent as "my+file.jpg".
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {

                    KyLog.e("KsFileUploadAction e2:" + e);
                }
                // 创建RequestBody,用于封装文件构造请求体
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // 将多个RequestBody添加到builder中
                requestBuilder.addFormDataPart("file", fileName, body);
            }

            Header header = AppHeader.getDefaultHeader(true, "erp.customer.add", null, true, null);
            Headers.Builder headerBuilder = new Headers.Builder();
            // Every entry of the default header map becomes an HTTP header on the upload request.
            addHeader(header, headerBuilder);
            // "router/upload" is appended to the environment URL without a separator, so the final
            // address depends on that base ending in a slash.
            String url = EnvironmentUtils.INSTANCE.getEnvironmentUrl();
            RequestBody requestBody = requestBuilder.build();
            // 创建OkHttpClient对象
            OkHttpClient client = new OkHttpClient();
            // 创建Request对象

            Request request = new Request.Builder().url(url + "router/upload").post(requestBody).headers(headerBuilder.build()).build();
            // 发送请求
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    KyLog.i(TAG, "onFailure：上传失败", true);
                    JsResult result = JsResult.create(jsMessage);
                    result.setCode(-1);
                    String json = JSONObject.toJSONString(result);
                    mJsApi.callJS(json);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        KyLog.i(TAG, "上传成功", true);
                        // A missing body is reported to the page as failure with code -1.
                        if (response.body() == null) {
                            KyLog.i(TAG, "response.body() == null：返回失败", true);
                            JsResult result = JsResult.create(jsMessage);
                            result.setCode(-1);
                            String json = JSONObject.toJSONString(result);
                            mJsApi.callJS(json);
                            return;
                        }
                        // The body can be read only once. It is parsed as a BaseCode envelope, and
                        // a null result or a non-success flag is reported as failure.
                        final BaseCode baseCode = JSON.parseObject(response.body().string(), BaseCode.class);
                        if (baseCode == null || !baseCode.isSuccess()) {
                            KyLog.i(TAG, "baseCode == null || !baseCode.isSuccess()：返回失败", true);
                            JsResult result = JsResult.create(jsMessage);
                            result.setCode(-1);
                            String json = JSONObject.toJSONString(result);
                            mJsApi.callJS(json);
                            return;
                        }
                        // The envelope's data is parsed again into a generic object, so the page
                        // receives structured JSON instead of an escaped string.
                        Object data = JSON.parseObject(baseCode.getData(), Object.class);
                        JsResult result = JsResult.create(jsMessage);
                        result.setCode(0);
                        result.setData(data);
                        String json = JSONObject.toJSONString(result);
                        mJsApi.callJS(json);
                    } catch (Exception e3) {
                        KyLog.e("KsFileUploadAction e3:" + e3);
                        JsResult result = JsResult.create(jsMessage);
                        result.setCode(-1);
                        String json = JSONObject.toJSONString(result);
                        mJsApi.callJS(json);
                    }
                }
            });
        }
    }

    /**
     * Copies each header entry into the OkHttp builder and does nothing for a null header.
     * String.valueOf turns a null value into the text "null".
     */
    private void addHeader(Header header, Headers.Builder headerBuilder) {
        if (header != null) {
            HashMap<String, String> headMap = header.getHeader();
            for (String key : headMap.keySet()) {
                headerBuilder.add(key, String.valueOf(headMap.get(key)));
            }
        }
    }
}
