/*
 * Callback that receives each command and payload sent from page JavaScript.
 */
package com.dd.es.h5.sdk;

public interface OnJsCallListener {
    void onJsCall(String cmd, String params);
}
