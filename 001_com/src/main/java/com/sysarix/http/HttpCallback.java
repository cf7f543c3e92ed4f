package com.sysarix.http;

import com.android.volley.VolleyError;

/**
 * What a request made through DownloadManager answers: the reply's data with its result code, or
 * the failure.
 */
public interface HttpCallback {
    void onSuccess(Object response, String resultCode);

    void onError(VolleyError error, String errorInfo);
}
