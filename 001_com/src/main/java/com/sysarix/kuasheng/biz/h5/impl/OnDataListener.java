/*
 * Generic callback that receives one value of type T through onData.
 */
package com.sysarix.kuasheng.biz.h5.impl;

public interface OnDataListener<T> {
    void onData(T data);
}
