package com.sysarix.kuasheng.func.album.selector.interfaces;

/**
 * Gets the result file of one source file (compress, crop, watermark); null or "" when none.
 */
public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
