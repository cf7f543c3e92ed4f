package com.sysarix.kuasheng.func.album.selector.interfaces;

import android.content.Context;

/**
 * Adds a watermark to a picked picture and reports the marked file.
 */
public interface OnBitmapWatermarkEventListener {
    void onAddBitmapWatermark(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener call);
}
