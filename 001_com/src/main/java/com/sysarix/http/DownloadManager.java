package com.sysarix.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.download.FileDownLoadListener;
import com.android.volley.toolbox.download.FileDownloader;
import com.google.gson.Gson;
import com.torrelia.im.application.KyeApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The older app's request queue: sends an HttpRequest's parameters to a URL (as a form for POST,
 * in the query for GET) off the main thread and hands the reply's "data" with its "code" to the
 * request's callback on the main thread; and its file downloads (one at a time, on Volley's queue),
 * added and looked up on the main thread.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileDownloader fileDownloader;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** sends the request to the address it was made with (its tag) */
    public void addRequest(HttpRequest request) {
        addRequest(request, request.tag);
    }

    public void addRequest(final HttpRequest request, final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject reply = new JSONObject(send(request, url));
                    final Object data = request.responseType == null || reply.opt("data") == null ? reply.opt("data")
                            : new Gson().fromJson(reply.opt("data").toString(), request.responseType);
                    post(request, new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onSuccess(data, reply.optString("code"));
                        }
                    });
                } catch (final IOException | JSONException | com.google.gson.JsonParseException e) {
                    post(request, new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onError(new VolleyError(e), e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private FileDownloader fileDownloader() {
        if (fileDownloader == null) {
            fileDownloader = new FileDownloader(Volley.newRequestQueue(KyeApplication.getInstance()), 1);
        }
        return fileDownloader;
    }

    /** the download of the address into the file, if one is queued */
    public FileDownloader.DownloadController getController(File file, String url) {
        return fileDownloader().get(file, url);
    }

    public FileDownloader.DownloadController download(File file, String url, FileDownLoadListener<Void> listener, boolean useHttpsVerify) {
        return fileDownloader().add(file, url, listener, useHttpsVerify);
    }

    private void post(HttpRequest request, Runnable answer) {
        if (request.callback != null) {
            mainHandler.post(answer);
        }
    }

    private static String send(HttpRequest request, String url) throws IOException {
        Uri.Builder form = new Uri.Builder();
        if (request.params != null) {
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                form.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String query = form.build().getEncodedQuery();
        boolean post = request.method == Request.Method.POST;
        HttpURLConnection connection = (HttpURLConnection) new URL(
                post || query == null ? url : url + (url.contains("?") ? "&" : "?") + query).openConnection();
        try {
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((query == null ? "" : query).getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
