/*
 * Implements IHttpProcessor on OkHttp with one client whose connect and read timeouts are three
 * seconds each. post() serializes the parameters to JSON and sends them to the stored service URL,
 * or to a debug or release fallback. It adds signed headers computed from that same JSON. Every
 * request is enqueued, so results reach the ICallback on OkHttp's background thread: a 2xx
 * response passes its body text to onSuccess, while any other status or a network error goes to
 * onFailure.
 */
package com.sysarix.net.http;

import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.MD5Util;
import com.sysarix.utils.SpUtil;
import com.sysarix.sdkcontext.AppContext;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhhtpProcessor implements IHttpProcessor {
    public static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient mOkhttpClient;

    public OkhhtpProcessor() {
        mOkhttpClient = new OkHttpClient.Builder()
                .connectTimeout(3L, TimeUnit.SECONDS)

                .readTimeout(3L, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public void get(String url, Map<String, Object> parmas, final ICallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once; onFailure covers network errors and timeouts, onResponse covers
        // any HTTP status.
        mOkhttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean isSuccessful = response.isSuccessful();
                postParams(callback, isSuccessful, response);
            }
        });
    }

    @Override
    public void post(String method, String token, Object parmas, final ICallback iCallback) {
        // A stored service URL wins; null falls back to the endpoint chosen by LogUtil.isDebug().
        String url = SpUtil.getServiceUrl(AppContext.getContext());
        if (url == null) {
            url = LogUtil.isDebug() ? "https://api-uat.logistics.example/router/rest"
                    : "https://api.logistics.example/router/rest";
        }


        // This one json string feeds both the signature and the request body, so changing one
        // without the other breaks the match.
        String json = JsonUtil.toJson(parmas);
        Headers headers = Headers.of(getHeadrs(token, method, json));

        //构造Request->call->执行
        RequestBody body = RequestBody.create(TYPE_JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(headers)
                .build();
        addCallBack(iCallback, request);
    }


    @Override
    public void upload(String method, String token, File file, ICallback iCallback) {

    }


    /**
     * Builds a form body from each entry's key and toString() value; a null or empty map yields an
     * empty form.
     */
    private RequestBody appendBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params == null || params.isEmpty()) {
            return builder.build();
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue().toString());
        }
        return builder.build();
    }

    /**
     * string() reads the whole body and closes it; the failure branch closes the response itself
     * and wraps the HTTP status message in an IOException.
     */
    private void postParams(final ICallback iCallback, boolean isSuccessful, Response response) throws IOException {
        final String[] result = {""};
        if (isSuccessful) {
            result[0] = response.body().string();

            iCallback.onSuccess(result[0]);
        } else {
            result[0] = response.message().toString();
            response.close();
            iCallback.onFailure(new IOException(result[0]));
        }
    }

    private void addCallBack(final ICallback requestCallback, Request request) {
        mOkhttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                requestCallback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful() means a 2xx status; the body is read fully into memory before
                // onSuccess runs.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    requestCallback.onSuccess(result);
                } else {
                    response.close();
                    requestCallback.onFailure(new IOException(response.message()));
                }
            }
        });
    }

    /**
     * appkey, token and method headers only, with no timestamp or sign.
     */
    private Map<String, String> getHeadrs(String token, String method) {
        Map<String, String> headrs = new HashMap<>();

        headrs.put("appkey", "YOUR_APP_KEY");
        headrs.put("token", token);
        headrs.put("method", method);

        return headrs;
    }

    /**
     * sign = MD5(MD5(token) + timestamp + body), with the timestamp in milliseconds as decimal
     * text; the same value goes into the timestamp header, so both must come from this one
     * currentTimeMillis call. For token "t", timestamp 1000 and body "{}", the hashed input is
     * MD5("t") followed by "1000{}".
     */
    private Map<String, String> getHeadrs(String token, String method, String body) {
        Map<String, String> headrs = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        String sigh = MD5Util.getMD5Str32(MD5Util.getMD5Str32(token) + timestamp + body);

        headrs.put("appkey", "YOUR_APP_KEY");
        headrs.put("token", token);
        headrs.put("method", method);
        headrs.put("timestamp", String.valueOf(timestamp));
        headrs.put("sign", sigh);

        return headrs;
    }

    /**
     * The unsigned header set plus a multipart/form-data Content-Type.
     */
    private Map<String, String> getUploadHeadrs(String token, String method) {
        Map<String, String> headrs = new HashMap<>();

        headrs.put("Content-Type", "multipart/form-data");
        headrs.put("appkey", "YOUR_APP_KEY");
        headrs.put("token", token);
        headrs.put("method", method);

        return headrs;
    }

    /**
     * Multipart variant of the signed headers; the sign is computed exactly as in getHeadrs with a
     * body.
     */
    private Map<String, String> getUploadHeadrs(String token, String method, String body) {
        Map<String, String> headrs = new HashMap<>();
        headrs.put("Content-Type", "multipart/form-data");
        headrs.put("appkey", "YOUR_APP_KEY");
        headrs.put("token", token);
        headrs.put("method", method);
        long timestamp = System.currentTimeMillis();
        String sigh = MD5Util.getMD5Str32(MD5Util.getMD5Str32(token) + timestamp + body);
        headrs.put("timestamp", String.valueOf(timestamp));
        headrs.put("sign", sigh);

        return headrs;
    }
}
