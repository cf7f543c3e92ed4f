package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): the pending result of a call; the callback set gets it on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
