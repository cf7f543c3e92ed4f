package com.torrelia.im.network.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrelia.im.application.KyeApplication;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A call of the older screens to the company gateway: POST {url} (by default, or when mainUrl asks
 * for it, the main gateway: {host}router/rest/ of the open-API host the developer login chose) with the gateway method in the "method" header, the
 * access token in "token" when the call needs one, and the parameters as a JSON body. The reply
 * {"code":0,"msg":"","data":...} reaches the callback on the main thread: a code other than 0, or
 * no reply, as a failure; otherwise its data as responseType says.
 * The screens name the same things differently (method, api, apiMethod, apiName or serviceName;
 * needAuth, needAccessToken or withToken; execute, send or request...); each name is taken. withSession asks for
 * the token as needAuth does.
 */
public class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String url;
    public boolean mainUrl;
    public String method;
    public String api;
    public String apiMethod;
    public String apiName;
    public String serviceName;
    public boolean needAuth;
    public boolean needAccessToken;
    public boolean withToken;
    public boolean needSign;
    public boolean isKye = true;
    public boolean post = true;
    public boolean async = true;
    public boolean checkResult;
    public boolean needCheck;
    public boolean enabled = true;
    public boolean isJsonRpc;
    public boolean showLoading;
    public boolean showProgress;
    public boolean loadingDialogEnabled;
    public boolean encrypt;
    public boolean remoteQuery;
    public ResponseType responseType = ResponseType.RESULT_STRING;
    public Class<?> beanClass;
    public Class<?> resultClass;
    public Class<?> responseClass;
    private final Map<String, Object> params = new HashMap<>();

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public static RequestBuilder newInstance() {
        return new RequestBuilder();
    }

    public static RequestBuilder getInstance() {
        return new RequestBuilder();
    }

    /** the access token of the signed-in user (the company's own apps) */
    public static String getKyeAccessToken() {
        return FNPreferences.ACCESS_TOKEN.getString(null);
    }

    /** the access token of the warehouse (YunCang) apps */
    public static String getOtherAccessToken() {
        return FNPreferences.YC_ACCESS_TOKEN.getString(null);
    }

    public static String getAccessToken() {
        return getKyeAccessToken();
    }

    public static String getToken() {
        return getKyeAccessToken();
    }

    public static String token() {
        return getKyeAccessToken();
    }

    /** what every call of the signed-in user carries besides its own parameters: the gateway's address and the token */
    public static Map<String, Object> getParams() {
        String host = KyeApplication.getOpenApiHost();
        Map<String, Object> common = new HashMap<>();
        common.put("url", (host == null ? "http://127.0.0.1/" : host) + "router/rest/");
        common.put("token", getKyeAccessToken());
        return common;
    }

    public RequestBuilder prepare() {
        return this;
    }

    public RequestBuilder withDefaults() {
        return this;
    }

    public RequestBuilder init() {
        return this;
    }

    public RequestBuilder withSession() {
        needAuth = true;
        return this;
    }

    public RequestBuilder post() {
        post = true;
        return this;
    }

    public RequestBuilder withToken(boolean value) {
        withToken = value;
        return this;
    }

    public RequestBuilder parseData(boolean value) {
        checkResult = value;
        return this;
    }

    public RequestBuilder resultType(ResponseType type, Class<?> beanType) {
        responseType = type;
        resultClass = beanType;
        return this;
    }

    public RequestBuilder method(String name) {
        method = name;
        return this;
    }

    public RequestBuilder api(String name) {
        api = name;
        return this;
    }

    public RequestBuilder params(Map<String, Object> values) {
        if (values != null) {
            params.putAll(values);
        }
        return this;
    }

    public RequestBuilder setParams(HashMap<String, Object> values) {
        return params(values);
    }

    public RequestBuilder addParams(Map<String, Object> values) {
        return params(values);
    }

    public RequestBuilder param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestBuilder build() {
        return this;
    }

    public void send(ResponseCallback callback) {
        execute(callback);
    }

    public void request(ResponseCallback callback) {
        execute(callback);
    }

    public void execute(final ResponseCallback callback) {
        String gatewayMethod = firstOf(method, api, apiMethod, apiName, serviceName);
        String address = mainUrl ? null : firstOf(url);
        if (address == null) {
            String host = KyeApplication.getOpenApiHost();
            address = (host == null ? "http://127.0.0.1/" : host) + "router/rest/";
        }
        String body = JSON.toJSONString(params);
        Request.Builder request = new Request.Builder().url(address)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        if (gatewayMethod != null) {
            request.header("method", gatewayMethod);
        }
        String token = isKye ? getKyeAccessToken() : getOtherAccessToken();
        if ((needAuth || needAccessToken || withToken) && token != null) {
            request.header("token", token);
        }
        if (needSign) {
            request.header("sign", sha1(gatewayMethod + body + (token == null ? "" : token)));
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answerFailure(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    answerFailure(callback, response.code(), response.message());
                    return;
                }
                JSONObject reply;
                try {
                    reply = JSON.parseObject(text);
                } catch (Exception e) {
                    answerFailure(callback, -1, "reply is no JSON");
                    return;
                }
                if (reply == null) {
                    answerFailure(callback, -1, "reply is empty");
                    return;
                }
                int code = reply.getIntValue("code");
                String msg = reply.getString("msg");
                if (code != 0) {
                    answerFailure(callback, code, msg);
                    return;
                }
                Object result;
                if (responseType == ResponseType.NORMAL_STRING) {
                    result = text;
                } else if (responseType == ResponseType.RESULT_JAVA_BEAN) {
                    Class<?> type = beanClass != null ? beanClass : resultClass != null ? resultClass : responseClass;
                    String data = reply.getString("data");
                    result = type == null || data == null ? null : JSON.parseObject(data, type);
                } else if (responseType == ResponseType.NORMAL_JAVABEAN) {
                    Class<?> type = beanClass != null ? beanClass : resultClass != null ? resultClass : responseClass;
                    result = type == null ? null : JSON.parseObject(text, type);
                } else {
                    result = reply.getString("data");
                }
                answer(callback, result, code, msg);
            }
        });
    }

    private static String firstOf(String... values) {
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return null;
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void answer(final ResponseCallback callback, final Object result, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, code, msg);
            }
        });
    }

    private static void answerFailure(final ResponseCallback callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }
}
