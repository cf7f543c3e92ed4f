package com.netease.nimlib.sdk.friend;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in (NetEase IM SDK): the account's contacts settings kept by the client; here, which contacts'
 * messages are not notified (all are, until set otherwise).
 */
public class FriendService {
    private final Set<String> muted = new CopyOnWriteArraySet<>();

    public boolean isNeedMessageNotify(String account) {
        return !muted.contains(account);
    }

    /** Keeps the setting; there is no server to tell, so the change succeeds. */
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            muted.remove(account);
        } else {
            muted.add(account);
        }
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
