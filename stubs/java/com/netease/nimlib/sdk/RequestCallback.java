package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): the outcome of an asynchronous call.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
