/*
 * Callback that delivers a single int result, named keepAliveCount, through onResult.
 */
package com.sysarix.kuasheng.biz.h5.impl;

public interface OnMultitaskingAliveListener {
    void onResult(int keepAliveCount);
}
