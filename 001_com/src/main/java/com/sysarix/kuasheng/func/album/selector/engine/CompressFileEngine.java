package com.sysarix.kuasheng.func.album.selector.engine;

import android.content.Context;
import android.net.Uri;

import com.sysarix.kuasheng.func.album.selector.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * Compresses picked pictures and reports each compressed file.
 */
public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
