package com.sysarix.android.app.site.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so a pending message does not keep a closed
 * screen alive; messages go to handleMessage with the owner (null once it is gone).
 */
public abstract class StaticHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public StaticHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        handleMessage(owner.get(), msg);
    }

    public abstract void handleMessage(T owner, Message msg);
}
