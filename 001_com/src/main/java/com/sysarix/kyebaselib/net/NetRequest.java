/*
 * Sends JSON POST requests asynchronously over one shared OkHttp client and hands the parsed reply
 * to a NetCallback. post reads the URL, media type, token and signing flag from NetConfig,
 * serializes the payload with Gson, builds the headers and enqueues the call. When signing is on,
 * the headers carry an MD5 sign over the token, a timestamp and the body. On reply, replyType
 * recovers the callback's declared type so Gson can build a T; network errors and parse errors
 * both reach onFailure.
 */
package com.sysarix.kyebaselib.net;

import android.util.Log;

import com.google.gson.Gson;
import com.sysarix.kyebaselib.util.MD5Util;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetRequest {

    /**
     * Built by initClient on the first post and reused by every later request, so OkHttp can pool
     * connections.
     */
    private static OkHttpClient mOkhttpClient;

    private NetRequest() {
    }

    /**
     * Builds the client only while the field is null; the 10-second connect and read timeouts then
     * apply to every request.
     */
    private static void initClient() {
        if (mOkhttpClient == null) {
            mOkhttpClient = new OkHttpClient.Builder()
                    //设置连接超时时间
                    .connectTimeout(10, TimeUnit.SECONDS)
                    //设置读取超时时间
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void post(String method, Object json, final NetCallback<T> netCallback) {
        // A null payload is logged in debug mode and dropped: no request is sent and the callback
        // is never called.
        if (json == null) {
            if (NetConfig.getIsDebug()) {
                Log.e("post", "request json == null");
            }
            return;
        }
        //初始化OkhttpClient对象
        initClient();

        MediaType mediaType = MediaType.parse(NetConfig.getMediaType());
        String url = NetConfig.getUrl();
        // Serialized once; the same string becomes the body and, when signing, part of the sign.
        String jsonStr = new Gson().toJson(json);
        if (NetConfig.getIsDebug()) {
            Log.e("post", "requestJson = " + jsonStr);
        }
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        String token = NetConfig.getToken();
        Map<String, String> map = NetConfig.getIsEncode() ? getHeads(token, method, jsonStr) : getHeads(token, method);
        Headers headers = Headers.of(map);
        // Every call posts to the same URL (NetConfig.getUrl); the method header tells the server which
        // operation is meant.
        Request request = new Request.Builder().url(url).post(body).headers(headers).build();
        // enqueue returns at once, and both callbacks below run on an OkHttp background thread
        // rather than the caller's, so a NetCallback that touches the UI has to switch threads
        // itself.
        mOkhttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null callback is allowed; the failure is then dropped.
                if (netCallback != null) {
                    netCallback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (netCallback != null) {
                    try {
                        Gson mGson = new Gson();
                        // T is erased at runtime, so the type is read from the callback's
                        // NetCallback<...> declaration; NetCallback<Object> still gets maps or lists.
                        Type type = replyType(netCallback);
                        // string() reads the whole body into memory and closes it. The HTTP status
                        // is not checked, so whatever body arrives is handed to Gson.
                        T finalJsonT = mGson.fromJson(response.body().string(), type);
                        netCallback.onResponse(call, finalJsonT);
                    } catch (Exception e) {
                        // This also catches exceptions thrown by the caller's own onResponse, so
                        // onFailure can run after onResponse has already started.
                        netCallback.onFailure(call, e);
                    }
                } else {
                    // With no callback the body is never read, so the response is closed here to
                    // release its connection.
                    response.close();
                }
            }
        });
    }

    /**
     * The reply type a callback names in its NetCallback<...> declaration; Object when it names
     * none, which Gson parses into maps and lists.
     */
    public static Type replyType(NetCallback<?> netCallback) {
        // Checks only the interfaces the callback's own class declares, so a lambda, or a subclass
        // of an implementing class, yields Object. For example, new
        // NetCallback<ReportResInfo>(){...} yields ReportResInfo.
        Type type = Object.class;
        for (Type callbackType : netCallback.getClass().getGenericInterfaces()) {
            if (callbackType instanceof ParameterizedType && ((ParameterizedType) callbackType).getRawType() == NetCallback.class) {
                // For NetCallback<List<X>> this is the full List<X> type, so Gson keeps the
                // element type.
                type = ((ParameterizedType) callbackType).getActualTypeArguments()[0];
            }
        }
        return type;
    }

    private static Map<String, String> getHeads(String token, String method) {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", NetConfig.getAppKey());
        map.put("token", token);
        map.put("method", method);
        return map;
    }

    /**
     * Signed headers: with time = 1234, timestamp is "1234" and sign is MD5 of MD5(token) + "1234"
     * + JSON. The server can rebuild the sign from the headers and the body.
     */
    private static Map<String, String> getHeads(String token, String method, String jsonStr) {
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "multipart/form-data");
        map.put("appkey", NetConfig.getAppKey());
        map.put("token", token);
        map.put("method", method);
        // The clock is read only once, so the timestamp and the sign always share the same value.
        long time = System.currentTimeMillis();
        // Reassigning jsonStr to hold the sign leaves the body unchanged, because the body was
        // built from the caller's string.
        jsonStr = MD5Util.getMD5Str32(MD5Util.getMD5Str32(token) + time + jsonStr);
        map.put("timestamp", String.valueOf(time));
        map.put("sign", jsonStr);
        return map;
    }
}
