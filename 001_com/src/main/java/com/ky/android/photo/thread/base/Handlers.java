package com.ky.android.photo.thread.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Handlers on the context's main thread.
 */
public class Handlers {

    public static Handler newHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    public static Handler newHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
