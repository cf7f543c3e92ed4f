/*
 * Receives the outcome of one HTTP request: the response body text or the error.
 */
package com.sysarix.net.http;

public interface ICallback {
    // 访问数据接口成功之后所调用的方法
    void onSuccess(String result);

    // 访问数据接口出错之后所调用的方法
    void onFailure(Throwable e);
}
