// Stand-in for the media engine's app-lifecycle watcher com.tencent.xcast.AppLifecycle (not served): follows the
// app's process lifecycle and tells its observers, on the given handler, when the app goes to the background and
// comes back to the foreground.
package com.tencent.xcast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifecycle implements LifecycleEventObserver {
    public interface LifecycleObserver {
        void onAppBackgrounded();

        void onAppForegrounded();
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Handler handler;
    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    private AppLifecycle(Handler handler) {
        this.handler = handler;
    }

    public static AppLifecycle create(Context context, Handler handler) {
        AppLifecycle lifecycle = new AppLifecycle(handler);
        main.post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycle));
        return lifecycle;
    }

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    public void destroy() {
        observers.clear();
        main.post(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(this));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            handler.post(() -> {
                for (LifecycleObserver o : observers) o.onAppForegrounded();
            });
        } else if (event == Lifecycle.Event.ON_STOP) {
            handler.post(() -> {
                for (LifecycleObserver o : observers) o.onAppBackgrounded();
            });
        }
    }
}
