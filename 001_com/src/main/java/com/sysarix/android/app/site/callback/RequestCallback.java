/*
 * Callbacks for the prepare, success, fail and error stages of a request, each tagged with one of
 * three request kinds.
 */
package com.sysarix.android.app.site.callback;

public interface RequestCallback {

    void onPrepare(RequestType requestType,boolean refresh);

    void onSuccess(RequestType requestType,boolean refresh);

    void onFail(String msg, RequestType requestType,boolean refresh);

    void onError(String msg, RequestType requestType, boolean isJdy);

    enum RequestType {
        realUrl, historyUrl,historyList
    }
}
