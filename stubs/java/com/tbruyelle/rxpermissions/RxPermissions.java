// Stands in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1; not served): runtime permission requests as an Observable.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.Observable;

/**
 * request() emits true when every permission is granted. When one is missing the system is asked
 * for it (from the activity, when there is one) and false is emitted; the caller asks again once
 * the user has answered, as with a refusal.
 */
public class RxPermissions {
    private final Context context;

    public RxPermissions(Activity activity) {
        this.context = activity;
    }

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted && context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, permissions, 0x7A);
            }
            return granted;
        });
    }
}
