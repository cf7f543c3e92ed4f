package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): a listener of one kind of event.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
