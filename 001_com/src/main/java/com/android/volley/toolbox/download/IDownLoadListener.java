package com.android.volley.toolbox.download;

import com.android.volley.VolleyError;

/**
 * Callbacks for one download request.
 */
public interface IDownLoadListener<T> {

    /**
     * 下载准备，还未开始
     */
    void onPreExecute();

    /**
     * 不管成功失败都回调此接口，如果想做UI操作，需要在 onSuccess 中完成
     */
    void onFinish();

    /**
     * 下载完成回调
     * @param response FileDownloadRequest响应用不到response，可不做处理
     */
    void onSuccess(T response);

    void onError(VolleyError error);

    void onCancel();

    void onRetry();

    /**
     * @param fileSize       文件总length
     * @param downloadedSize 已下载的size
     */
    void onProgressChange(long fileSize, long downloadedSize);
}
