/*
 * Asynchronous result callback: onSuccess delivers a value of type T, and onError delivers an int
 * code with a message.
 */
package com.sysarix.kimlib.sdk.listener;

public interface Callback<T> {
    void onSuccess(T data);

    void onError(int code, String error);
}
