/*
 * Empty implementation of every IDownLoadListener callback, so a caller can subclass it and
 * override only the download events it needs; FileDownloader takes this type as its listener.
 */
package com.android.volley.toolbox.download;

import com.android.volley.VolleyError;

public class FileDownLoadListener<T> implements IDownLoadListener<T> {

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetry() {
        // do nothing
    }

    @Override
    public void onProgressChange(long fileSize, long downloadedSize) {

    }
}
