package com.netease.nimlib.sdk.settings;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Stand-in (NetEase IM SDK): the account's settings kept by the client.
 */
public class SettingsService {
    private boolean multiportPushOpen;

    public boolean isMultiportPushOpen() {
        return multiportPushOpen;
    }

    /** Keeps the setting; there is no server to tell, so the change succeeds. */
    public InvocationFuture<Void> updateMultiportPushConfig(boolean open) {
        multiportPushOpen = open;
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(final RequestCallback<Void> callback) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(null);
                        }
                    });
                }
            }
        };
    }
}
