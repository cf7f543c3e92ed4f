package com.netease.nimlib.sdk.nos;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (NetEase IM SDK) for the NOS file store: no cloud here. An upload keeps the file where
 * it is, records it with its type in memory, and answers the file's own address (a file: URI) on
 * the main thread; a missing file fails with 404.
 */
public class LocalNos implements NosService {

    private static final LocalNos instance = new LocalNos();

    private final Map<String, String> uploads = new HashMap<>();

    public static LocalNos get() {
        return instance;
    }

    @Override
    public InvocationFuture<String> upload(final File file, final String mimeType) {
        return new InvocationFuture<String>() {
            @Override
            public void setCallback(final RequestCallback<String> callback) {
                final boolean exists = file.exists();
                final String url = Uri.fromFile(file).toString();
                if (exists) {
                    synchronized (uploads) {
                        uploads.put(url, mimeType);
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (exists) {
                            callback.onSuccess(url);
                        } else {
                            callback.onFailed(404);
                        }
                    }
                });
            }
        };
    }
}
