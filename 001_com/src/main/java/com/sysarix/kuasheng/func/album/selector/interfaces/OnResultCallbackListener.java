package com.sysarix.kuasheng.func.album.selector.interfaces;

import java.util.ArrayList;

/**
 * Gets what the user picked or took, or that the selector was left without a result.
 */
public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
