package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for AndroidUtilCode's toast helper (ToastUtils.showShort) under the renamed name d that
 * the older app's location search calls (the library is not on this build's classpath): a(text)
 * shows the text in a short toast over the running application.
 */
public final class d {
    private d() {
    }

    @SuppressLint("PrivateApi")
    public static void a(CharSequence text) {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            b.a("UtilCode", e);
        }
    }
}
