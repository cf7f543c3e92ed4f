package com.torrelia.im.network.network;

/**
 * The outcome of a gateway call made by RequestBuilder, told on the main thread.
 */
public interface ResponseCallback<T> {
    void onResponse(T result, int responseCode, String responseMsg);

    void onFailure(int responseCode, String errorMsg);
}
