package im.yixin.b.qiye.common.util.http.client;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * The shared OkHttp client of the older app's HTTPS transactions. Each call carries a tag (the
 * transaction's key) by which cancel() stops it; the reply comes back whole, with its code and
 * headers, whatever the code.
 */
public class HttpClientHolder {
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public static class HttpResult {
        public int code;
        public String body;
        public Headers headers;
    }

    public static HttpResult post(URL url, String body, String cancelKey, Headers headers)
            throws ConnetHostException, NetWorkDisConnectException {
        Request.Builder builder = new Request.Builder().url(url).tag(cancelKey)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        if (headers != null) {
            builder.headers(headers);
        }
        return execute(builder.build());
    }

    public static HttpResult get(URL url, String cancelKey) throws ConnetHostException, NetWorkDisConnectException {
        return execute(new Request.Builder().url(url).tag(cancelKey).get().build());
    }

    public static void cancel(String cancelKey) {
        client.cancel(cancelKey);
    }

    private static HttpResult execute(Request request) throws ConnetHostException, NetWorkDisConnectException {
        if (!NetworkUtils.isNetworkConnected(AccountHelper.getContext())) {
            throw new NetWorkDisConnectException("no network");
        }
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            HttpResult result = new HttpResult();
            result.code = response.code();
            result.headers = response.headers();
            result.body = response.body().string();
            return result;
        } catch (IOException e) {
            throw new ConnetHostException(e.getMessage(), e);
        }
    }
}
