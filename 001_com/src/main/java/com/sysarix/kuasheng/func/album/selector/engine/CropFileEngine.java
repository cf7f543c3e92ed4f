package com.sysarix.kuasheng.func.album.selector.engine;

import android.content.Context;
import android.net.Uri;

import com.sysarix.kuasheng.func.album.selector.interfaces.OnKeyValueResultCallbackListener;

/**
 * Crops a picked or taken picture into destination and reports the cropped file (null when it
 * could not).
 */
public interface CropFileEngine {
    void onStartCrop(Context context, Uri srcUri, Uri destinationUri, OnKeyValueResultCallbackListener call);
}
