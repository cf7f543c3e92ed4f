package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): a pending result whose work can be given up.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
