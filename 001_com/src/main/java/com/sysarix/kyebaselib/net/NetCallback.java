/*
 * Receives one asynchronous request's outcome: a parsed reply or an exception.
 */
package com.sysarix.kyebaselib.net;

import okhttp3.Call;

public interface NetCallback<T> {
    void onFailure(Call call, Exception e);

    void onResponse(Call call, T response);
}
