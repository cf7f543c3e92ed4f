/*
 * Uploads a navigation route record in two chained requests, logging results without returning any
 * to the caller. First the record's JSON is gzip-compressed and sent as a multipart file to a
 * debug or production upload endpoint. If the reply reports code 0 with a file URL, the record is
 * posted again to a backend interface with the URL set in place of its route and congestion parts.
 * The second request is sent from inside the OkHttp callback of the first, so both run
 * asynchronously after upload returns.
 */
package com.sysarix.navilibrary.net;

import android.util.Log;

import com.google.gson.Gson;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.navilibrary.bean.OsnAndroidRouteBean;
import com.sysarix.navilibrary.bean.upfile.Data;
import com.sysarix.navilibrary.bean.upfile.RouteFileBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传地图数据
 */
public class UploadBasePoint {

    public void upload(Boolean isDebug, final OsnAndroidRouteBean bean) {
        String upurl, upfile;
        // isDebug is unboxed here, so it must not be null.
        if (isDebug) {
            upurl = "https://uat.upload-service.example";//测试环境
            upfile = upurl + "/router/upload";
        } else {
            upurl = "https://prod.upload-service.example";//生产环境
            upfile = upurl + "/router/upload";
        }
        final String userJson = new Gson().toJson(bean);
        // Starting empty means a compression failure leaves length 0, and the method then returns
        // before any request is sent.
        byte[] byteArray = new byte[0];
        try {
            byteArray = GZipCompressExample.compress(userJson);
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
        }
        if (byteArray.length == 0) {
            Log.e("byteArray.length", "byteArray.length == 0");
            return;
        }
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("text/plain");
        // The form carries the compressed bytes as a file part named "file", a fixed bizCode and
        // the current time in milliseconds as bizId.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "myfile.txt",
                        RequestBody.create(MediaType.parse("application/octet-stream"),
                                byteArray))
                .addFormDataPart("bizCode", "kyemap_route")
                .addFormDataPart("bizId", System.currentTimeMillis() + "")
                .build();
        Request request = new Request.Builder()
                .url(upfile)
                .method("POST", body)
                .build();
        try {
            // enqueue returns at once; the callbacks below run later on OkHttp's own thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("response", e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() == null) {

                    } else {
                        final String responseBody = response.body().string();
                        String responseString = responseBody;
                        if (responseString == null) {
                            return;
                        }
                        Log.e("onResponse_upfile =", responseString);
                        RouteFileBean bean1 = new Gson().fromJson(responseString, RouteFileBean.class);
                        // Only code 0 counts as success, and only the first entry of the returned
                        // data list is used.
                        if (bean1.getCode() == 0) {
                            if (bean1.getData() != null) {
                                Data data = bean1.getData().get(0);
                                if (data != null && data.getUrl() != null) {
                                    final String url = data.getUrl();
                                    // This mutates the caller's bean, clearing the bulky route and
                                    // congestion data so the record sent carries only the uploaded
                                    // file's URL.
                                    bean.setAndroidSdkNaviRouteBean(null);
                                    bean.setAndroidNaviCongestionBean(null);
                                    bean.setAndroidRouteFileUrl(url);
                                    NetRequest.post("map.tracloud.amp.navi.opt.record", bean, new NetCallback<Object>() {
                                        @Override
                                        public void onResponse(Call call, Object responseBean) {
                                            Log.e("onResponse_upurl", new Gson().toJson(responseBean));
                                        }

                                        // A failure of the record post is silently dropped.
                                        @Override
                                        public void onFailure(Call call, Exception e) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only errors thrown while enqueuing land here; exceptions inside the callbacks are
            // not caught by this block.
            e.printStackTrace();
        }
    }
}
