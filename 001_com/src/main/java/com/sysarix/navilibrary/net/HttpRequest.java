/*
 * Posts a JSON string to the single URL in NetConfig through one lazily created OkHttp client,
 * naming the operation in the method header and handing the parsed reply to a NetCallback. Headers
 * carry the app key, token and API code; when NetConfig enables encoding they also carry a
 * millisecond timestamp and an MD5 signature over the token hash, timestamp and body. The call is
 * asynchronous, so results arrive on OkHttp's callback thread, not the caller's.
 */
package com.sysarix.navilibrary.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetConfig;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.kyebaselib.util.MD5Util;

import java.io.IOException;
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

public class HttpRequest {
    /**
     * Shared by every post; built on first use by initClient and reused afterwards.
     */
    private static OkHttpClient mOkhttpClient;

    private HttpRequest() {

    }

    private static void initClient() {
        if (mOkhttpClient == null) {
            // Connect and read timeouts are both 10 seconds; a timeout reaches the callback's
            // onFailure as an IOException.
            mOkhttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static <T> void post(String apiCode, String requestJson, final NetCallback<T> netCallback) {
        // Null or empty JSON returns at once without calling either callback method, so the caller
        // gets no reply at all.
        if (TextUtils.isEmpty(requestJson)) {
            if (NetConfig.getIsDebug()) {
                Log.e("post", "request json == null");
            }
            return;
        }
        initClient();
        // Media type, URL, token and the encoding switch are read from NetConfig on each call, so
        // changes there apply to the next post.
        MediaType mediaType = MediaType.parse(NetConfig.getMediaType());
        String url = NetConfig.getUrl();
        if (NetConfig.getIsDebug()) {
            Log.e("post", "requestJson = " + requestJson);
        }
        RequestBody body = RequestBody.create(mediaType, requestJson);
        String token = NetConfig.getToken();
        Headers headers;
        if (NetConfig.getIsEncode()) {
            headers = Headers.of(getHeads(token, apiCode, requestJson));
        } else {
            headers = Headers.of(getHeads(token, apiCode));
        }
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(headers)
                .build();
        // enqueue returns immediately; the callback runs later on an OkHttp thread.
        mOkhttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (netCallback != null) {
                    netCallback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (netCallback != null) {
                    try {
                        Gson gson = new Gson();
                        // T is erased at runtime, so the type is read from the callback's
                        // NetCallback<...> declaration; NetCallback<Object> still gets maps and
                        // lists, which callers convert again with toJson and fromJson.
                        T t = gson.fromJson(response.body().string(), NetRequest.replyType(netCallback));
                        netCallback.onResponse(call, t);
                    } catch (Exception e) {
                        // HTTP status is not checked, so an error body is parsed like any other,
                        // and a parse failure or unreadable body arrives here as onFailure.
                        netCallback.onFailure(call, e);
                    }
                }
            }
        });
    }

    /**
     * 获取请求头
     *
     * @param token   token
     * @param apiCode 接口编码
     * @return 请求头
     */
    private static Map<String, String> getHeads(String token, String apiCode) {
        Map<String, String> heads = new HashMap<>();
        heads.put("appkey", NetConfig.getAppKey());
        heads.put("token", token);
        heads.put("method", apiCode);
        return heads;
    }

    private static Map<String, String> getHeads(String token, String apiCode, String requestJson) {
        Map<String, String> heads = new HashMap<>();
        heads.put("Content-Type", "multipart/form-data");
        heads.put("appkey", NetConfig.getAppKey());
        heads.put("token", token);
        heads.put("method", apiCode);
        // The same currentTime goes into both the signed string and the timestamp header, so the
        // receiver can rebuild sign from them: MD5(MD5(token) + timestamp + body).
        long currentTime = System.currentTimeMillis();
        String signStr = MD5Util.getMD5Str32(token);// token变成32位md5值
        // 将签名MD5值与时间戳和要请求的JSON字符串内容拼装在一起，在进行一次MD5加密。
        String sign32 = signStr + currentTime + requestJson;
        sign32 = MD5Util.getMD5Str32(sign32); // 加密

        heads.put("timestamp", String.valueOf(currentTime)); // 当前时间的时间戳，到毫秒，如1671503388016
        heads.put("sign", sign32); // 由token的md5值、时间戳和要请求的JSON字符串内容进行md5加密。
        return heads;
    }
}
