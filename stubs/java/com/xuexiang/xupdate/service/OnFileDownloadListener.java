// Stands in for XUpdate's OnFileDownloadListener (com.xuexiang:XUpdate, JitPack only).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** @return true to let the library handle the file (install), false to keep it. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
