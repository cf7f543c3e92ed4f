package im.yixin.b.qiye.common.util.http.connection;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.NetworkUtils;

/**
 * One plain HTTP exchange (HttpURLConnection) whose reply body is read as UTF-8 text; close()
 * ends it from another thread.
 */
public class HttpConnection {
    private static final int TIMEOUT = 30000;
    private volatile HttpURLConnection connection;

    public String get(URL url, Context context) throws ConnetHostException, NetWorkDisConnectException {
        return exchange(url, "GET", null, null, context);
    }

    public String post(URL url, byte[] body, Context context, Map<String, String> properties)
            throws ConnetHostException, NetWorkDisConnectException {
        return exchange(url, "POST", body, properties, context);
    }

    private String exchange(URL url, String method, byte[] body, Map<String, String> properties, Context context)
            throws ConnetHostException, NetWorkDisConnectException {
        if (!NetworkUtils.isNetworkConnected(context)) {
            throw new NetWorkDisConnectException("no network");
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            connection = conn;
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method);
            if (properties != null) {
                for (Map.Entry<String, String> e : properties.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new ConnetHostException("http " + conn.getResponseCode());
            }
            in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } catch (IOException e) {
            throw new ConnetHostException(e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void close() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}
