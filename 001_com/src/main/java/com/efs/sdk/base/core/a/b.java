/*
 * HTTP listener singleton whose success and error callbacks both pass the response's HTTP code,
 * business code and request URL to a(str, bizCode, reqUrl) on an f instance. On success, a
 * non-blank cver extra is also parsed and sent as a config_coverage event, but only when f's b
 * field is set and stat reporting is enabled in the global environment.
 */
package com.efs.sdk.base.core.a;

import android.text.TextUtils;

import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.d.f;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

public final class b extends AbsHttpListener {
    private b() {
    }

    public static b a() {
        return a.a;
    }

    /**
     * Holder class: the JVM initializes it, and so creates the instance, only on the first call to
     * a().
     */
    private static final class a {
        private static final b a = new b();
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        a(response);
        if (response.extra.containsKey("cver")) {
            String str = response.extra.get("cver");
            if (!TextUtils.isEmpty(str)) {
                // A non-numeric cver makes parseInt throw NumberFormatException.
                int cver = Integer.parseInt(str);
                f config = ((f.a) null).a();
                if (config.b != null && ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
                    com.efs.sdk.base.core.d.b event = new com.efs.sdk.base.core.d.b("", "config_coverage", config.a.e);
                    event.put("cver", cver);
                    config.b.send(event);
                }
            }
        }
    }

    @Override
    public final void onError(HttpResponse response) {
        // A null response produces no report.
        if (response == null) {
            return;
        }
        a(response);
    }

    private static void a(HttpResponse response) {
        f config = ((f.a) null).a();
        // The HTTP code is passed as text, for example 404 becomes "404".
        String str = String.valueOf(response.getHttpCode());
        String bizCode = response.getBizCode();
        String reqUrl = response.getReqUrl();
        config.a(str, bizCode, reqUrl);
    }

    @Override
    public final void a(com.efs.sdk.base.core.util.a.c iTaskCallback, Object obj) {
        // obj is cast directly, so a non-HttpResponse argument throws ClassCastException.
        HttpResponse response = (HttpResponse) obj;
        if (response != null) {
            com.efs.sdk.base.core.a.a.a();
            com.efs.sdk.base.core.a.a.a(response);
        }
    }
}
