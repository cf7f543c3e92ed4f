package com.sysarix.kuasheng.biz.h5.impl;

import java.io.File;

/**
 * Description: 录音结果回调
 */
public interface RecordControllerCallback {
    /**
     * 结果回调
     * @param url 录音文件地址
     * @param file 录音文件
     * @param seconds 录音秒数
     */
    void onResult(String url, File file, long seconds);
}
