package com.sysarix.kuasheng.common.kit.util.compress;

import java.io.File;

/**
 * Progress of {@link ImageCompress#launch()}: onStart once, then for each loaded source either
 * onSuccess with its result file or onError; all on the main thread.
 */
public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
