// Stand-in for the beauty SDK's context holder com.tencent.ttpic.app.AppHolder (not served): the context the
// SDK is initialised with; none before.
package com.tencent.ttpic.app;

import android.content.Context;

public final class AppHolder {
    private static Context context;

    private AppHolder() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
